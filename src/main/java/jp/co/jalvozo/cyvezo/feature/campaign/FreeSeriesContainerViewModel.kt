/*
 * Builds and exposes the tab list for the free-series container, and checks whether the user must
 * accept an agreement again. On creation it queries genres through Apollo and turns the response
 * into three fixed tabs followed by genre tabs. It records the index of the tab that matches
 * selectedTabKind, then publishes the list through state. A failed query becomes a one-shot
 * network or unknown error event. onScreenShown launches the agreement check, and a non-null
 * result arrives in requiredAgreement as a one-shot event.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import agreement.data.AgreementRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloNetworkException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.graphql2.GenresQuery
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import savedstate.delegates.savedStateDelegate
import timber.log.Timber
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2

class FreeSeriesContainerViewModel @AssistedInject constructor(
    private val apolloClient: ApolloClient,
    private val agreementRepository: AgreementRepository,
    @Assisted private val selectedTabKind: String?,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {
    /**
     * Holds the running agreement check, so that onScreenShown can skip starting a second one
     * while it is active.
     */
    private var screenJob: Job? = null
    /**
     * Holds the position in the loaded list of the tab whose kind equals selectedTabKind, such as
     * 1 for "campaign". It stays null before loading and when no tab matches.
     */
    var selectedTabIndex: Int? = null
        private set

    private val mutableState: MutableStateFlow<LoadState2> = MutableStateFlow(value = LoadState2.Idle)
    val state: StateFlow<LoadState2> = mutableState.asStateFlow()

    private val mutableError: MutableStateFlow<Event2<BaseViewModel2.NetworkState>?> = MutableStateFlow(value = null)
    val error: StateFlow<Event2<BaseViewModel2.NetworkState>?> = mutableError.asStateFlow()

    private val mutableRequiredAgreement: MutableStateFlow<Event2<AgreementState>?> = MutableStateFlow(value = null)
    val requiredAgreement: StateFlow<Event2<AgreementState>?> = mutableRequiredAgreement.asStateFlow()

    /**
     * Kept in the SavedStateHandle with a default of false, so it outlasts recreation of the
     * ViewModel.
     */
    private var isSelectedTabWhenInitialized: Boolean by savedStateHandle.savedStateDelegate(defaultValue = false)

    init {
        fetch(force = false)
    }

    private fun fetch(force: Boolean) {
        // 複数回呼ばれるのを防ぐ
        if (state.value.isLoading) return

        // Setting Loading before the coroutine starts is what lets the guard above reject calls
        // that arrive while this query is still pending.
        mutableState.value = LoadState2.Loading

        flow<ApolloResponse<GenresQuery.GenresData>> {
            val fetcher = apolloClient
                .query(query = GenresQuery())
                .fetchPolicy(fetchPolicy = if (force) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst)
            emit(value = fetcher.execute())
        }
            .onEach { response ->
                response.exception?.let { throw it }

                // The fixed tabs always take indexes 0 to 2, and the first genre is at 3. Genres
                // with no series are dropped. When the data is null, only the three fixed tabs
                // remain.
                val tabItems = buildList {
                    add(element = TabItem.FreeVolumeTab)
                    add(element = TabItem.CampaignTab)
                    add(element = TabItem.AllGenresTab)
                    addAll(elements = response.data?.genres.orEmpty()
                        .filter { it.series.totalCount > 0 }
                        .map { genre ->
                            TabItem.Genre(
                                genreId = genre.id.value,
                                name = genre.name,
                            )
                        }
                    )
                }
                // Genre tabs have a null kind, so only a fixed tab can match. If nothing matches,
                // the index keeps its earlier value.
                if (selectedTabKind != null) {
                    val selectedTab = tabItems.firstOrNull { tabItem ->
                        tabItem.kind == selectedTabKind
                    }
                    if (selectedTab != null) {
                        selectedTabIndex = tabItems.indexOf(element = selectedTab)
                    }
                }

                mutableState.value = LoadState2.Loaded(data = tabItems)
            }
            .catch { error ->
                Timber.e(error)
                val state = when (error) {
                    is ApolloNetworkException -> BaseViewModel2.NetworkState.Network
                    else -> BaseViewModel2.NetworkState.Unknown
                }
                // Loading is replaced on failure as well as on success, and the cause is reported
                // separately through error.
                mutableState.value = LoadState2.Loaded()
                mutableError.value = Event2.of(value = state)
            }
            .launchIn(scope = viewModelScope)
    }

    /**
     * A cancellation is rethrown so that the coroutine still stops. IOException is logged as a
     * warning and every other failure as an error, and no event is emitted for them. A null result
     * also emits nothing.
     */
    private suspend fun handleRequiredAgreement() {
        runCatching { agreementRepository.checkRequiredAgreementIfLoggedIn() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                if (error is IOException) {
                    Timber.w(error)
                } else {
                    Timber.e(error)
                }
            }
            .getOrNull()
            ?.let { value ->
                mutableRequiredAgreement.update {
                    Event2.of(value = AgreementState.RequireReAgreement(version = value))
                }
            }
    }

    fun onScreenShown() {
        if (screenJob?.isActive == true) return
        // This waits until the previous re-agreement event is consumed, so the same prompt is not
        // requested again before it is handled.
        if (mutableRequiredAgreement.value?.isConsumed == false) return

        screenJob = viewModelScope.launch {
            handleRequiredAgreement()
        }
    }

    fun getIsSelectedTabWhenInitialized(): Boolean {
        return isSelectedTabWhenInitialized
    }

    fun setIsSelectedTabWhenInitialized(isSelected: Boolean) {
        isSelectedTabWhenInitialized = isSelected
    }

    /**
     * The caller supplies the SavedStateHandle and the tab kind, and Dagger injects the other
     * constructor arguments.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            selectedTabKind: String?,
        ): FreeSeriesContainerViewModel
    }
}
