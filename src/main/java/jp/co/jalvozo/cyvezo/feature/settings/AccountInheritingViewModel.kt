/*
 * Loads the account-inheriting query into a UiState flow that the screen observes, and forwards
 * navigation and screen-view tracking to injected collaborators. load moves the state to loading,
 * then runs the fetch in viewModelScope and stores either the data or the thrown error. The
 * navigate methods only delegate to the navigator, which gets its lifecycle owner and
 * NavController through bindNavigation.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import app.analytics.event.AccountMigrationNoticeEvent
import app.analytics.event.ScreenTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.graphql2.AccountInheritingQuery
import app.graphql2.ApolloService
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.apollographql.apollo.cache.normalized.FetchPolicy

class AccountInheritingViewModel(
    private val apolloService: ApolloService,
    private val navigator: SettingsNavigator,
    private val screenTracker: ScreenTracker,
) : ViewModel() {
    /**
     * Private mutable holder; uiState exposes the same value read-only, so only this class changes
     * the state.
     */
    private val mutableState = MutableStateFlow(UiState<AccountInheritingQuery.Data2>())
    val uiState = mutableState.asStateFlow()

    fun load() {
        // A call made while the state reports loading does nothing, so repeated calls do not start
        // overlapping fetches.
        if (uiState.value.isLoading) return
        mutableState.setLoading()
        viewModelScope.launch {
            // Any exception from the query, including a response without data, ends up in
            // onFailure and becomes the error state instead of escaping the coroutine.
            runCatching {
                apolloService.fetchAccountInheriting()
            }.onSuccess {
                mutableState.setSuccess(it)
            }.onFailure {
                mutableState.setError(it)
                timber.log.Timber.d(it)
            }
        }
    }

    fun navigateToProfile() = navigator.navigateToProfile()

    fun navigateToLogin() = navigator.navigateToLogin()

    fun navigateToHelp() = navigator.navigateToHelp()

    fun navigateToTerms() = navigator.navigateToTerms()

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    fun trackScreenView() {
        screenTracker.trackScreen(AccountMigrationNoticeEvent)
    }
}

/**
 * NetworkOnly skips the normalized cache, so each load goes to the server; dataOrThrow throws when
 * the response has no data, which load turns into an error state.
 */
internal suspend fun ApolloService.fetchAccountInheriting(): AccountInheritingQuery.Data2 {
    return query(AccountInheritingQuery(), FetchPolicy.NetworkOnly).dataOrThrow()
}
