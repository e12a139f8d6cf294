/*
 * A view model for a top screen. On creation it runs four startup tasks one after another, and a
 * failure in one is logged without stopping the rest. When the screen is shown it first checks for
 * a required re-agreement; otherwise it fetches the login bonus and the trial follow-up status in
 * parallel and publishes at most one event into uiState. It also moves read history when the
 * stored user id differs from the server account id. The UI observes the uiState and destinationId
 * flows, and topScreenJob keeps a second top-screen pass from starting while one is still running.
 */
package app.cyroza

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import app.usecase2.BillingConnector
import app.billing2.AppPreferences
import app.billing2.DialogExpiryStore
import app.billing2.LastReadPageRepository
import app.billing2.MissionRepository
import app.billing2.PurchaseRepository
import app.billing2.SessionStore
import app.dateformat.DateTimeFormats
import app.domain.usecase.CheckPaymentStatus
import app.domain.usecase.ReceiveLoginBonus
import app.domain.usecase.UpdateSubscriptionStatus
import app.graphql2.ApolloService
import app.logging.Logger2
import app.repository4.SeriesEpisodeRepository
import app.repository4.SeriesVolumeRepository
import app.viewmodel.Campaign
import app.viewmodel.Payment
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2
import agreement.data.AgreementRepository
import time2.ZoneIds
import java.io.IOException
import java.time.Clock
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * The primary constructor takes an explicit IO dispatcher, so the dispatcher that runs the
 * read-history work can be chosen by the caller.
 */
class CyroZa(
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val clock: Clock,
    private val updateSubscriptionStatus: UpdateSubscriptionStatus,
    private val retryPurchasePoint: BillingConnector,
    private val checkPaymentStatus: CheckPaymentStatus,
    private val preferencesRepository: AppPreferences,
    private val missionRepository: MissionRepository,
    private val loginBonusRepository: DialogExpiryStore,
    private val receiveLoginBonus: ReceiveLoginBonus,
    private val vouchersRepository: PurchaseRepository,
    private val remoteConfigRepository: SessionStore,
    private val authenticationRepository: AuthRepository,
    private val readEpisodeRepository: SeriesEpisodeRepository,
    private val readVolumeRepository: SeriesVolumeRepository,
    private val lastReadPageRepository: LastReadPageRepository,
    private val apolloService: ApolloService,
    private val agreementRepository: AgreementRepository
) : BaseViewModel2() {

    /**
     * This constructor fills ioDispatcher with Dispatchers.IO, so callers pass only the default
     * dispatcher.
     */
    constructor(
        defaultDispatcher: CoroutineDispatcher,
        clock: Clock,
        updateSubscriptionStatus: UpdateSubscriptionStatus,
        retryPurchasePoint: BillingConnector,
        checkPaymentStatus: CheckPaymentStatus,
        preferencesRepository: AppPreferences,
        missionRepository: MissionRepository,
        loginBonusRepository: DialogExpiryStore,
        receiveLoginBonus: ReceiveLoginBonus,
        vouchersRepository: PurchaseRepository,
        remoteConfigRepository: SessionStore,
        authenticationRepository: AuthRepository,
        readEpisodeRepository: SeriesEpisodeRepository,
        readVolumeRepository: SeriesVolumeRepository,
        lastReadPageRepository: LastReadPageRepository,
        apolloService: ApolloService,
        agreementRepository: AgreementRepository
    ) : this(
        defaultDispatcher,
        Dispatchers.IO,
        clock,
        updateSubscriptionStatus,
        retryPurchasePoint,
        checkPaymentStatus,
        preferencesRepository,
        missionRepository,
        loginBonusRepository,
        receiveLoginBonus,
        vouchersRepository,
        remoteConfigRepository,
        authenticationRepository,
        readEpisodeRepository,
        readVolumeRepository,
        lastReadPageRepository,
        apolloService,
        agreementRepository
    )

    /**
     * The clock is rezoned once, on first use. Every "now" taken from zonedClock is in
     * ZoneIds.tokyoZone, so same-day comparisons use that zone's calendar.
     */
    private val clockLazy = lazy { clock.withZone(ZoneIds.tokyoZone) }

    private val zonedClock: Clock
        get() = clockLazy.value

    /**
     * This holds the running top-screen pass. It is used only to skip a call to onTopScreenShown
     * while a pass is still active.
     */
    private var topScreenJob: Job? = null

    val hasMissionNotification: LiveData<Boolean> =
        preferencesRepository.observeHasMissionNotification.asLiveData()

    /**
     * It stays null until the first event. Each value is wrapped in Event2 before it is stored.
     */
    private val uiState = MutableStateFlow<Event2<TopEvent>?>(null)

    private val destinationId = MutableStateFlow<Int?>(null)

    /**
     * Each step waits for the previous one to finish. Because each step has its own runCatching, a
     * failure in an earlier step is only reported and the later steps still run.
     */
    init {
        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    updateSubscriptionStatus.execute()
                }
            }.onFailure { error -> reportError(error) }
            runCatching {
                withContext(defaultDispatcher) {
                    retryPurchasePoint.connect()
                }
            }.onFailure { error -> reportError(error) }
            runCatching {
                withContext(defaultDispatcher) {
                    checkPaymentStatus.check()
                }
            }.onFailure { error -> reportError(error) }
            runCatching {
                withContext(defaultDispatcher) {
                    remoteConfigRepository.fetch()
                }
            }.onFailure { error -> reportError(error) }
        }
    }

    /**
     * It returns false if the dialog has never been shown. Otherwise it returns true when there is
     * no expiry date or the expiry is at or before dialogShownAt. For example, with the dialog
     * shown at 10:00, an expiry of 09:00 gives true, 11:00 gives false, and null gives true,
     * because null != false.
     */
    fun isLoginBonusClaimable(): Boolean {
        val dialogShownAt = loginBonusRepository.dialogShownAt ?: return false
        return vouchersRepository.getExpiryDate()
            ?.let { it <= dialogShownAt } != false
    }

    fun observeDestinationId(): StateFlow<Int?> = destinationId.asStateFlow()

    fun observeUiState(): StateFlow<Event2<TopEvent>?> = uiState.asStateFlow()

    fun shouldShowStartPage(): Boolean = !preferencesRepository.isStartPageShown

    fun isMissionAvailable(): Boolean = missionRepository.isMissionFeatureEnabled

    fun isMissionListShown(): Boolean = preferencesRepository.isMissionListShown

    fun onTopScreenShown() {
        // Repeated calls do nothing while a pass is running. Once that pass has completed, the
        // next call starts a new one.
        if (topScreenJob?.isActive == true) return
        topScreenJob = viewModelScope.launch {
            if (handleRequiredAgreement()) return@launch
            resolvePromotionalMessage()
        }
    }

    fun setMissionListShown(value: Boolean) {
        preferencesRepository.isMissionListShown = value
    }

    fun setDestinationId(destinationId: Int) {
        // The qualifier is needed because the parameter shadows the flow property of the same
        // name.
        this@CyroZa.destinationId.update { destinationId }
    }

    /**
     * The work happens only when the auth record asks for a user-id update and the server
     * account's databaseId differs from the stored id. A failed auth lookup is logged at debug
     * level, and a failed account fetch ends the work silently.
     */
    fun updateUserIdIfNeeded() {
        viewModelScope.launch {
            val authentication = runCatching {
                authenticationRepository.find().await()
            }.onFailure { error -> Logger2.d(error) }
                .getOrNull()

            authentication ?: return@launch
            if (!authentication.isUserIdUpdateRequired) return@launch

            val userAccount = runCatching {
                apolloService.fetchUserAccount()
            }.getOrNull()

            userAccount ?: return@launch
            // When the ids already match there is nothing to move, so the remaining server and
            // database work is skipped.
            if (authentication.userId.code == userAccount.databaseId) return@launch

            runCatching {
                val newAuthentication = authenticationRepository
                    .getUserAccount(userAccount.databaseId)
                    .await()
                // The new auth record is fetched first, because all three operations need both the
                // old and the new user id. A failure in any step inside this runCatching,
                // including any of the three, is caught here and logged as a warning.
                withContext(ioDispatcher) {
                    // The three repository operations run concurrently on the IO dispatcher. The
                    // block returns only after all of them complete.
                    awaitAll(
                        async {
                            readEpisodeRepository.deleteBetween(
                                authentication.userId,
                                newAuthentication.userId
                            ).await()
                        },
                        async {
                            readVolumeRepository.deleteBetween(
                                authentication.userId,
                                newAuthentication.userId
                            ).await()
                        },
                        async {
                            lastReadPageRepository.markPagesRangeRead(
                                authentication.userId,
                                newAuthentication.userId
                            ).await()
                        }
                    )
                }
            }.onFailure { error ->
                Logger2.w(error)
            }
        }
    }

    /**
     * It returns true only after publishing RequireReAgreement, so the caller skips the
     * promotional messages. A null version or a failure returns false.
     */
    private suspend fun handleRequiredAgreement(): Boolean {
        val requiredVersion = runCatching {
            agreementRepository.checkRequiredAgreementIfLoggedIn()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            reportError(error)
        }.getOrNull() ?: return false

        uiState.update { Event2.of(TopEvent.RequireReAgreement(requiredVersion)) }
        return true
    }

    /**
     * IO failures are logged as warnings. Every other error is logged at debug level.
     */
    private fun reportError(it: Throwable) {
        if (it is IOException) Logger2.w(it) else Logger2.d(it)
    }

    private suspend fun resolveLoginBonusEvent(
        result: Result<Pair<Payment?, Campaign?>>?,
        now: ZonedDateTime
    ): Event2<TopEvent>? {
        // A null result, meaning the bonus was skipped for the day, or a failed result returns
        // before anything is stored.
        val (payment, campaign) = result?.getOrNull() ?: return null

        // The shown time is recorded for every successful receive, even when no event follows.
        // isLoginBonusClaimable reads this value.
        loginBonusRepository.dialogShownAt = now
        if (payment == null || !payment.isPaid || campaign == null) return null

        // The hidden-expiry time is set to now. The value read back from the observed flow then
        // decides shouldShowDialog, and if reading it fails, now is used instead.
        loginBonusRepository.dialogHiddenExpiredAt = now
        val dialogHiddenExpiredAt = runCatching {
            loginBonusRepository.observeDialogHiddenExpiredAt().first()
        }.getOrNull() ?: now

        // The end date is one second before the campaign starts. For example, a campaign that
        // starts at midnight shows the previous day's date.
        val expirationDate = campaign.startDate
            .minusSeconds(1)
            .format(DateTimeFormats.dateFormatter)
        val shouldShowDialog = dialogHiddenExpiredAt <= now
        return Event2.of(
            TopEvent.LoginBonusReceived(
                shouldShowDialog = shouldShowDialog,
                title = campaign.title,
                number = payment.number,
                type = payment.type,
                amount = payment.amount,
                endAtString = expirationDate
            )
        )
    }

    /**
     * Both fetches start at once on the same now. The login bonus takes priority: if it yields an
     * event, the trial request is cancelled and its result is never shown.
     */
    private suspend fun resolvePromotionalMessage() {
        coroutineScope {
            val now = ZonedDateTime.now(zonedClock)
            val loginBonusDeferred = async {
                val hiddenAt = loginBonusRepository.dialogHiddenExpiredAt
                // The bonus is not requested again on the day the dialog was hidden.
                if (hiddenAt?.isSameDate(now) == true) {
                    null
                } else {
                    runCatching { receiveLoginBonus.receive() }
                }
            }
            val trialStatusDeferred = async {
                runCatching {
                    apolloService.fetchTrialFollowUpType()
                }
            }

            // This await suspends until the bonus request finishes, while the trial request keeps
            // running alongside it.
            val loginBonusEvent = resolveLoginBonusEvent(loginBonusDeferred.await(), now)
            if (loginBonusEvent != null) {
                uiState.update { loginBonusEvent }
                trialStatusDeferred.cancel()
                return@coroutineScope
            }

            // This is reached only when there is no login-bonus event, so the trial follow-up is
            // the only event this pass can publish.
            resolveTrialFollowUp(trialStatusDeferred.await())
        }
    }

    private suspend fun resolveTrialFollowUp(
        result: Result<String?>
    ) {
        // A null type publishes nothing. A non-null type publishes TrialFollowUpReady before it is
        // marked on the server, so a failed mark is only logged and the event stays published.
        result.onSuccess { trialFollowUpType ->
            if (trialFollowUpType != null) {
                uiState.update {
                    Event2.of(TopEvent.TrialFollowUpReady)
                }
                runCatching {
                    apolloService.markTrialFollowUp(trialFollowUpType)
                }.onFailure { e ->
                    Logger2.e(e, "Failed to mark trial follow-up")
                }
            }
        }.onFailure { e ->
            Logger2.e(e, "Failed to load trial follow-up status")
        }
    }
}
