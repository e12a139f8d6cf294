/*
 * Inflates the app's nav_graph into a NavHostController under Robolectric, with recording
 * navigators in place of the real ones. It checks where each screen navigator lands and with which
 * arguments. A navigator is bound to a fresh lifecycle owner that is then resumed, and after each
 * call the main looper is idled so queued navigation runs before the back stack is read.
 */
package app.navigation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.navigation.NavigatorBase

/** Navigators route screen events to the right destination of the app's graph. */
@RunWith(RobolectricTestRunner::class)
class NavigatorRoutingTest {

    /** Stands for the fragment and dialog navigators: records destinations without making fragments. */
    private class RecordingNavigator(val name: String) : Navigator<NavDestination>() {
        /**
         * A plain NavDestination is enough, since these tests read only ids and arguments from the
         * back stack.
         */
        override fun createDestination() = NavDestination(name)
    }

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check that a normal LifecycleRegistry makes.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        navController = NavHostController(RuntimeEnvironment.getApplication()).apply {
            // These are added before setGraph, because inflating the graph looks up a navigator by
            // each destination's element name.
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            navigatorProvider.addNavigator("empty_view_fragment", RecordingNavigator("empty_view_fragment"))
            setGraph(app.R.xml.nav_graph)
        }
    }

    private fun <N : NavigatorBase> bound(navigator: N): N {
        val owner = Owner()
        navigator.bind(owner, navController)
        // The owner is resumed only after bind, so the navigator is bound before the owner becomes
        // active.
        owner.registry.currentState = Lifecycle.State.RESUMED
        return navigator
    }

    /**
     * Idling runs the posted navigation, so the top back-stack entry is the destination just
     * opened.
     */
    private fun current() = shadowOf(Looper.getMainLooper()).idle().let { navController.currentBackStackEntry!! }

    @Test
    fun downloadedMagazineOpensInTheViewerAsAMagazine() {
        bound(DownloadNavigatorImpl()).openMagazine(MagazineId("m1"))

        val entry = current()
        assertEquals(app.R.id.viewer_fragment, entry.destination.id)
        // bookId holds the MagazineId itself, and bookType marks the book as a magazine for the
        // viewer.
        assertEquals(MagazineId("m1"), entry.arguments!!.get("bookId"))
        assertEquals(NavViewerBookType.magazine, entry.arguments!!.get("bookType"))
    }

    @Test
    fun volumeDetailReadsTheVolumeInTheViewerAndOpensAnotherVolumeByItsId() {
        val navigator = bound(VolumeDetailNavigatorImpl())

        navigator.showVolume(VolumeId("v9"))
        val viewer = current()
        assertEquals(app.R.id.viewer_fragment, viewer.destination.id)
        assertEquals(NavViewerBookType.volume, viewer.arguments!!.get("bookType"))

        navigator.showVolumeById("v10")
        val detail = current()
        assertEquals(app.R.id.volume_detail_fragment, detail.destination.id)
        // showVolumeById passes the raw string, not a VolumeId.
        assertEquals("v10", detail.arguments!!.getString("volumeId"))
    }

    @Test
    fun missionLoginBonusOpensTheTicketSeriesListAndDismissGoesBack() {
        val navigator = bound(MissionListNavigatorImpl())

        // onRetry is the call that opens the ticket series list here.
        navigator.onRetry()
        val list = current()
        assertEquals(app.R.id.vertical_series_list_fragment, list.destination.id)
        assertEquals(VerticalSeriesListType.ticket, list.arguments!!.get("type"))

        navigator.onDismiss()
        // Dismissing leaves the list and returns to home_fragment.
        assertEquals(app.R.id.home_fragment, current().destination.id)
    }

    @Test
    fun zenvelixEpisodeOpensTheViewerForThatEpisode() {
        bound(ZenvelixNavigationHandler()).onEpisodeClick(EpisodeId("e3"))

        val entry = current()
        assertEquals(app.R.id.viewer_fragment, entry.destination.id)
        assertEquals(EpisodeId("e3"), entry.arguments!!.get("bookId"))
    }
}
