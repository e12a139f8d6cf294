package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import navigation.NavDestinationIds
import navigation.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J40: a link tapped inside the viewer goes to another book, premium top or an article. */
@RunWith(RobolectricTestRunner::class)
class ViewerDeepLinkNavigatorTest {
    @Navigator.Name("test")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
            destination
    }

    private val article = 0x7f7f0001
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        AppLinks.setDelegate(ServerAppLinks(RuntimeEnvironment.getApplication(), "https://reader.example"))
        navController = NavController(RuntimeEnvironment.getApplication())
        val provider = navController.navigatorProvider
        provider.addNavigator(ScreenNavigator())
        val screens = provider.getNavigator<ScreenNavigator>("test")
        val viewer = screens.createDestination().apply {
            id = R.id.viewer
            putAction(NavDestinationIds.action_viewer_self, NavAction(R.id.viewer))
            putAction(NavDestinationIds.action_viewer_to_article, NavAction(article))
        }
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(viewer)
            addDestination(screens.createDestination().apply { id = article })
            addDestination(screens.createDestination().apply { id = R.id.premiumTop })
            setStartDestination(R.id.viewer)
        }
        navController.setGraph(graph, null)
    }

    @Test
    fun episodeLinkOnTheAppHostReopensTheViewerWithThatEpisode() {
        navigateFromUri(navController, "https://reader.example/episode/123")

        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.viewer, entry.destination.id)
        assertEquals("123", entry.arguments!!.getString("idString"))
        assertEquals(NavViewerBookType.episode, entry.arguments!!.getSerializable("bookType"))
        assertEquals(2, navController.currentBackStack.value.count { it.destination.id == R.id.viewer })
    }

    @Test
    fun premiumLinkOpensPremiumTop() {
        navigateFromUri(navController, "https://manga-reader.example/premium")

        assertEquals(R.id.premiumTop, navController.currentDestination!!.id)
    }

    @Test
    fun otherLinksOpenAsArticlesAndNothingHappensOutsideTheViewer() {
        // Another host, or a path the viewer does not own, is shown as an article.
        navigateFromUri(navController, "https://other.example/episode/5")
        assertEquals(article, navController.currentDestination!!.id)
        val link = navController.currentBackStackEntry!!.arguments!!.getParcelable<ArticleLink>("articleLink")
        assertEquals("https://other.example/episode/5", link!!.url)

        // From the article screen a viewer link is ignored.
        navigateFromUri(navController, "https://reader.example/volume/7")
        assertEquals(article, navController.currentDestination!!.id)
    }
}
