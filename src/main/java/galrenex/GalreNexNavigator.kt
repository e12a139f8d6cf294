package galrenex

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.torritor.cyvezo.domain.model.top.ArticleLink
import ui.navigation.NavigatorBase

abstract class GalreNexNavigator : NavigatorBase() {
    abstract fun openArticle(articleLink: ArticleLink, title: String)
    /**
     * A result from this launch goes to the callback registered with the launcher.
     */
    abstract fun launchSubscription(launcher: ActivityResultLauncher<Intent>)
    abstract fun close()

    /** The premium start page's own calls, answered by the members above. */
    fun attachFragment(fragment: Fragment) = observeNavigation(fragment)

    /** Login goes through account registration; its result returns through [launcher]. */
    fun navigateToLogin(launcher: ActivityResultLauncher<Intent>) = launchSubscription(launcher)

    fun navigateNext() = close()
}
