/*
 * Drives PremiumCyroZa2 with fakes and checks what onSubscribed does for a magazine, depending on
 * the result of MagazineApi.fetchMagazine. When the fetch completes, the magazine detail opens. A
 * PREMIUM_CONTENT refusal calls openMagazineList, recorded as "premium". Any other cause shows its
 * message. The navigator and the view record into calls, which is shared by the three presenters
 * built in the one test, so the final list shows the outcomes in order. Trampoline schedulers make
 * each chain finish before onSubscribed returns.
 */
package premium.presenter

import account2.PremiumStatus
import app.analytics3.SchedulerProvider
import app.catalog.SpineModel
import app.common.time.TimeSource
import app.magazine.MagazineLabelRepositoryImpl
import app.magazine.model.DownloadProgresses
import app.magazine3.MagazinesInLabelHasMore
import app.magazine3.SubscribedMagazine
import app.reading.ReadMagazine
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import magazine.navigation.MagazineNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import premium.contract.MagazineIssueView

/**
 * The rule on opening an issue of a magazine label: the viewer opens only when the magazine
 * may be read; premium content leads to premium instead, other refusals show their message.
 */
class PremiumCyroZa2Test {
    /**
     * Shared by the navigator and the view; each entry names one outcome, so unexpected navigation
     * shows up as an extra entry.
     */
    private val calls = mutableListOf<String>()

    private val navigator = object : MagazineNavigator() {
        // Recorded as "premium" because the test expects premium content to lead to this call.
        override fun openMagazineList() { calls += "premium" }
        override fun openMagazineArchive() { calls += "archive" }
        override fun openMagazineLabel(magazineLabelId: MagazineLabelId, title: String) { calls += "label" }
        // The magazine code is included so the test can tell which of the three magazines was
        // opened.
        override fun openMagazineDetail(magazineId: MagazineId) { calls += "open ${magazineId.code}" }
    }

    private val view = object : MagazineIssueView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun hideRefresh() {}
        override fun showReadMagazines(readMagazines: List<ReadMagazine>) {}
        override fun showMagazines(magazinesInLabel: MagazinesInLabelHasMore, premiumStatus: PremiumStatus, time: Date) {}
        // Records the message resource id so it can be compared with the exception's
        // localizedMessageId.
        override fun showMessage(message: Int) { calls += "message $message" }
        override fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit) {}
        override fun showDownloadError(downloadException: DownloadException) {}
        override fun showDownloadProgress(downloadProgresses: DownloadProgresses) {}
    }

    /**
     * Builds a fresh presenter per case, with access deciding the fetch result. Collaborators this
     * path should not touch are throwing proxies, so any call to them fails the test. The view is
     * attached before onSubscribed is called.
     */
    private fun viewModel(access: (MagazineId) -> Completable) = PremiumCyroZa2(
        MagazineLabelRepositoryImpl(fake()),
        fake(),
        fake(),
        fake(),
        fake(),
        object : app.magazine.api.MagazineApi {
            override fun fetchMagazine(magazineId: MagazineId) = access(magazineId)
        },
        object : TimeSource {
            // A fixed time keeps every presenter on the same clock value.
            override fun now() = Date(0)
            override fun nowAsync(): Single<Date> = Single.just(Date(0))
        },
        object : SchedulerProvider {
            // Trampoline runs work on the calling thread, so calls is filled before the assertion
            // reads it.
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        navigator,
    ).apply { attach(view) }

    /**
     * A proxy whose every method throws UnsupportedOperationException carrying the method name,
     * which identifies any unexpected call.
     */
    private inline fun <reified T> fake(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    /**
     * Only the id varies between the three magazines; the other arguments are the same for each.
     */
    private fun magazine(id: String) = SubscribedMagazine(
        MagazineId(id), false, 1f, Date(0), SpineModel("rtl", "horizontal", false), null, "号", Date(0), null, null
    )

    @Test
    fun onlyAReadableIssueOpensAndPremiumContentLeadsToPremium() {
        viewModel { Completable.complete() }.onSubscribed(magazine("1"))
        // A PREMIUM_CONTENT refusal for magazine 2 must not open it.
        viewModel { Completable.error(UnavailableContentException(UnavailableContentException.CauseType.PREMIUM_CONTENT)) }
            .onSubscribed(magazine("2"))
        // The instance is kept so the expected message id can be read from it.
        val closed = UnavailableContentException(UnavailableContentException.CauseType.CLOSED_CONTENT)
        viewModel { Completable.error(closed) }.onSubscribed(magazine("3"))

        // One entry per case in call order: an open of 1, premium for 2, and the closed-content
        // message for 3.
        assertEquals(listOf("open 1", "premium", "message ${closed.localizedMessageId}"), calls)
    }
}
