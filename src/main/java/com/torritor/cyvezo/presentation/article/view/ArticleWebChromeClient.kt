/*
 * Forwards WebView load progress, from 0 to 100, to one optional listener; updates are dropped
 * while none is set.
 */
package com.torritor.cyvezo.presentation.article.view

import android.webkit.WebChromeClient
import android.webkit.WebView

class ArticleWebChromeClient : WebChromeClient() {

  interface ProgressListener {
    fun onProgress(newProgress: Int)
  }

  private var listener: ProgressListener? = null

  fun setListener(listener: ProgressListener?) {
    this.listener = listener
  }

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    this.listener?.onProgress(newProgress)
  }
}
