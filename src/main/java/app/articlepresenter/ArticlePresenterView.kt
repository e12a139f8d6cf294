/*
 * Declares what an article screen implements so the presenter can drive its loading display, token
 * delivery and link handling.
 */
package app.articlepresenter

import app.mvp.BaseView
import app.model.AccessToken

interface ArticlePresenterView : BaseView {

    fun showLoading()
    fun hideLoading()

    fun setProgress(progress: Int)

    /**
     * Receives null when the authentication lookup fails.
     */
    fun onAccessTokenLoaded(accessToken: AccessToken?)

    fun openUrlInApp(url: String)

    fun openExternalUrl(url: String)

    fun showError()

    fun showUrl(url: String)
}
