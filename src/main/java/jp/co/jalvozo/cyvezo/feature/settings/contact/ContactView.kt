/*
 * Callbacks the presenter uses to show the reasons and start a contact mail.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import app.feedback2.FeedbackType
import app.mvp.BaseView

interface ContactView : BaseView {
    fun showReasons(reasons: List<FeedbackType>)
    fun sendContactEmail(contactReason: FeedbackType)
}
