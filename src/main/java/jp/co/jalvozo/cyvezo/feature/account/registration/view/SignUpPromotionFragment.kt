/*
 * Hosts a Compose screen that promotes sign-up for one series, identified by a series id from
 * navigation arguments. onCreateView collects the ViewModel's UI state, binds the ViewModel once
 * with the id, view lifecycle owner and NavController, and routes every user action to a ViewModel
 * method. onResume logs a screen view.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.DaysTheme
import app.view.ComposeViewFactory

/**
 * 会員登録を促進するUIを表示するFragment。
 */
@AndroidEntryPoint
class SignUpPromotionFragment : Hilt_SignUpPromotionFragment() {

    /**
     * Hilt injects this before onResume reads it.
     */
    @Inject
    lateinit var screenTracker: ScreenTracker

    /**
     * FragmentのnavigationArguments
     */
    private val navArgs by navArgs<SignUpPromotionFragmentArgs>()

    /**
     * 会員登録を促進したい作品のSeriesId
     */
    private val seriesId by lazy {
        // Read lazily on first access inside LaunchedEffect; a null argument throws
        // IllegalStateException there.
        navArgs.seriesId ?: error("seriesId is required.")
    }

    /**
     * 会員登録促進UIのビジネスロジックを担うViewModel
     */
    private val viewModel: SignUpPromotionViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        screenTracker.trackScreen(ScreenRoute.SignUpPromotion)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
            // Each new uiState value recomposes the screen.
            val state = viewModel.uiState.collectAsState()

            // The constant key runs bind once per composition rather than on every recomposition.
            LaunchedEffect(key1 = Unit) {
                viewModel.bind(seriesId, viewLifecycleOwner, findNavController())
            }
            DaysTheme {
                SignUpPromotion(
                    state = state.value,
                    onBack = viewModel::close,
                    onRetry = viewModel::retry,
                    onMyListClick = viewModel::addSeriesToMyList,
                    onSignUpClick = viewModel::onSignUpClicked,
                    onHideClick = viewModel::markAsHiddenAndClose,
                )
            }
        }
}
