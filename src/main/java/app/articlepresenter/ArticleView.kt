/*
 * Combines the presenter lifecycle with the web link and progress listeners, adding loadArticle to
 * start the token lookup.
 */
package app.articlepresenter

import app.mvp.Presenter
import com.torritor.cyvezo.presentation.article.view.ArticleWebChromeClient.ProgressListener
import com.torritor.cyvezo.presentation.article.view.ArticleWebViewClient.ArticleLinkListener

interface ArticleView : Presenter<ArticlePresenterView>, ArticleLinkListener, ProgressListener {
    fun loadArticle()
}
