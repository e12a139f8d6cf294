/*
 * Declares a presenter for a ShareView, with a share action and a share-click handler.
 */
package share.presenter

import app.mvp.Presenter

interface SharePresenter : Presenter<ShareView> {
    fun share()
    fun onShareClicked()
}
