/*
 * Loads a featured series collection into UI state, logs tap events, navigates and adds or removes
 * series from the user's list. bindAndLoad binds the navigator to the lifecycle and NavController
 * and then starts loadSeries, which reload also calls. loadSeries keeps one Apollo watch collector
 * in viewModelScope and writes success or error into the shared uiState. trackSeriesSelection
 * later reads that state to choose the event type.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.EventListener
import app.analytics.event.SeriesCollectionItemTap
import app.analytics.event.SeriesHighlightedCollectionItemTap
import app.graphql2.ApolloService
import app.graphql2.FeaturedSeriesCollectionQuery.Data2
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.view.UiState
import app.view.setError
import app.view.setSuccess
import app.viewmodel.Bookmark
import app.viewmodel2.BaseViewModel2
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeaturedSeriesListViewModel(
  private val apolloService: ApolloService,
  private val navigator: SeriesNavigator,
  private val addSeriesToMyList: SeriesLoader,
  private val removeSeriesFromMyList: SeriesReader,
  private val eventTracker: EventListener
) : BaseViewModel2() {

  /**
   * Starts as an empty UiState and is written only by loadSeries; screens read it through the
   * read-only uiStateFlow.
   */
  private val uiState: MutableStateFlow<UiState<Data2.FeaturedSeriesCollectionNode>> =
    MutableStateFlow(UiState())
  val uiStateFlow = uiState.asStateFlow()

  /**
   * Keeps the running collector so the next load can cancel it.
   */
  private var loadJob: Job? = null

  /**
   * Each call launches a new collector in viewModelScope. The previous collector is cancelled
   * first, so only one watch is active at a time.
   */
  private fun loadSeries(id: String) {
    loadJob?.cancel()
    loadJob = apolloService.watchFeaturedSeriesCollection(id)
      .onEach {
        // Each emission is handled on its own, so a failed response becomes an error state without
        // stopping collection. A null node, or a node that is not a featured series collection,
        // leaves the state unchanged.
        runCatching {
          it.dataOrThrow()
        }.onSuccess { data ->
          data.node?.let { node ->
            with(Data2.Node) { node.asFeaturedSeriesCollectionNode() }?.let { collection ->
              uiState.setSuccess(collection)
            }
          }
        }.onFailure {
          uiState.setError(it)
        }
      }
      .launchIn(viewModelScope)
  }

  private fun trackSeriesSelection(id: String, featuredSeries: Bookmark) {
    // Collections with highlighted series report a separate tap event
    if (!uiState.value.data?.highlightedSeriesList.isNullOrEmpty()) {
      // Before the collection loads, data is null and the plain collection tap is sent. If the
      // loaded collection has highlighted series, tapping a regular entry sends highlightedSeries
      // = false.
      val isHighlightedSeries = featuredSeries is Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList
      eventTracker.onEvent(
        SeriesHighlightedCollectionItemTap(
          seriesId = featuredSeries.id, seriesTitle = featuredSeries.title,
          collectionId = Id(id), highlightedSeries = isHighlightedSeries
        )
      )
    } else {
      eventTracker.onEvent(
        SeriesCollectionItemTap(
          collectionId = Id(id),
          seriesId = featuredSeries.id,
          seriesTitle = featuredSeries.title
        )
      )
    }
  }

  fun onSeriesClick(id: String, featuredSeries: Bookmark) {
    // The tap is logged before navigating, so it is recorded even if navigation leaves the screen.
    trackSeriesSelection(id, featuredSeries)
    navigator.navigateToSeries(featuredSeries.id)
  }

  fun onBackClick() {
    navigator.navigateUp()
  }

  fun reload(id: String) {
    loadSeries(id)
  }

  fun bindAndLoad(
    id: String,
    lifecycle: LifecycleOwner,
    navController: NavController
  ) {
    navigator.bind(lifecycle, navController)
    loadSeries(id)
  }

  /**
   * isMyListed is the current state, so true removes and false adds. Failures are only logged and
   * uiState is not touched.
   */
  fun toggleMyList(seriesId: SeriesId, isMyListed: Boolean) {
    viewModelScope.launch {
      if (isMyListed) {
        try {
          removeSeriesFromMyList.fetchSeries(seriesId).await()
        } catch (throwable: Throwable) {
          Timber.e(throwable, "removeFromMyList Failed")
        }
      } else {
        try {
          addSeriesToMyList.fetchSeries(seriesId).await()
        } catch (throwable: Throwable) {
          Timber.e(throwable, "addToMyList Failed")
        }
      }
    }
  }
}
