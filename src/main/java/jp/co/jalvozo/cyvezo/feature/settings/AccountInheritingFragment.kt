/*
 * Hosts the account-inheriting Compose screen inside a fragment, passing its view model and nav
 * controller to AccountInheriting under DaysTheme. The view model binds navigation once the view
 * exists, loads data on every start and records a screen view on every resume.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.view.createComposeView
import app.theme.DaysTheme

class AccountInheritingFragment : BaseAccountInheritingFragment() {
    private val viewModel: AccountInheritingViewModel by viewModels()

    @Composable
    private fun Content(fragment: AccountInheritingFragment) {
        DaysTheme {
            Screen(fragment)
        }
    }

    @Composable
    private fun Screen(fragment: AccountInheritingFragment) {
        AccountInheriting(
            viewModel = fragment.viewModel,
            navController = fragment.findNavController(),
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so coming back from the background loads again.
        viewModel.load()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view's lifecycle owner rather than the fragment's, so the binding follows the
        // view's lifetime.
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView { Content(fragment = this) }
}
