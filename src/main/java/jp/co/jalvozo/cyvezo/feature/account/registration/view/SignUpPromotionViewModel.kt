/*
 * Drives a sign-up promotion screen for one series. bind stores the series id, hooks the navigator
 * to the lifecycle and nav controller, then starts a network query whose result is mapped into the
 * UiState flow the view observes. The user actions read or update that same state: adding to my
 * list needs loaded data and flips mylisted on success, while hiding, signing up and closing go
 * through the navigator and log analytics events. bind must run before load, retry or
 * addSeriesToMyList, because they all read the lateinit seriesId.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import app.analytics.event.AddMyListButtonTap
import app.analytics.event.EventListener
import app.analytics.event.SignupPromoHide
import app.analytics.event.SignupPromoSignup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.graphql2.ApolloService
import app.graphql2.SignUpPromotionQuery
import app.view.LoadingState
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.billing2.SyncStatus
import app.series.source.SeriesLoader

class SignUpPromotionViewModel(
    private val apolloService: ApolloService,
    private val addSeriesToMyList: SeriesLoader,
    private val signUpPromotionRepository: SyncStatus,
    private val navigator: SignUpPromotionEvent,
    private val eventTracker: EventListener,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Assigned only in bind; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var seriesId: SeriesId

    private val state = MutableStateFlow(UiState<SignUpPromotionState>())
    val uiState = state.asStateFlow()

    /**
     * Returning to NotLoading lets the isLoading check in load pass, so a retry is never blocked
     * by a stale loading flag.
     */
    private fun resetState() = state.update { it.copy(loadingState = LoadingState.NotLoading, error = null, data = null) }

    private fun load() {
        // Ignores calls while a request is in flight, so repeated binds do not start duplicate
        // queries.
        if (state.value.isLoading) return
        state.setLoading()
        viewModelScope.launch {
            // Any exception from the query, including dataOrThrow failing, ends in the onFailure
            // branch instead of escaping the coroutine.
            runCatching { apolloService.querySignUpPromotion(seriesId) }
                .onSuccess { data ->
                    val state = SignUpPromotionState(
                        signUpBonusPoint = data.userAccount.signUpBonusPointForApp,
                        seriesTitle = data.series?.title.orEmpty(),
                        thumbnailUriString = data.thumbnailUriString,
                        mylisted = data.series?.mylisted ?: false
                    )
                    // Qualified because the local state value above shadows the flow field.
                    this@SignUpPromotionViewModel.state.setSuccess(state)
                }.onFailure {
                    Timber.d(it)
                    // Here the name still refers to the flow field, since no local shadows it in
                    // this branch.
                    state.setError(it)
                }
        }
    }

    fun bind(seriesId: SeriesId, lifecycleOwner: LifecycleOwner, navController: NavController) {
        this.seriesId = seriesId
        navigator.bind(lifecycleOwner, navController)
        load()
    }

    fun addSeriesToMyList() {
        // Does nothing until data has loaded; the title is captured for the analytics event.
        state.value.data?.let { state ->
            val seriesTitle = state.seriesTitle
            viewModelScope.launch {
                runCatching {
                    withContext(defaultDispatcher) {
                        // The loader call runs on defaultDispatcher; if it fails, mylisted stays
                        // unchanged, no event is sent, and the error is only logged.
                        addSeriesToMyList.fetchSeries(seriesId).await()
                    }
                    this@SignUpPromotionViewModel.state.update {
                        it.copy(data = it.data?.copy(mylisted = true))
                    }
                    eventTracker.onEvent(AddMyListButtonTap(seriesId, seriesTitle))
                }.onFailure { Timber.d(it) }
            }
        }
    }

    fun markAsHiddenAndClose() {
        viewModelScope.launch {
            // Runs inside a coroutine, so stop completes before the hide event is logged and the
            // screen closes.
            signUpPromotionRepository.stop()
            eventTracker.onEvent(SignupPromoHide)
            close()
        }
    }

    fun onSignUpClicked() {
        navigator.execute()
        eventTracker.onEvent(SignupPromoSignup)
    }

    fun close() = navigator.navigateUp()

    fun retry() {
        resetState()
        load()
    }
}

suspend fun ApolloService.querySignUpPromotion(
    seriesId: SeriesId
): SignUpPromotionQuery.Data2 {
    val query = SignUpPromotionQuery(seriesId.code)
    // NetworkOnly skips the normalized cache, so every load and retry asks the server for fresh
    // data.
    return query(query, FetchPolicy.NetworkOnly).dataOrThrow()
}

// Prefers the horizontal thumbnail with logo, falling back to the thumbnail template.
private val SignUpPromotionQuery.Data2.thumbnailUriString: String
    get() = series?.subThumbnailHorizontalWithLogo ?: series?.thumbnailUriTemplate.orEmpty()
