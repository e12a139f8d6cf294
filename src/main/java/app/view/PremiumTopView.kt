/*
 * Declares the calls the presenter makes on the premium top page. Through them it sets loading and
 * refresh state, the page content, read-magazine and download state, messages and errors, and
 * visibility flags.
 */
package app.view

import androidx.annotation.StringRes
import app.magazine.model.DownloadProgresses
import app.magazine3.PremiumTop
import app.mvp.BaseView
import app.reading.ReadMagazine
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import java.util.Date

/**
 * The premium top page as premium.presenter.PremiumCyroZa drives it.
 */
interface PremiumTopView : BaseView {
    fun resetContent()

    fun hideLoading()

    fun hideRefreshing()

    fun closeView()

    fun showPremiumTop(premiumTop: PremiumTop, time: Date)

    fun showReadMagazines(magazineIds: List<ReadMagazine>)

    fun showDownloadProgresses(downloadProgresses: DownloadProgresses)

    fun showDeletedDownloads()

    fun showMessage(@StringRes message: Int)

    fun showPremiumRequired()

    /**
     * onConfirm is handed to the view, which calls it when the user accepts the warning.
     */
    fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit)

    fun showDownloadError(downloadException: DownloadException)

    fun setDownloadsAvailable(isAvailable: Boolean)

    fun setUpgradeSuggestionVisible(isVisible: Boolean)

    fun setPremiumBenefitVisible(isVisible: Boolean)

    fun setPremiumAccount(isPremium: Boolean)
}
