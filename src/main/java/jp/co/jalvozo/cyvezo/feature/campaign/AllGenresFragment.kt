/*
 * Shows the all-genres campaign screen as a Compose view in the app theme, handing the navigation
 * controller to its view model before the UI is built.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import app.view.createComposeView
import javax.inject.Inject
import app.theme.DaysTheme

@AndroidEntryPoint
class AllGenresFragment : CampaignFragmentBase() {
    /**
     * The { this } owner scopes the view model to this fragment rather than to a parent.
     */
    private val viewModel: AllGenresViewModel by viewModels({ this })

    @Inject
    lateinit var screenTracker: ScreenTracker

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        screenTracker.trackScreen(ScreenRoute.FreeSeriesRoute.CampaignRoute)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, passing the current view lifecycle owner with the
        // controller.
        viewModel.attachNavController(viewLifecycleOwner, findNavController())

        return createComposeView {
            DaysTheme {
                AllGenres(viewModel)
            }
        }
    }
}
