package jp.co.jalvozo.cyvezo.feature.agreement

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import agreement.data.AgreementRepository
import app.viewmodel2.BaseViewModel2
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for the agreement screen. Records the agreement for the given version on submit
 * and emits [submitEvents] on success or [errorEvents] on failure.
 */
@StabilityInferred(parameters = 0)
internal class AgreementViewModel(
    savedStateHandle: SavedStateHandle,
    private val agreementRepository: AgreementRepository,
) : BaseViewModel2() {
    /**
     * Read once at construction. If "version" is missing, this throws, so the view model cannot be
     * created without it.
     */
    private val version: String =
        savedStateHandle.get<String>("version")
            ?: error("AgreementActivity must be started with EXTRA_VERSION")

    private val _state: MutableStateFlow<AgreementUiState> =
        MutableStateFlow(
            AgreementUiState(
                // A missing or unknown mode falls back to INITIAL.
                mode = savedStateHandle.get<String>("mode")
                    ?.let { mode -> runCatching { AgreementType.valueOf(mode) }.getOrNull() }
                    ?: AgreementType.INITIAL,
            ),
        )

    /** Snapshot of the current agreement screen state; never emits one-shot events. */
    val uiState: StateFlow<AgreementUiState> = _state.asStateFlow()

    /**
     * CONFLATED keeps only the newest undelivered event. Send never suspends, and an event sent
     * before the UI starts collecting is held until it does.
     */
    private val submitChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    /** Fires once after the agreement has been recorded successfully. */
    val submitEvents: Flow<Unit> = submitChannel.receiveAsFlow()

    private val errorChannel: Channel<GigaException> = Channel(Channel.CONFLATED)

    /** Fires when recording the agreement has failed. */
    val errorEvents: Flow<GigaException> = errorChannel.receiveAsFlow()

    fun onTapSubmit() {
        val current = _state.value
        // A second tap during a request in flight, or while no agreement is required, does
        // nothing.
        if (current.isSubmitting || !current.termsConfirmed) return
        _state.update { it.copy(isSubmitting = true) }
        viewModelScope.launch {
            runCatching { agreementRepository.recordAgreement(version) }
                .onSuccess { submitChannel.send(Unit) }
                .onFailure { cause ->
                    Timber.e(cause, "Failed to record agreement on submit")
                    errorChannel.send(GigaException.fromThrowable(cause))
                }
            // Runs after both success and failure, so submitting is always cleared once the
            // request finishes.
            _state.update { it.copy(isSubmitting = false) }
        }
    }

    fun showError() {
        // Setting termsConfirmed lets a later onTapSubmit pass its guard.
        _state.update { it.copy(termsConfirmed = true) }
    }

    /** The terms were opened, which counts as having read them. */
    fun onOpenTermsOfUse() {
        _state.update { it.copy(termsConfirmed = true) }
    }

    companion object
}
