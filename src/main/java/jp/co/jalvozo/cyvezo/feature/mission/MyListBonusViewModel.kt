/*
 * Drives the mylist bonus screen: it exposes a UiState of MylistBonusState, fills it from a
 * watched GraphQL query, claims mission rewards by mutation and reports analytics. Watching starts
 * in init, so the state becomes loading at construction and then success for each emission.
 * Failures from the query and from reward claims go into the same error state.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.EventListener
import app.analytics.event.ReceiveRewardButtonTap
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.graphql2.ApolloService
import app.graphql2.MylistBonusQuery
import app.graphql2.ReceiveMylistMissionRewardMutation
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import app.viewmodel.Offer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.apollographql.apollo.cache.normalized.FetchPolicy

class MyListBonusViewModel(
    private val apolloService: ApolloService,
    private val eventTracker: EventListener,
    private val screenTracker: ScreenTracker
) : ViewModel() {

    private val mutableState: MutableStateFlow<UiState<MylistBonusState>> =
        MutableStateFlow(UiState())
    val state: StateFlow<UiState<MylistBonusState>> = mutableState.asStateFlow()

    init {
        watch()
    }

    private fun watch() {
        mutableState.setLoading()

        // NetworkFirst tries the network before cached data; fromResponse throws when the user has
        // no complete mission.
        apolloService.watch(MylistBonusQuery(), FetchPolicy.NetworkFirst)
            .onEach { response ->
                val missionInfo = MylistBonusState.fromResponse(
                    response.dataOrThrow().userAccount.mylistMissionInfo
                )
                mutableState.setSuccess(missionInfo)
            }
            .catch { e ->
                mutableState.setError(e)
            }
            .launchIn(viewModelScope)
    }

    fun receiveReward(mission: Offer) {
        viewModelScope.launch {
            try {
                val mutation = ReceiveMylistMissionRewardMutation(mission.symbol)
                val response = apolloService.mutation(mutation)
                // Called only for its throw on error responses, so the event is logged only after
                // a successful claim.
                response.dataOrThrow()
                // map gives null for types without an analytics value, which skips the event; a
                // successful claim does not change the state.
                map(mission.status)?.let { rewardType ->
                    val event = ReceiveRewardButtonTap(rewardType)
                    eventTracker.onEvent(event)
                }
            } catch (e: Throwable) {
                mutableState.setError(e)
            }
        }
    }

    fun trackScreen() {
        screenTracker.trackScreen(ScreenRoute.MlBonusMissionRoute)
    }
}
