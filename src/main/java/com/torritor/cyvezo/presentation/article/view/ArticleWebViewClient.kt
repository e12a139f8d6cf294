/*
 * Handles page events, HTTP auth and link clicks for the article WebView. Page start and finish go
 * to an optional ArticleLinkListener, and page start also enables the fragment's back callback
 * only while the WebView can go back. A clicked link goes first to another app for tel and mailto,
 * then to the NavController, then to the first LinkType that matches, whose handleLink decides
 * whether the WebView skips loading it. Auth challenges from the app's own host are answered with
 * stored credentials.
 */
package com.torritor.cyvezo.presentation.article.view

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.navigation.NavController
import app.navigation3.AppLinks
import app.util.navigateToUri

class ArticleWebViewClient(
  private val navController: NavController,
  private val onBackPressedCallback: OnBackPressedCallback,
) : WebViewClient() {
  interface ArticleLinkListener {
    fun onEditorsBlog(url: String)

    fun onSpecialArticle(url: String)

    fun onOfferWall()

    fun onExternalPage(externalUrl: String)

    /** Called when page is loaded: like, loading finished. */
    fun onPageLoaded()

    fun onPageStarted2()
  }

  /**
   * Declaration order matters: findLinkType takes the first match, so an offer wall https link
   * matches OFFER_WALL before EXTERNAL_WEB_PAGE, and an open_externally link matches
   * APP_SCHEME_EXTERNAL_WEB_PAGE before APP_SCHEME.
   */
  enum class LinkType {
    EDITORS_BLOG {
      override fun handleLink(
        view: WebView?,
        url: String?,
        listener: ArticleLinkListener?,
      ): Boolean {
        if (view != null && url != null && listener != null) {
          listener.onEditorsBlog(url)
        }
        // Returning false lets the WebView load the page itself; the listener is only told.
        return false
      }

      override fun matchesUrl(url: String?): Boolean {
        return url?.startsWith(AppLinks.holder.privacyUri.toString() + "blog/entry/") ?: false
      }
    },
    SPECIAL_ARTICLE {
      override fun handleLink(
        view: WebView?,
        url: String?,
        listener: ArticleLinkListener?,
      ): Boolean {
        if (view != null && url != null && listener != null) {
          listener.onSpecialArticle(url)
        }
        return false
      }

      override fun matchesUrl(url: String?): Boolean {
        return url?.startsWith(AppLinks.holder.privacyUri.toString() + "info/entry/") ?: false
      }
    },
    OFFER_WALL {
      override fun handleLink(
        view: WebView?,
        url: String?,
        listener: ArticleLinkListener?,
      ): Boolean {
        // Notifies even when view or url is null, and still lets the WebView load the page.
        listener?.onOfferWall()
        return false
      }

      override fun matchesUrl(url: String?): Boolean {
        if (url == null) return false
        val uri = url.toUri()
        return uri.host == "sandbox.appdriver.jp" ||
                uri.host == "appdriver.jp"
      }
    },
    EXTERNAL_WEB_PAGE {
      override fun handleLink(
        view: WebView?,
        url: String?,
        listener: ArticleLinkListener?,
      ): Boolean {
        if (view != null && url != null && listener != null) {
          listener.onExternalPage(url)
          // True keeps the WebView from loading; the listener handles the URL instead.
          return true
        }
        return false
      }

      override fun matchesUrl(url: String?): Boolean {
        if (url == null) return false
        val uri = url.toUri()
        val privacyUri = AppLinks.holder.privacyUri
        // Same scheme but another host, compared case-sensitively; a URL with a different scheme
        // than privacyUri never matches.
        return uri.scheme == privacyUri.scheme && uri.host != privacyUri.host
      }
    },
    APP_SCHEME_EXTERNAL_WEB_PAGE {
      override fun handleLink(
        view: WebView?,
        url: String?,
        listener: ArticleLinkListener?,
      ): Boolean {
        if (view != null && url != null && listener != null) {
          // The listener gets the inner url parameter, not the clicked link itself.
          url.toUri().getQueryParameter("url")?.let { externalUrl ->
            listener.onExternalPage(externalUrl)
            return true
          }
        }
        return false
      }

      override fun matchesUrl(url: String?): Boolean {
        if (url == null) return false
        val uri = url.toUri()
        return uri.scheme == "comic-days" &&
                uri.host == "webapp.example" &&
                uri.pathSegments.getOrNull(0) == "open_externally" &&
                uri.queryParameterNames.contains("url")
      }
    },
    APP_SCHEME {
      override fun handleLink(
        view: WebView?,
        url: String?,
        listener: ArticleLinkListener?,
      ): Boolean {
        if (view != null && url != null && listener != null) {
          listener.onExternalPage(url)
          return true
        }
        return false
      }

      override fun matchesUrl(url: String?): Boolean {
        if (url == null) return false
        // Catches any remaining link with the app's scheme that the earlier types did not match.
        return url.toUri().scheme == "comic-days"
      }
    },
    ;
    abstract fun handleLink(
      view: WebView?,
      url: String?,
      listener: ArticleLinkListener?,
    ): Boolean

    abstract fun matchesUrl(url: String?): Boolean

    companion object {
      val topLinkTypes
        get() = listOf(EDITORS_BLOG, SPECIAL_ARTICLE)

      /**
       * A null url finds no type, since every matchesUrl returns false for null.
       */
      fun findLinkType(url: String?): LinkType? {
        return entries.find { linkType -> linkType.matchesUrl(url) }
      }
    }
  }

  private var listener: ArticleLinkListener? = null

  fun setListener(listener: ArticleLinkListener?) {
    this.listener = listener
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    listener?.onPageLoaded()
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    listener?.onPageStarted2()
    // Re-evaluated on each page start, so back handling turns off again when the history is empty.
    onBackPressedCallback.isEnabled = view?.canGoBack() == true
  }

  override fun onReceivedHttpAuthRequest(
    view: WebView?,
    handler: HttpAuthHandler?,
    host: String?,
    realm: String?
  ) {
    // The stored user id and token go as username and password only to privacyUri's host; other
    // hosts get the default handling, which cancels the request.
    if (host != null && host == AppLinks.holder.privacyUri.host) {
      handler?.proceed(AppLinks.holder.userId, AppLinks.holder.userToken)
    } else {
      super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    val uri = url.toUri()
    val scheme = uri.scheme
    val intent: Intent? = when (scheme) {
      "tel" -> {
        Intent(Intent.ACTION_DIAL, uri)
      }
      "mailto" -> {
        Intent(Intent.ACTION_VIEW, uri)
      }
      else -> null
    }
    if (intent != null) {
      // Failures such as a missing dialer are swallowed, and true is still returned, so the
      // WebView never tries to load a tel or mailto URL.
      runCatching {
        view.context.startActivity(intent)
      }
      return true
    }
    if (navController.navigateToUri(uri)) {
      return true
    }

    // With no matching type, or a handler returning false, the WebView loads the URL itself.
    return LinkType.findLinkType(url)?.handleLink(view, url, listener) ?: false
  }
}
