/*
 * Loads an author's works and exposes them as UI state, while sending failures to a separate error
 * stream and work taps to a navigator. onLoadWorks marks the state as loading and awaits the
 * repository's Rx result on the I/O dispatcher. It then either publishes a SeriesSearchResult or
 * clears the loading state and queues an error. attachNavigation hands a lifecycle owner and
 * NavController to the same navigator that onWorkClicked uses.
 */
package app.torlevia

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.catalog.ListedSeriesInfo
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import discover.SeriesSearchResult
import app.view.LoadingState
import app.view.UiState
import app.view.setLoading
import app.view.setSuccess
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import jp.co.jalvozo.cyvezo.domain.model.exception.UnhandledGigaException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.repository6.AuthorVolumeRepository

class TorleViaViewModel(
        private val authorLoadUseCase: AuthorVolumeRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val navigator: WorkNavigator) : ViewModel() {

    private val state = MutableStateFlow(UiState<SeriesSearchResult>())

    val uiState: StateFlow<UiState<SeriesSearchResult>> = state.asStateFlow()

    /**
     * Conflated, so if errors arrive while nobody collects, only the latest is kept and send never
     * suspends.
     */
    private val errorChannel = Channel<GigaException>(Channel.CONFLATED)

    val errors: Flow<GigaException> = errorChannel.receiveAsFlow()

    fun onLoadWorks(author: AuthorModel) {
        viewModelScope.launch {
            state.setLoading()
            runCatching {
                withContext(ioDispatcher) {
                    authorLoadUseCase.fetchAuthorVolumes(author).await()
                }
            }.onSuccess {
                with(author) {
                    // An empty result counts as a failure: loading is cleared and an error is
                    // queued instead of showing an empty list.
                    if (it.result.isEmpty()) {
                        // Inside this lambda, it is the current UiState, not the fetch result.
                        state.update { it.copy(loadingState = LoadingState.NotLoading) }
                        errorChannel.send(UnhandledGigaException(IllegalStateException("Author works result is empty")))
                    } else {
                        state.setSuccess(SeriesSearchResult(getAuthorName(), it))
                    }
                }
            }.onFailure { e ->
                state.update { it.copy(loadingState = LoadingState.NotLoading) }
                // Failures from the fetch are mapped by GigaException.fromThrowable after the
                // loading flag is cleared.
                errorChannel.send(GigaException.fromThrowable(e))
            }
        }
    }

    fun onWorkClicked(work: ListedSeriesInfo) {
        navigator.openWork(work)
    }

    fun attachNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
