/*
 * Holds a nullable view and forwards each call to it. Every call made while detached is silently
 * dropped.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import app.feedback2.FeedbackType

class ContactPresenterImpl : ContactPresenter {
    private var view: ContactView? = null

    override fun attach(view: ContactView) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun loadReasons() {
        // Passes every FeedbackType entry, in declaration order, straight to the view.
        view?.showReasons(FeedbackType.entries)
    }

    override fun onReasonSelected(contactReason: FeedbackType) {
        view?.sendContactEmail(contactReason)
    }
}
