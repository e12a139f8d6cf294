/*
 * Drives PremiumCyroZa as the premium top tab does and checks what openItem does, depending on the
 * result of MagazineApi.fetchMagazine. When the fetch completes, navigation goes to the magazine.
 * A PREMIUM_CONTENT refusal calls the view's onPremiumRequired. Another cause shows its message.
 * The test runs under Robolectric with a plain Application, so the app's own application class is
 * not started. Trampoline schedulers and Dispatchers.Unconfined keep the work on the test thread.
 * Three presenters record into the shared calls list in order.
 */
package premium.presenter

import app.analytics3.SchedulerProvider
import app.billing2.AppPreferences
import app.common.time.TimeSource
import app.magazine.model.DownloadProgresses
import app.magazine3.PremiumTop
import app.navigation.Navigator2
import app.reading.ReadMagazine
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import contract.PremiumTopView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The premium top as its tab drives it (PremiumTopFragment's PremiumTopView): opening a magazine
 * reaches the viewer only when it may be read; premium content asks for premium instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumCyroZaTest {
    /**
     * Written by the navigator and the view together, so the list shows which of them reacted and
     * in what order.
     */
    private val calls = mutableListOf<String>()

    private val navigator = object : Navigator2() {
        // Also recorded, so a case that led to the subscription plans instead would change the
        // expected list.
        override fun navigateToSubscriptionPlans() { calls += "plans" }
        override fun navigateToPremiumInfo() {}
        override fun navigateToMagazineLabel(magazineLabelId: MagazineLabelId, title: String) {}
        // The magazine code shows which of the three items was opened.
        override fun navigateToMagazine(magazineId: MagazineId) { calls += "open ${magazineId.code}" }
        override fun navigateToDownloads() {}
    }

    private val view = object : PremiumTopView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun hideRefreshing() {}
        override fun setPremiumItemVisible(isVisible: Boolean) {}
        override fun setFreeButtonVisible(isVisible: Boolean) {}
        override fun showPremiumTop(premiumTop: PremiumTop, time: Date) {}
        override fun setTabItemsVisible(isVisible: Boolean) {}
        override fun setDownloadsAvailable(isAvailable: Boolean) {}
        override fun showDownloadProgresses(downloadProgresses: DownloadProgresses) {}
        override fun showReadMagazines(readMagazines: List<ReadMagazine>) {}
        // The resource id is recorded for comparison with the exception's localizedMessageId.
        override fun showMessage(message: Int) { calls += "message $message" }
        override fun showDownloadError(downloadException: DownloadException) {}
        override fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit) {}
        // Here premium content is reported through the view, not through the navigator.
        override fun onPremiumRequired() { calls += "premium" }
        override fun showAlert() {}
        override fun navigateToValuePage() {}
        override fun notifyPremiumStatus(isPremium: Boolean) {}
    }

    /**
     * A fresh presenter per case, with access deciding the fetch result. Every collaborator built
     * with fake throws on use, so the open path may touch only the API, time source, schedulers
     * and navigator. setView attaches the view before openItem is called.
     */
    private fun viewModel(access: (MagazineId) -> Completable) = PremiumCyroZa(
        fake(), fake(), fake(), fake(), fake(), fake(),
        object : app.magazine.api.MagazineApi {
            override fun fetchMagazine(magazineId: MagazineId) = access(magazineId)
        },
        fake(),
        object : TimeSource {
            // A fixed time keeps every presenter on the same clock value.
            override fun now() = Date(0)
            override fun nowAsync(): Single<Date> = Single.just(Date(0))
        },
        object : SchedulerProvider {
            // Trampoline runs each Rx chain on the calling thread, so calls is complete when
            // openItem returns.
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        fake<AppPreferences>(),
        navigator,
        fake(),
        Dispatchers.Unconfined,
    ).apply { setView(view) }

    /**
     * A proxy whose every method throws UnsupportedOperationException naming the method, so an
     * unexpected call fails the test with that name.
     */
    private inline fun <reified T> fake(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun openingAMagazineNeedsItToBeReadable() {
        viewModel { Completable.complete() }.openItem(MagazineId("1"))
        // A PREMIUM_CONTENT refusal for magazine 2 must not navigate to it.
        viewModel { Completable.error(UnavailableContentException(UnavailableContentException.CauseType.PREMIUM_CONTENT)) }
            .openItem(MagazineId("2"))
        val closed = UnavailableContentException(UnavailableContentException.CauseType.CLOSED_CONTENT)
        // The instance is kept so the expected message id can be read from it.
        viewModel { Completable.error(closed) }.openItem(MagazineId("3"))

        // One entry per case, in call order.
        assertEquals(listOf("open 1", "premium", "message ${closed.localizedMessageId}"), calls)
    }
}
