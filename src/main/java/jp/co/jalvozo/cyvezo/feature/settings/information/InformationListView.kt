/*
 * Lets the presenter drive the list screen's loading and refresh indicators and its items.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import app.catalog.FeedItemModel
import app.mvp.BaseView

interface InformationListView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun stopRefreshing()

    fun showInformationList(infoList: List<FeedItemModel>)
}
