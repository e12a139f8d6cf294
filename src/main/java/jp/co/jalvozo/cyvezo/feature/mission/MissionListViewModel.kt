/*
 * Drives the mission list screen. On creation it posts a dismissed mission event and then loads
 * the mission groups on defaultDispatcher, publishing either the list through groupList or an
 * error through lastError. Redeeming a mission records an analytics event, asks the use case for
 * the bonus and reports a RedeemResult, and a posted flag lets only one request run at a time.
 * Navigation calls are forwarded to MissionActions after attachNavigator binds it to a lifecycle
 * and a NavController.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.EventListener
import app.analytics.event.MissionBonusRedeemClick
import app.analytics.event.MissionTicketSeriesTapEvent
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.MissionListUseCase
import app.mission.CompletedMission
import app.mission.Mission
import app.mission.MissionEvent
import app.mission.MissionGroup
import app.mission.MissionGroupList
import app.navigation3.requireValue
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.BaseViewModel2.NetworkListener
import app.viewmodel2.BaseViewModel2.NetworkState
import app.viewmodel2.SafeMutableLiveData
import app.viewmodel2.ViewModelLoadDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import savedstate.delegates.savedStateLiveData
import timber.log.Timber
import java.io.IOException

internal class MissionListViewModel(
  private val navigator: MissionActions,
  private val missionListUseCase: MissionListUseCase,
  private val missionEventUseCase: MissionEventUseCase,
  private val defaultDispatcher: CoroutineDispatcher,
  private val eventTracker: EventListener,
  savedStateHandle: SavedStateHandle,
): BaseViewModel2(), NetworkListener {

  // True while a redeem request is in flight; further requests are ignored.
  private var redeemPosted = false
  /**
   * Set when a redeem starts; inside this class it is cleared only through the isRedeeming setter.
   */
  private var redeeming = false

  /**
   * Also exposed as state; refresh clears it back to null.
   */
  val lastError: MutableLiveData<NetworkState> by savedStateHandle.savedStateLiveData()

  override val state: LiveData<NetworkState> get() = lastError

  private val groupListState = SafeMutableLiveData<MissionGroupList>()
  private val redeemResultsState = SafeMutableLiveData<RedeemResult>()

  val groupList get() = groupListState

  val redeemResults get() = redeemResultsState

  private val loadDelegate = ViewModelLoadDelegate(viewModelScope, savedStateHandle) {
    try {
      // The dismissed event is posted before the fetch, and an exception from either step means
      // the list is not set.
      val list = withContext(defaultDispatcher) {
        missionEventUseCase.postEvent(MissionEvent.Dismissed)
        missionListUseCase.fetchMissionGroupList()
      }
      groupList.setSafeValue(list)
    } catch (e: Exception) {
      // IOExceptions are reported as a network error and anything else as unknown, the same split
      // that redeem failures use.
      lastError.value = if (e is IOException) NetworkState.Network else NetworkState.Unknown

      Timber.d(e)
    }
  }

  val loading: LiveData<Boolean> get() = loadDelegate.loading_

  init {
    loadDelegate.startInitialLoad()
  }

  override fun retry() {
    // Runs NetworkListener's own retry before reloading the list.
    super<NetworkListener>.retry()
    loadDelegate.reload()
  }

  override fun refresh() {
    // Writes only when an error is set, so observers get no extra null emission.
    if (lastError.value != null) {
      lastError.value = null
    }
  }

  fun attachNavigator(lifecycle: LifecycleOwner, navController: NavController) {
    navigator.bind(lifecycle, navController)
  }

  fun navigateBack() {
    navigator.onDismiss()
  }

  fun navigateToMissions() {
    navigator.onRefresh()
  }

  fun onLoginBonusClick() {
    eventTracker.onEvent(MissionTicketSeriesTapEvent)
    navigator.onRetry()
  }

  var isRedeeming: Boolean
    get() = redeeming
    set(value) {
      redeeming = value
    }

  fun redeemMission(mission: Mission, parent: MissionGroup) {
    // Drops taps while a request is still running, without tracking them.
    if (redeemPosted) return

    eventTracker.onEvent(MissionBonusRedeemClick(mission.label, mission.type.code))
    redeeming = true
    postTryToRedeem(mission, parent)
  }

  private fun postTryToRedeem(mission: Mission, parent: MissionGroup) {
    // Set before launching, so a second call that arrives before the coroutine starts is already
    // rejected.
    redeemPosted = true
    viewModelScope.launch {
      try {
        val redeemed = withContext(defaultDispatcher) {
          // The count of missions ready to redeem comes from the group list that is currently
          // loaded.
          missionListUseCase.receiveBonus(mission.type, parent.expiresAt, groupList.requireValue().countReadyToRedeem())
        }
        // Only the first completed mission returned is reported.
        redeemResults.setSafeValue(RedeemResult.Success(redeemed.first()))
      } catch (e: Exception) {
        redeemResults.setSafeValue(RedeemResult.Failure(if (e is IOException) NetworkState.Network else NetworkState.Unknown))

        Timber.d(e)
      } finally {
        // Cleared on both success and failure, so later redeems are accepted again.
        redeemPosted = false
      }
    }
  }

  sealed class RedeemResult {
    data class Success(val redeemedMission: CompletedMission) : RedeemResult()
    data class Failure(val error: NetworkState) : RedeemResult()
  }
}
