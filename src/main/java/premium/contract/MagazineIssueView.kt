/*
 * Declares the calls that a magazine label's issue screen accepts. These cover loading and refresh
 * indicators, read issues, listed issues with the premium status and a time, messages, and
 * download warnings, errors and progress.
 */
package premium.contract

import androidx.annotation.StringRes
import account2.PremiumStatus
import app.magazine.model.DownloadProgresses
import app.magazine3.MagazinesInLabelHasMore
import app.mvp.BaseView
import app.reading.ReadMagazine
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import java.util.Date

/**
 * The issues of one magazine label (MagazineIssueFragment), as its view model drives it.
 */
interface MagazineIssueView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun hideRefresh()

    fun showReadMagazines(readMagazines: List<ReadMagazine>)

    fun showMagazines(magazinesInLabel: MagazinesInLabelHasMore, premiumStatus: PremiumStatus, time: Date)

    /**
     * Takes a string resource id, not text.
     */
    fun showMessage(@StringRes message: Int)

    fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit)

    fun showDownloadError(downloadException: DownloadException)

    fun showDownloadProgress(downloadProgresses: DownloadProgresses)
}
