/*
 * Declares what the contact screen asks of its presenter: list the reasons and handle a chosen
 * one.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import app.feedback2.FeedbackType
import app.mvp.Presenter

interface ContactPresenter : Presenter<ContactView> {
    fun loadReasons()
    fun onReasonSelected(contactReason: FeedbackType)
}
