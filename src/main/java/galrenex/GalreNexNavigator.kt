package galrenex

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.torritor.cyvezo.domain.model.top.ArticleLink
import ui.navigation.NavigatorBase

abstract class GalreNexNavigator : NavigatorBase() {
    abstract fun openArticle(articleLink: ArticleLink, title: String)
    /**
     * A result from this launch goes to the callback registered with the launcher.
     */
    abstract fun launchSubscription(launcher: ActivityResultLauncher<Intent>)
    abstract fun close()
}
