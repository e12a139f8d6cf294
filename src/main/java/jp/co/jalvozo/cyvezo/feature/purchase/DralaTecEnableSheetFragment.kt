/*
 * Shows a Compose bottom sheet whose view model is built from this screen's navigation arguments,
 * the series id and referrer, through an injected factory. In onCreate the fragment passes itself
 * to the view model's setup, and the view model's UiEvent values come back through navigateTo,
 * which turns each one into a navigation action. The factory is read only when the view model is
 * first accessed, which happens in onCreate after Hilt has injected the field.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation3.NavActionIds
import util.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import app.view.ComposeViewFactory.createComposeView
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer
import app.viewmodel2.Navigator2
import app.theme.DaysTheme
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetDirections as DralaTecEnableSheetFragmentDirections

@AndroidEntryPoint
class DralaTecEnableSheetFragment :
    HiltBottomSheetFragmentBase(),
    Navigator2<DralaTecEnableSheetViewModel.UiEvent> {
    @Inject
    lateinit var viewModelFactory: DralaTecEnableSheetViewModel.Factory

    private val args: DralaTecEnableSheetFragmentArgs by navArgs()
    private val viewModel: DralaTecEnableSheetViewModel by viewModels(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(args.seriesId, args.referrer) as T
            }
        },
    )

    @Composable
    private fun DralaTecEnableSheetFragment.renderSheet() {
        DaysTheme {
            Surface {
                // The second argument is true for every referrer except SeriesDetail.
                DralaTecEnableSheet(
                    viewModel,
                    args.referrer != DralaTecReferrer.SeriesDetail
                )
            }
        }
    }

    /**
     * Disabled and Enabled both open series detail for the same id. Enabled also removes
     * NavActionIds.popUpDestination and everything above it first, because the pop is inclusive.
     * Loading only closes this sheet. Reading exhaustive turns the when into an expression, so the
     * compiler rejects it if a UiEvent case is left unhandled.
     */
    override fun navigateTo(destination: DralaTecEnableSheetViewModel.UiEvent) {
        when (destination) {
            DralaTecEnableSheetViewModel.UiEvent.Disabled -> {
                findNavController().navigate(
                    DralaTecEnableSheetFragmentDirections.actionToSeriesDetail(args.seriesId)
                )
            }
            DralaTecEnableSheetViewModel.UiEvent.Enabled -> {
                findNavController().navigate(
                    DralaTecEnableSheetFragmentDirections.actionToSeriesDetail(args.seriesId),
                    NavOptions.Builder()
                        .setPopUpTo(NavActionIds.popUpDestination, true)
                        .build()
                )
            }
            DralaTecEnableSheetViewModel.UiEvent.Loading -> {
                findNavController().popBackStack()
            }
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed in both positions; since it implements Navigator2 for this view
        // model's UiEvent, it can be used wherever such a navigator is expected.
        viewModel.setup(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new Compose view is created each time the view is recreated, and it draws renderSheet.
        return createComposeView(this) { renderSheet() }
    }
}
