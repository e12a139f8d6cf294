/*
 * Hosts the point transaction history screen as a Compose view inside a fragment. The fragment
 * owns the view model, which both the lifecycle callback and the composable use, and the
 * composable also gets the fragment's navigation controller.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme
import app.view.createComposeView

internal class PointTransactionHistoryFragment : BasePointTransactionHistoryFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance is used on every resume and on
     * every view rebuild.
     */
    private val viewModel: PointTransactionHistoryViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        viewModel.trackScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AppTheme {
                // Looked up during composition, when the fragment is already attached to its
                // navigation graph.
                val controller = findNavController()
                PointTransactionHistory(
                    navController = controller,
                    viewModel = viewModel
                )
            }
        }
    }
}
