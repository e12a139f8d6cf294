/*
 * Loads the current login bonus period into a state flow for the dialog and passes the dialog's
 * button actions on to analytics and to the store that hides the dialog. Loading starts in init,
 * and uiState stays null until a load succeeds.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import app.analytics.event.DismissForThisPeriodButtonTap
import app.analytics.event.EventListener
import app.analytics.event.LoginBonusDismiss
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.billing2.DialogExpiryStore
import app.domain.usecase.LoadCurrentLoginBonusPeriod

internal class LoginBonusDialogViewModel(
    private val loadCurrentLoginBonusPeriod: LoadCurrentLoginBonusPeriod,
    private val screenTracker: ScreenTracker,
    private val eventTracker: EventListener,
    private val loginBonusRepository: DialogExpiryStore
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<LoginBonusPeriod?>(null)

    val uiState: StateFlow<LoginBonusPeriod?> = mutableUiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        load()
    }

    fun load() {
        // Skips a new load while one is still running, so repeated calls don't race to write the
        // state; a finished or never-started job lets load run again.
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch {
            // Any throwable from the use case, cancellation included, is logged rather than
            // thrown; on failure uiState keeps its previous value, which is null on the first
            // load.
            runCatching { loadCurrentLoginBonusPeriod.load() }
                .onSuccess { mutableUiState.value = LoginBonusPeriod.create(it) }
                .onFailure { Timber.e(it) }
        }
    }

    /**
     * Does nothing until a period has loaded. The analytics event is sent first, then the dialog
     * is hidden until the period ends.
     */
    fun onClickDismissForThisTermButton() {
        val period = mutableUiState.value ?: return
        eventTracker.onEvent(DismissForThisPeriodButtonTap(period.title))
        viewModelScope.launch {
            // hideDialog runs in a launched coroutine, so this method returns before the store has
            // written the end date.
            loginBonusRepository.hideDialog(period.endDate)
        }
    }

    fun onDismissClick() {
        eventTracker.onEvent(LoginBonusDismiss)
    }

    fun onCloseClick() {
        screenTracker.trackScreen(ScreenRoute.LoginBonusRoute)
    }
}
