/*
 * Drives the my page screen: it keeps a Loaded/Loading state from a watched Apollo query, a
 * one-shot re-agreement event and a sign-up promotion flag, and forwards clicks to the navigator
 * and the event tracker. The query watch starts at construction and again on each emission from
 * the viewer state stream, and each restart cancels the previous watch job. The agreement check
 * runs when the screen is shown, and its result reaches the UI as an Event. The starting tab comes
 * from the preferences and the first launch time.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.account.usecase.ViewerStateStream
import agreement.data.AgreementRepository
import app.analytics.event.EventListener
import app.analytics.event.MyListBonusBanner
import app.analytics.event.MypageSignUpPromoHideEvent
import app.analytics.event.MypageSignUpPromoSignUpEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.graphql2.ApolloService
import java.io.IOException
import java.time.Instant
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.billing2.AppPreferences
import app.billing2.SyncStatus
import savedstate.delegates.savedStateDelegate
import app.mypage.MyPageTab
import time2.ZoneIds
import app.viewmodel2.Event2 as Event

internal class MyPageViewModel(
    private val apolloService: ApolloService,
    private val observeAuthenticationUpdate: ViewerStateStream,
    private val preferencesRepository: AppPreferences,
    private val signUpPromotionRepository: SyncStatus,
    private val eventTracker: EventListener,
    private val navigator: EventMeta,
    private val agreementRepository: AgreementRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * screenJob keeps agreement checks from overlapping, and watchJob holds the only query watch
     * allowed to write the state.
     */
    private var screenJob: Job? = null
    private var watchJob: Job? = null
    private val mutableState = MutableStateFlow<PageState>(PageState.Failed)
    val state = mutableState.asStateFlow()

    private val mutableRequiredAgreement = MutableStateFlow<Event<MyPageEvent>?>(null)
    val requiredAgreement = mutableRequiredAgreement.asStateFlow()

    /**
     * With SharingStarted.Lazily the repository is not observed until the first collector, so the
     * value stays false until then.
     */
    val showSignUpPromotion: StateFlow<Boolean> = signUpPromotionRepository
        .observeActive()
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Only Loaded states count, so Loading keeps the last count; a Loaded state with null data or
     * a null account gives 0.
     */
    val badgeCount: StateFlow<Int> = state
        .filterIsInstance<PageState.Loaded>()
        .map { it.data?.userAccount?.signUpBonusPointForApp ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Kept in the SavedStateHandle, so the value survives process recreation and is false on a
     * fresh start.
     */
    var isTabSelectedWhenInitialized: Boolean by savedStateHandle.savedStateDelegate(defaultValue = false)

    /**
     * The first watch starts here, and the account collector can restart it for each emitted
     * viewer state.
     */
    init {
        watchMyList()
        observeAccount()
    }

    private fun observeAccount() {
        viewModelScope.launch {
            observeAuthenticationUpdate.states.collect {
                watchMyList()
            }
        }
    }

    private fun watchMyList() {
        val modifiedSnapshot = state.value
        // A call made while loading does nothing, so account updates that arrive during a load do
        // not start a second watch.
        if (modifiedSnapshot.isLoading()) return

        mutableState.value = PageState.Loading

        // The old watch is cancelled first so it cannot overwrite the state produced by the new
        // one.
        watchJob?.cancel()
        watchJob = apolloService.watchData()
            .map {
                // Carry over the mission info of the currently loaded data
                val latestMissionInfo = mutableState.value.loadedDataOf?.userAccount?.mylistMissionInfo
                it.withMyListMissionInfo(latestMissionInfo)
            }
            .onEach {
                mutableState.value = PageState.Loaded(data = it)
            }.catch {
                Logger2.error(it)
                mutableState.value = PageState.Loaded()
            }.launchIn(viewModelScope)
    }

    private suspend fun handleRequiredAgreement() {
        val agreement = runCatching {
            agreementRepository.checkRequiredAgreementIfLoggedIn()
        }.onFailure { error ->
            if (error is CancellationException) throw error

            // Network failures are logged as warnings and all other failures as errors.
            if (error is IOException) {
                Logger2.warn(error)
            } else {
                Logger2.error(error)
            }
        }.getOrNull() ?: return

        // Wrapping the result in an Event lets onScreenShown see when the UI has consumed it.
        mutableRequiredAgreement.update {
            Event(MyPageEvent.RequireReAgreement(agreement))
        }
    }

    fun onBackFromMyListBonus() {
        viewModelScope.launch {
            // A failed cache read is ignored and leaves the current state unchanged.
            runCatching { apolloService.fetchCache() }
                .onSuccess { mutableState.value = PageState.Loaded(data = it) }
        }
    }

    fun onScreenShown() {
        if (screenJob?.isActive == true) return
        // No new check starts while a re-agreement event is still waiting to be consumed.
        if (mutableRequiredAgreement.value?.isConsumed == false) return

        screenJob = viewModelScope.launch { handleRequiredAgreement() }
    }

    fun onPrimaryActionClick() {
        navigator.goToMyListBonus()
        eventTracker.onEvent(MyListBonusBanner)
    }

    fun navigateToNext() = navigator.goToNext()
    fun navigateToAccount() = navigator.goToAccount()

    fun onSecondaryActionClick() {
        navigator.goToSignUp()
        eventTracker.onEvent(MypageSignUpPromoSignUpEvent)
    }

    fun saveLastShownTab(value: MyPageTab) {
        preferencesRepository.lastShownMyPageTab = value
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) = navigator.bindNavigation(lifecycle, navController)

    fun dismissSignUpPromotion() {
        viewModelScope.launch {
            // The hide event is sent only after reset returns without an exception.
            signUpPromotionRepository.reset()
            eventTracker.onEvent(MypageSignUpPromoHideEvent)
        }
    }

    fun getInitialTab(): MyPageTab {
        // A saved tab always takes priority over the first-launch rule.
        preferencesRepository.lastShownMyPageTab?.let { return it }

        // Users whose first launch was before 2021-04-26 10:00 start on the my list tab
        val firstLaunchedAt = preferencesRepository.firstLaunchedAt
        // Instant.MIN is excluded from the comparison, so it leads to Recommend.
        if (firstLaunchedAt != Instant.MIN && firstLaunchedAt < ZonedDateTime.of(2021, 4, 26, 10, 0, 0, 0, ZoneIds.tokyoZone).toInstant()) {
            return MyPageTab.MyList
        }

        return MyPageTab.Recommend
    }

    /** The sign-up promotion banner's register button. */
    fun selectSignUp() = onSecondaryActionClick()
}
