/*
 * Shows the account-inheriting subscription-attention screen as a Compose view wrapped in
 * DaysTheme, handing it only the fragment's nav controller. The screen tracker is field-injected
 * and reports SubscriptionAttentionEvent, so it must be set before onResume runs.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import app.analytics.event.SubscriptionAttentionEvent
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.view.createComposeView
import javax.inject.Inject
import app.theme.DaysTheme

class AccountInheritingSubscriptionAttentionFragment : BaseAccountInheritingSubscriptionAttentionFragment() {
    @Inject
    lateinit var screenTracker: ScreenTracker

    @Composable
    private fun Content(fragment: AccountInheritingSubscriptionAttentionFragment) {
        DaysTheme {
            Screen(fragment)
        }
    }

    @Composable
    private fun Screen(fragment: AccountInheritingSubscriptionAttentionFragment) {
        AccountInheritingSubscriptionAttention(
            navController = fragment.findNavController(),
        )
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from later screens, not only on first display.
        screenTracker.trackScreen(SubscriptionAttentionEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        createComposeView { Content(fragment = this) }
}
