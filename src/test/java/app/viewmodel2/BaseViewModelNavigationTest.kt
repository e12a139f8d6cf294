/*
 * Checks BaseViewModel.navigate against a LifecycleRegistry that the test moves by hand. While the
 * screen is only STARTED, a destination sent with keepPending false is dropped and one sent with
 * keepPending true is held. Moving to RESUMED delivers the held destination, and later navigations
 * while resumed go straight through. The main looper is idled before each check so that posted
 * work has run.
 */
package app.viewmodel2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseViewModelNavigationTest {

    /**
     * A minimal LifecycleOwner whose state the test sets directly through registry.
     */
    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Exposes the protected navigate so the test can call it with either keepPending value.
     */
    private class OpeningViewModel : BaseViewModel<String>() {
        fun open(destination: String, keepPending: Boolean) = navigate(destination, keepPending)
    }

    @Test
    fun navigatesOnlyWhileResumedAndReplaysAKeptDestinationOnResume() {
        val screen = Screen()
        val opened = mutableListOf<String>()
        val viewModel = OpeningViewModel()
        viewModel.setup(screen, object : Navigator2<String> {
            override fun navigateTo(destination: String) {
                opened += destination
            }
        })
        // STARTED is below RESUMED, so neither of the next two destinations is delivered yet.
        screen.registry.currentState = Lifecycle.State.STARTED

        viewModel.open("dropped", keepPending = false)
        viewModel.open("series", keepPending = true)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), opened)

        screen.registry.currentState = Lifecycle.State.RESUMED
        ShadowLooper.idleMainLooper()
        // Only the kept destination is replayed on resume; "dropped" is lost for good.
        assertEquals(listOf("series"), opened)

        viewModel.open("episode", keepPending = false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("series", "episode"), opened)
    }
}
