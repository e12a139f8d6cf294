/*
 * Backs a sheet for enabling DralaTec on one series and for toggling that series on the user's my
 * list. The init block launches load, which queries the series and dralaTecEndAt network-first and
 * publishes either success or error in a UiState flow. enableDralaTec needs the id from a
 * successful load, sends the mutation, then emits a navigation event before logging analytics. The
 * my-list calls await fetchSeries on the injected SeriesLoader or SeriesReader on
 * defaultDispatcher, then flip the mylisted flag locally. Every analytics event reads the title
 * from the current state and falls back to an empty string before load succeeds.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.analytics.event.AddMyListButtonTapped2
import app.analytics.event.CancelUnlimitedChargeSheet
import app.analytics.event.EnableUnlimitedChargeSheet
import app.analytics.event.EventListener
import app.analytics.event.RemoveMyListButtonTapEvent
import app.analytics.event.SeriesDetailEvent
import app.graphql2.ApolloService
import app.graphql2.EnableDralaTecMutation
import com.apollographql.apollo.cache.normalized.FetchPolicy
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import timber.log.Timber
import app.view.UiState
import app.view.setError
import app.view.setSuccess
import app.viewmodel2.BaseViewModel
import java.time.ZonedDateTime
import app.graphql2.UnlimitedTicketEnableSheetQuery

class DralaTecEnableSheetViewModel(
    private val seriesId: SeriesId,
    private val referrer: DralaTecReferrer,
    private val apolloService: ApolloService,
    private val addSeriesToMyList: SeriesLoader,
    private val removeSeriesFromMyList: SeriesReader,
    private val defaultDispatcher: CoroutineDispatcher,
    private val eventTracker: EventListener,
) : BaseViewModel<DralaTecEnableSheetViewModel.UiEvent>() {

    /**
     * Starts with no data, and data stays null until load succeeds; this gates enableDralaTec and
     * leaves titles in events empty.
     */
    private val _state = MutableStateFlow<UiState<DralaTecEnableSheetState>>(UiState())

    val state: StateFlow<UiState<DralaTecEnableSheetState>> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            load()
        }
    }

    /**
     * fold is inline, so each bare return leaves load itself; a null response, series or
     * dralaTecEndAt therefore sets neither success nor error, and the state stays as it started.
     */
    private suspend fun load() {
        runCatching {
            apolloService.fetchUnlimitedTicketEnabledSheet(seriesId)
        }.fold(
            onSuccess = {
                val series = it?.series ?: return
                val dralaTecEndAt = it?.dralaTecEndAt ?: return
                _state.setSuccess(
                    DralaTecEnableSheetState(
                        id = series.id,
                        title = series.title,
                        thumbnailURITemplate = series.thumbnailUriTemplate,
                        dralaTecEndAt = dralaTecEndAt,
                        mylisted = series.mylisted,
                    )
                )
            },
            onFailure = {
                _state.setError(it)
            },
        )
    }

    /**
     * update applies the copy against the latest value; when data is still null, the copy keeps it
     * null, so toggling before load has no visible effect.
     */
    private fun updateMylisted(mylisted: Boolean) {
        _state.update {
            it.copy(
                data = it.data?.copy(mylisted = mylisted)
            )
        }
    }

    fun enableDralaTec() {
        // Does nothing until load has succeeded; the mutation gets the id from the server
        // response, not the seriesId constructor argument.
        val id = _state.value.data?.id ?: return
        viewModelScope.launch {
            runCatching {
                apolloService.mutation(EnableDralaTecMutation(id)).dataAssertNoErrors
            }.onFailure {
                Timber.d(it)
                _state.setError(it)
                // Returning from launch skips both the Enabled event and the analytics event; the
                // error stays in state until clearError resets it.
                return@launch
            }
            navigate(UiEvent.Enabled, keepPending = true)
            eventTracker.onEvent(
                EnableUnlimitedChargeSheet(
                    seriesId = seriesId,
                    seriesTitle = _state.value.data?.title ?: "",
                    referrer = referrer.rawValue,
                )
            )
        }
    }

    /**
     * Only emits Disabled and logs an event; no network call happens here.
     */
    fun showRemoveConfirmation() {
        navigate(UiEvent.Disabled, keepPending = true)
        eventTracker.onEvent(
            SeriesDetailEvent(
                seriesId = seriesId,
                seriesTitle = _state.value.data?.title ?: "",
            )
        )
    }

    fun addSeriesToMyList() {
        viewModelScope.launch {
            runCatching {
                // Only the Rx await runs on defaultDispatcher; the flag update and the event run
                // after withContext returns, and only if the await did not throw.
                withContext(defaultDispatcher) {
                    addSeriesToMyList.fetchSeries(seriesId).await()
                }
                updateMylisted(mylisted = true)
                eventTracker.onEvent(
                    AddMyListButtonTapped2(
                        seriesId = seriesId,
                        seriesTitle = _state.value.data?.title ?: "",
                        referrer = referrer.rawValue,
                    )
                )
            }.onFailure {
                // Failures are only logged: mylisted keeps its old value and the state gets no
                // error.
                Timber.d(it)
            }
        }
    }

    fun removeSeriesFromMyList() {
        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    removeSeriesFromMyList.fetchSeries(seriesId).await()
                }
                updateMylisted(mylisted = false)
                eventTracker.onEvent(
                    RemoveMyListButtonTapEvent(
                        seriesId = seriesId,
                        seriesTitle = _state.value.data?.title ?: "",
                        referrer = referrer.rawValue,
                    )
                )
            }.onFailure {
                Timber.d(it)
            }
        }
    }

    /**
     * Unlike Enabled and Disabled, Loading is sent without keepPending.
     */
    fun dismissSheet() {
        navigate(UiEvent.Loading)
        eventTracker.onEvent(
            CancelUnlimitedChargeSheet(
                seriesId = seriesId,
                seriesTitle = _state.value.data?.title ?: "",
                referrer = referrer.rawValue,
            )
        )
    }

    /**
     * Resets only the error and keeps any loaded data.
     */
    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    @Immutable
    data class DralaTecEnableSheetState(
        val id: Id,
        val title: String,
        val thumbnailURITemplate: String?,
        val dralaTecEndAt: ZonedDateTime,
        val mylisted: Boolean
    )

    sealed class UiEvent {
        object Loading : UiEvent()
        object Enabled : UiEvent()
        object Disabled : UiEvent()
    }

    interface Factory {
        fun create(
            seriesId: SeriesId,
            referrer: DralaTecReferrer,
        ): DralaTecEnableSheetViewModel
    }
}

/**
 * NetworkFirst asks the network first and falls back to Apollo's normalized cache on failure; the
 * query takes seriesId.code, and the returned data may be null.
 */
internal suspend fun ApolloService.fetchUnlimitedTicketEnabledSheet(
    seriesId: SeriesId
): UnlimitedTicketEnableSheetQuery.Data2? =
    query(
        query = UnlimitedTicketEnableSheetQuery(seriesId = seriesId.code),
        fetchPolicy = FetchPolicy.NetworkFirst
    ).data
