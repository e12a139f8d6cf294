package app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.torritor.cyvezo.domain.model.top.ArticleLink
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import app.navigation3.NavActionIds
import galrenex.GalreNexNavigator
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationActivity

/**
 * Navigation from the premium value page (GalreNexFragment): its help article, the account
 * registration that precedes a subscription (its result returns through the page's launcher),
 * and closing the page.
 */
class GalreNexNavigatorImpl : GalreNexNavigator() {
    override fun openArticle(articleLink: ArticleLink, title: String) = withNavController {
        navigate(NavActionIds.toArticle, ArticleFragmentArgs(articleLink, title = title).toBundle())
    }

    override fun launchSubscription(launcher: ActivityResultLauncher<Intent>) = withNavController {
        launcher.launch(AccountRegistrationActivity.createIntent(context))
    }

    override fun close() = navigateBack()
}
