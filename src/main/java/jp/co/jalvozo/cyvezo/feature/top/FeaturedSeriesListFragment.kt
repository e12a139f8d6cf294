/*
 * Hosts a Compose screen for one featured series: the id from the navigation arguments drives the
 * view model's loading, retries and item clicks, while the Compose content renders the view
 * model's state flow.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.theme.AppTheme
import app.view.createComposeView

class FeaturedSeriesListFragment : HiltFeaturedSeriesFragment() {
  private val viewModel by viewModels<FeaturedSeriesListViewModel>()
  private val navArgs by navArgs<FeaturedSeriesListFragmentArgs>()
  /**
   * Lazy, so navArgs is read only on first use, once the fragment already has its arguments.
   */
  private val seriesId by lazy { Id(navArgs.id) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onViewCreated runs after onCreateView, so viewLifecycleOwner exists here, and binding to it
    // ties observation to the view's lifetime.
    viewModel.bindAndLoad(seriesId.value, viewLifecycleOwner, findNavController())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return createComposeView {
      // Recomposes whenever uiStateFlow emits a new state.
      val uiState by viewModel.uiStateFlow.collectAsState()
      AppTheme {
        FeaturedSeries(
          state = uiState,
          onBack = viewModel::onBackClick,
          onRetry = { viewModel.reload(seriesId.value) },
          onClickItem = { viewModel.onSeriesClick(seriesId.value, it) },
          onToggleMyList = { id: SeriesId, isLiked: Boolean ->
            viewModel.toggleMyList(id, isLiked)
          }
        )
      }
    }
  }
}
