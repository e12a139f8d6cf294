/*
 * Campaign screen contract: loading toggles plus the error display inherited from ErrorView.
 */
package app.presentation.campaign

import app.error.ErrorView
import app.mvp.BaseView

interface CampaignView : BaseView, ErrorView {
    fun showLoading()
    fun hideLoading()
}
