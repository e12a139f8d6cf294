/*
 * Drives the premium screen. It loads the account and the trial promotion status in parallel,
 * picks the page to show, and then runs a follow-up check. That check either raises a re-agreement
 * event or fires a one-time thanks event. onLoad stores its job in refreshJob, and
 * launchScreenShownCheck joins that job before reading pendingThanks. Page and processing state
 * are StateFlows; thanks and errors go through conflated channels, and re-agreement goes through
 * uiState.
 */
package com.torritor.cyvezo.presentation.premium.view

import agreement.data.AgreementRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.usecase.ContentLoader
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.graphql2.ApolloService
import app.viewmodel2.Event2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import java.io.IOException
import java.util.concurrent.CancellationException
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import jp.co.jalvozo.cyvezo.domain.model.exception.NetworkException
import jp.co.jalvozo.cyvezo.domain.model.exception.NetworkNotAvailableException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.logging.Logger2

class PremiumViewModel(
  loadMyAccount: ContentLoader,
  private val apolloService: ApolloService,
  private val agreementRepository: AgreementRepository,
  private val ioDispatcher: CoroutineDispatcher,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Job of the pending follow-up check; while it is active, reloadIfNeeded does nothing.
   */
  private var loadJob: Job? = null
  /**
   * Most recent onLoad job, which each follow-up check joins before it reads pendingThanks.
   */
  private var refreshJob: Job? = null
  /**
   * Set only when a non-premium account is Eligible for the trial, and cleared by
   * emitPendingThanks, so thanks fires at most once per load.
   */
  private var pendingThanks = false

  // アカウント読み込み
  private val loadMyAccountUseCase = loadMyAccount
  private val _pageStateFlow = MutableStateFlow(PremiumPage.Initialized)
  val pageStateFlow = _pageStateFlow.asStateFlow()
  val pageState: StateFlow<PremiumPage> get() = pageStateFlow
  /**
   * CONFLATED keeps only the latest unsent value; the screen collects these again on each start.
   */
  private val _thanksEventFlow = Channel<Unit>(Channel.CONFLATED)
  val thanksEvents: Flow<Unit> = _thanksEventFlow.receiveAsFlow()
  private val _errorEventFlow = Channel<GigaException>(Channel.CONFLATED)
  val errorEvents: Flow<GigaException> = _errorEventFlow.receiveAsFlow()

  private val _processing = MutableStateFlow(false)

  val processing: StateFlow<Boolean> = _processing.asStateFlow()

  init {
    onLoad()
  }

  fun setPremium(isPremium: Boolean) {
    _pageStateFlow.update {
      if (isPremium) PremiumPage.PremiumTop else PremiumPage.StartPage
    }
  }

  /**
   * The first load from init uses CacheFirst and starts no follow-up check; that waits for
   * reloadIfNeeded. A refresh goes to the network and shows processing. It also cancels any
   * running check and replaces it with one that joins this job.
   */
  fun onLoad(isRefresh: Boolean = false) =
    viewModelScope.launch {
      if (isRefresh) {
        _processing.update { true }
      }
      val fetchPolicy =
        if (isRefresh) {
          FetchPolicy.NetworkOnly
        } else {
          FetchPolicy.CacheFirst
        }
      val accountResultDeferred =
        async(ioDispatcher) {
          runCatching { loadMyAccountUseCase.load().await() }
        }
      val trialStatusDeferred =
        async {
          // A failure here becomes null and counts as not Eligible, so only the account result can
          // raise an error.
          runCatching { apolloService.fetchTrialPromotionStatus(fetchPolicy) }
        }
      val accountResult = accountResultDeferred.await()
      val trialStatusResult = trialStatusDeferred.await().getOrNull()
      accountResult.onSuccess {
        if (it.isPremiumAccount) {
          _pageStateFlow.update { PremiumPage.PremiumTop }
          pendingThanks = false
        } else {
          if (trialStatusResult == PremiumTrialPromotionStatus.Eligible) {
            _pageStateFlow.update { PremiumPage.StartPage }
            pendingThanks = true
          } else {
            _pageStateFlow.update { PremiumPage.StartPage }
            pendingThanks = false
          }
        }
      }
      // Any account failure clears pendingThanks and sends the mapped error; only the network
      // cases listed also switch the page to OfflineTop.
      accountResult.exceptionOrNull()?.let { accountThrowable ->
        pendingThanks = false
        when (val myAccountException = GigaException.fromThrowable(accountThrowable)) {
          is NetworkException, NetworkNotAvailableException -> {
            _pageStateFlow.update { PremiumPage.OfflineTop }
            _errorEventFlow.send(myAccountException)
          }
          else -> {
            _errorEventFlow.send(myAccountException)
          }
        }
      }
      if (isRefresh) {
        _processing.update { false }
      }
    }.also { job ->
      refreshJob = job
      if (isRefresh) {
        loadJob?.cancel()
        loadJob = launchScreenShownCheck(job)
      }
    }

  /**
   * Example: after a refresh has finished, with no check running and uiState still null, this
   * joins the completed refreshJob at once and runs the check.
   */
  fun reloadIfNeeded() {
    val currentLoadJob = loadJob
    if (currentLoadJob?.isActive == true) return
    // Skip while an unconsumed event is still pending.
    val currentUiState = _uiState.value
    if (currentUiState == null || currentUiState.isConsumed) {
      loadJob = launchScreenShownCheck(refreshJob)
    }
  }

  fun showThanksPage() {
    _pageStateFlow.update { PremiumPage.ThanksPage }
  }

  private val _uiState = MutableStateFlow<Event2<FinishReadingSection>?>(null)

  val uiState = _uiState.asStateFlow()

  private fun launchScreenShownCheck(load: Job?): Job {
    return viewModelScope.launch {
      load?.join()
      if (handleRequiredAgreement()) return@launch
      emitPendingThanks()
    }
  }

  /**
   * Returns true only when a required agreement came back, after publishing it as a
   * RequireReAgreement event. A failed check is logged, as a warning for IOException and as an
   * error otherwise, and counts as nothing required. Cancellation is rethrown because runCatching
   * would otherwise swallow it.
   */
  private suspend fun handleRequiredAgreement(): Boolean {
    val checkResult = runCatching { agreementRepository.checkRequiredAgreementIfLoggedIn() }
    val checkException = checkResult.exceptionOrNull()
    if (checkException != null) {
      if (checkException is CancellationException) throw checkException
      if (checkException is IOException) {
        Logger2.warn(checkException)
      } else {
        Logger2.error(checkException)
      }
    }
    val requiredAgreement = checkResult.getOrNull() ?: return false
    _uiState.update {
      Event2.of(FinishReadingSection.RequireReAgreement(requiredAgreement))
    }
    return true
  }

  private fun emitPendingThanks() {
    if (!pendingThanks) return
    pendingThanks = false
    // On the conflated channel this send never waits, and it replaces any unread earlier value.
    _thanksEventFlow.trySend(Unit)
  }
}
