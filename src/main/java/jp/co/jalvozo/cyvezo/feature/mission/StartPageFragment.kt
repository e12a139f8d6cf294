/*
 * A Fragment that shows the start page in Compose. onCreateView returns a compose view that works
 * out the window size class from the host activity and draws StartPage inside AppTheme with this
 * fragment's view model. onViewCreated then gives the view model the view's lifecycle and the
 * navigation controller, and onResume reports a screen view every time the page resumes.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.view.createComposeView
import app.theme.AppTheme

class StartPageFragment : BaseStartPageFragment() {
    private val viewModel: StartPageViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun StartPageScreen(fragment: StartPageFragment) {
        val activity = fragment.requireActivity()

        // The size class comes from the activity's window, so the same page can adapt its layout
        // to the screen width.
        val wsc = calculateWindowSizeClass(activity = activity)

        AppTheme {
            StartPageContent(wsc = wsc, fragment = fragment)
        }
    }

    @Composable
    private fun StartPageContent(
        wsc: WindowSizeClass,
        fragment: StartPageFragment
    ) {
        StartPage(wsc, fragment.viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is reported while the page is shown, on each resume.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner scopes the binding to this view's lifetime, which can be
        // shorter than the fragment's; findNavController needs the fragment's view to be in place,
        // so this runs after onViewCreated.
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        StartPageScreen(this)
    }
}
