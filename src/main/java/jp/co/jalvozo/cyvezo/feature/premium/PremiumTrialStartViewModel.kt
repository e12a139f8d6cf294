/*
 * Starts the premium trial through ApolloService and reports the result two ways. uiState holds
 * the loading flag and the last error, while one-shot events go through conflated channels exposed
 * as flows: trialEvents on success and errors, as GigaException, on failure. Both button taps are
 * logged to the analytics listener.
 */
package jp.co.jalvozo.cyvezo.feature.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.EventListener
import app.analytics.event.MagazineTrialCloseButtonEvent
import app.analytics.event.MagazineTrialStartButtonEvent
import app.graphql2.ApolloService
import app.view.LoadingState
import app.view.UiState
import app.view.setLoading
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PremiumTrialStartViewModel(
    private val apolloService: ApolloService,
    private val eventTracker: EventListener
) : ViewModel() {
    private val uiStateMutable = MutableStateFlow(UiState<Unit>())

    /** 画面の状態 */
    val uiState = uiStateMutable.asStateFlow()

    /**
     * CONFLATED keeps only the latest unreceived event, so send never suspends, and an event sent
     * before anyone collects is still delivered later; receiveAsFlow hands each event to just one
     * collector.
     */
    private val trialEventChannel = Channel<Unit>(Channel.CONFLATED)

    /** 無料トライアル受付完了イベント */
    val trialEvents = trialEventChannel.receiveAsFlow()

    private val errorEventChannel = Channel<GigaException>(Channel.CONFLATED)

    /** エラーイベント */
    val errors = errorEventChannel.receiveAsFlow()

    /** [閉じる] を押した場合のイベントを送信するためのコールバック */
    fun onCloseClick() {
        eventTracker.onEvent(MagazineTrialCloseButtonEvent)
    }

    /**
     * 無料トライアルを開始します。
     *
     * 画面の状態は [uiState] から取得できます。
     * 結果のイベントは [trialEvents], エラーは [errors] 経由で受け取ります。
     *
     * @see errors
     * @see trialEvents
     * @see uiState
     */
    fun startTrial() {
        // The tap is logged before the loading check, so taps while a request is running are still
        // counted.
        eventTracker.onEvent(MagazineTrialStartButtonEvent)
        // Returns early while a request is running, so repeated taps do not start a second
        // mutation.
        if (uiStateMutable.value.isLoading) return
        uiStateMutable.setLoading()

        viewModelScope.launch {
            // runCatching turns any exception thrown by the mutation into the onFailure branch
            // instead of crashing the coroutine.
            runCatching { apolloService.startTrialPromotion() }
                .onSuccess {
                    uiStateMutable.update {
                        it.copy(
                            loadingState = LoadingState.NotLoading,
                            error = null
                        )
                    }
                    // The state is updated before the event is sent, so a collector that reacts to
                    // the event already sees loading cleared.
                    trialEventChannel.send(Unit)
                }
                .onFailure { e ->
                    uiStateMutable.update {
                        it.copy(
                            loadingState = LoadingState.NotLoading,
                            error = e
                        )
                    }
                    // uiState keeps the raw throwable, while collectors of errors receive it
                    // converted to GigaException.
                    errorEventChannel.send(GigaException.fromThrowable(e))
                }
        }
    }
}
