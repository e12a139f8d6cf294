/*
 * Drives TopNavigatorImpl's banner clicks against the inflated nav_graph with recording
 * navigators, checking which link opens which screen. The controller and the navigator share one
 * lifecycle owner, which setUp resumes after binding. Each click is followed by idling the main
 * looper so the navigation runs before the back stack is read. A link the graph matches opens its
 * own destination and another web link opens the article screen. A mailto link, or a click while
 * the owner is only STARTED, leaves Home in place.
 */
package app.navigation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import app.cyroza.NavigationGraph
import app.cyvezo.schema.ImageBannerFileType
import app.viewmodel.Episode
import com.torritor.cyvezo.domain.model.top.ArticleLink
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopNavigatorImplTest {

    /** Stands for the fragment and dialog navigators: records destinations without making fragments. */
    private class RecordingNavigator(val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private val lifecycleOwner = Owner()
    private lateinit var navController: NavHostController
    private val navigator = TopNavigatorImpl()

    /**
     * Builds a banner whose link is carried in thumbnailUrl; the other members are fixed values.
     */
    private fun banner(link: String?) = object : Episode {
        override val id = "banner"
        override val url = ""
        override val thumbnailUrl = link
        override val badge: Episode.Marker? = null
        override val label: String? = null
        override val price: ImageBannerFileType = ImageBannerFileType.Image
        override val status = ""
    }

    @Before
    fun setUp() {
        navController = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            navigatorProvider.addNavigator("empty_view_fragment", RecordingNavigator("empty_view_fragment"))
            // The controller follows the same owner that the navigator is bound to.
            setLifecycleOwner(lifecycleOwner)
            setGraph(app.R.xml.nav_graph)
        }
        navigator.bind(lifecycleOwner, navController)
        lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
    }

    private fun click(link: String?) {
        navigator.onBannerClick(banner(link))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bannerLinkTheGraphKnowsOpensItsDestination() {
        click("https://comic.example/series/13932016480029047")

        val entry = navController.currentBackStackEntry!!
        assertEquals(app.R.id.series_detail_fragment, entry.destination.id)
        // The id from the link's last path segment arrives as a string argument, not as a typed
        // id.
        assertEquals("13932016480029047", entry.arguments!!.getString("seriesIdString"))
    }

    @Test
    fun unknownWebLinkOpensTheArticleScreen() {
        click("https://news.example.org/campaign?id=5")

        val entry = navController.currentBackStackEntry!!
        assertEquals(app.R.id.article_fragment, entry.destination.id)
        // The whole link, query string included, reaches the article screen through its generated
        // args.
        assertEquals("https://news.example.org/campaign?id=5", ArticleFragmentArgs.fromBundle(entry.arguments!!).articleLink?.url)
    }

    @Test
    fun unknownLinkOfAnotherSchemeStaysOnTop() {
        click("mailto:help@example.org")

        assertEquals(NavigationGraph.Home, navController.currentDestination!!.id)
    }

    @Test
    fun clickWhilePausedIsDropped() {
        // STARTED is one step below RESUMED, so the owner is no longer resumed when the click
        // comes.
        lifecycleOwner.registry.currentState = Lifecycle.State.STARTED
        click("https://news.example.org/a")

        assertEquals(NavigationGraph.Home, navController.currentDestination!!.id)
    }
}
