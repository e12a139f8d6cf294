/*
 * Hosts a Compose screen for starting a premium trial, connecting a Hilt-injected view model to
 * the UI and to navigation. The composable collects the view model's UI state and error stream and
 * renders PremiumTrialStartScreen. It listens to trialEvents to switch to the Premium tab with the
 * task cleared. Screen tracking fires on each resume, and closing notifies the view model before
 * popping the back stack.
 */
package jp.co.jalvozo.cyvezo.feature.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.theme.DaysTheme
import app.view.ComposeViewFactory
import app.view.UiState
import app.view.component.BindToErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.navigation.TabNavigator

@AndroidEntryPoint
class PremiumTrialStartFragment : PremiumTrialStartHiltFragment() {
    @Inject
    lateinit var topNavigator: TabNavigator

    @Inject
    lateinit var screenTracker: ScreenTracker

    private val viewModel: PremiumTrialStartViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeViewFactory.createComposeView(this) { FragmentContent() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen from another one logs the
        // screen view again.
        screenTracker.trackScreen(ScreenRoute.MagazineTrialModal)
    }

    @Composable
    private fun FragmentContent() {
        val state = viewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Once the trial has started, switch to the Premium tab.
        LaunchedEffect(Unit) {
            viewModel.trialEvents.collect {
                topNavigator.navigateToTab(
                    fragment = this@PremiumTrialStartFragment,
                    tab = TabNavigator.TabType.Premium,
                    clearTask = true,
                )
            }
        }
        BindToErrorSnackbar(viewModel.errors, snackbarHostState)
        DaysTheme {
            ScreenContent(
                snackbarHostState = snackbarHostState,
                state = state,
            )
        }
    }

    @Composable
    private fun ScreenContent(
        snackbarHostState: SnackbarHostState,
        state: State<UiState<Unit>>
    ) {
        PremiumTrialStartScreen(
            uiState = state.value,
            snackbarHostState = snackbarHostState,
            onStartTrial = viewModel::startTrial,
            onBack = { closeScreen() },
        )
    }

    private fun closeScreen() {
        // The view model hears of the close first. Only then is this destination removed from the
        // navigation back stack.
        viewModel.onCloseClick()
        findNavController().popBackStack()
    }
}
