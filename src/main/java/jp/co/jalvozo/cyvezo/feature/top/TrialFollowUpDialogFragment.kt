/*
 * Shows a Material alert dialog whose body is Compose content under DaysTheme, plus a cancel
 * button. Clicking the content logs MagazineTrialClosingEvent, navigates by actionTrialFollowUp,
 * then dismisses. Every resume records the MagazineTrialClosingModal screen. Hilt injects both
 * trackers into fields during attach, so they can't be used before that.
 */
package jp.co.jalvozo.cyvezo.feature.top

import app.analytics.event.EventListener
import app.analytics.event.MagazineTrialClosingEvent
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.navigation3.NavActionIds
import app.common.strings.StringIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.DaysTheme

@AndroidEntryPoint
class TrialFollowUpDialogFragment : HiltTrialFollowUpDialogFragment() {

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var eventTracker: EventListener

    @Composable
    private fun DialogContainer(fragment: TrialFollowUpDialogFragment) {
        DaysTheme {
            TrialFollowUpDialogContent(onClick = { fragment.onFollowUpClick() })
        }
    }

    private fun onFollowUpClick() {
        eventTracker.onEvent(MagazineTrialClosingEvent)
        findNavController().navigate(NavActionIds.actionTrialFollowUp)
        // Dismiss runs after navigate, while the fragment is still attached, because
        // findNavController needs the attached fragment.
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenRoute.MagazineTrialClosingModal)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialogView = ComposeView(context).apply {
            // Ties disposal of the composition to the lifecycle of the view tree that hosts it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DialogContainer(this@TrialFollowUpDialogFragment) }
        }
        // The empty cancel listener still closes the dialog, because alert dialog buttons dismiss
        // by default.
        return MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .setNegativeButton(StringIds.cancel) { _, _ -> }
            .create()
    }
}
