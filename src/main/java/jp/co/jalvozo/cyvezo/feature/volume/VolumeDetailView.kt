package jp.co.jalvozo.cyvezo.feature.volume

import app.catalog.ResponseVolumeDetailModel
import app.mvp.BaseView

/**
 * Receives the detail on the main thread, once for every purchase update, or the failure of its
 * load.
 */
interface VolumeDetailView : BaseView {
    fun showVolumeDetail(detail: ResponseVolumeDetailModel)
    fun showError(error: Throwable)
}
