/*
 * Declares what a presenter can ask of the premium top screen: show or hide loading and refresh
 * indicators, toggle premium items, the free button, tabs and downloads, render the page, download
 * progress and read magazines, report messages, download errors and warnings, navigate, and report
 * premium status.
 */
package contract

import androidx.annotation.StringRes
import app.magazine.model.DownloadProgresses
import app.magazine3.PremiumTop
import app.reading.ReadMagazine
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import java.util.Date

/**
 * The premium top page as jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment shows it.
 */
interface PremiumTopView {
    fun showLoading()

    fun hideLoading()

    fun hideRefreshing()

    fun setPremiumItemVisible(isVisible: Boolean)

    fun setFreeButtonVisible(isVisible: Boolean)

    fun showPremiumTop(premiumTop: PremiumTop, time: Date)

    fun setTabItemsVisible(isVisible: Boolean)

    fun setDownloadsAvailable(isAvailable: Boolean)

    fun showDownloadProgresses(downloadProgresses: DownloadProgresses)

    fun showReadMagazines(readMagazines: List<ReadMagazine>)

    fun showMessage(@StringRes message: Int)

    fun showDownloadError(downloadException: DownloadException)

    /**
     * The view gets onConfirm along with the warning and runs it itself.
     */
    fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit)

    fun onPremiumRequired()

    fun showAlert()

    fun navigateToValuePage()

    fun notifyPremiumStatus(isPremium: Boolean)
}
