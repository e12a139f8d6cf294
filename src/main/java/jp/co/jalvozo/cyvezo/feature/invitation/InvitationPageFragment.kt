/*
 * Hilt-injected fragment that shows the friend invitation screen as Compose content and reports a
 * screen view each time it resumes. It reads the inviteCode navigation argument and passes it to
 * InvitationContent, together with a callback that navigates up.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.view.createComposeView
import javax.inject.Inject
import app.theme.DaysTheme

@AndroidEntryPoint
class InvitationPageFragment : InvitationPageFragmentBase() {

    @Inject
    lateinit var screenTracker: ScreenTracker

    private val navArgs: InvitationPageFragmentArgs by navArgs()

    /**
     * Tracking here records a view on every return to the screen, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenRoute.FriendInvitation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        DaysTheme {
            with(navArgs) {
                // An empty inviteCode argument becomes null, so the content treats it as having no
                // code.
                InvitationContent(
                    inviteCode = inviteCode.ifEmpty { null },
                    navigateUp = { findNavController().navigateUp() }
                )
            }
        }
    }
}
