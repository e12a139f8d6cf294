/*
 * Hosts the series purchase history screen as a Compose view inside a fragment. The view model is
 * scoped to the fragment and is tracked on each resume. After onCreateView builds the view,
 * onViewCreated attaches a navigator to the view model, so it can drive navigation for the
 * lifetime of this view.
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

class SeriesPurchaseHistoryFragment : BaseSeriesPurchaseHistoryFragment() {

    private val viewModel: SeriesPurchaseHistoryViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the user returns from another screen.
        viewModel.trackScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AppTheme {
                SeriesPurchaseHistory(
                    viewModel = viewModel,
                    navController = findNavController()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner rather than the fragment, so the navigator can be bound to the
        // view, which ends at onDestroyView while the fragment may live on.
        viewModel.attachNavigator(viewLifecycleOwner, findNavController())
    }
}
