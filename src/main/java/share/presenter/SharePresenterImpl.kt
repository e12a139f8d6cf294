/*
 * Holds the attached ShareView and forwards share actions to it. Between detach and the next
 * attach the view is null, so these calls do nothing.
 */
package share.presenter

import app.icon.IconResource

class SharePresenterImpl : SharePresenter {

    private var view: ShareView? = null

    override fun share() {
        // Wrapping one item and calling single() always yields IconResource.default().
        val message: IconResource = listOf<IconResource>(
                IconResource.default()
        ).single()
        view?.showShareMessage(message)
    }

    override fun onShareClicked() {
        view?.showShareSheet()
    }

    override fun attach(view: ShareView) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }

}
