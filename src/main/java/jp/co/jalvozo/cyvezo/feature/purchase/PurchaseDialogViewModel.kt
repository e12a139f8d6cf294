package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import app.viewmodel2.SafeMutableLiveData
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import datetime.toDateTimeString
import app.graphql2.ApolloService
import app.graphql2.PurchaseEpisodeViaEventTicketMutation
import app.graphql2.PurchaseEpisodeViaEventTicketMutation.Data.PurchaseEpisodeViaEventTicket.ReadableProduct.Companion.asEpisode
import app.graphql2.PurchaseEpisodeViaTicketMutation
import app.graphql2.PurchaseEpisodeViaTicketMutation.Data.PurchaseEpisodeViaTicket.ReadableProduct.Companion.asEpisode
import app.graphql2.PurchaseModalQuery
import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery
import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data.Node.Companion.asEpisode
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.core.purchase.PurchaseErrorType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.domain.usecase.MissionEventUseCase
import app.mission.MissionEvent
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import product.ProductInfo
import product.ProductType
import productinfo.productIdOf
import app.usecase2.ProductFetcher
import purchaserecord.PurchaseRepository
import repository.PurchaseRepository as BillingPurchaseRepository
import app.billing2.SyncStatus
import rt.a_2
import jp.co.jalvozo.cyvezo.feature.purchase.SeriesTicket
import app.analytics.event.AddMyListButtonTapped
import app.analytics.event.EventListener
import app.analytics.event.RemoveMyListButtonTapped
import app.analytics.event.SignUpButtonTapped
import util.exhaustive
import voucher.PointSummary
import app.common.strings.Vouchers
import app.cyvezo.schema.LoginBonusType
import app.viewmodel.Subscription

class PurchaseDialogViewModel(
    private val product: Product,
    private val vouchersRepository: BillingPurchaseRepository,
    private val purchaseProduct: ProductFetcher,
    private val missionEventUseCase: MissionEventUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val apolloService: ApolloService,
    private val purchaseRepository: PurchaseRepository,
    private val addSeriesToMyList: SeriesLoader,
    private val removeSeriesFromMyList: SeriesReader,
    signUpPromotionRepository: SyncStatus,
    private val eventTracker: EventListener,
) : BaseViewModel<PurchaseDialogViewModel.UiEvent>() {
    private var pendingAction: (() -> Unit)? = null
    private var containsPurchasedData = false

    /**
     * Starts true because load() is launched from init.
     */
    val isLoading = SafeMutableLiveData(true)
    val productName = product.name
    val imageUriTemplate = product.thumbnailUriTemplate
    val productCode = product.id.code
    private val userPointInfo = product.purchaseInfo
    private val mutableState = MutableStateFlow<PurchaseDialogState?>(null)
    val state: StateFlow<PurchaseDialogState?> = mutableState.asStateFlow()

    /**
     * Holds false until the repository emits.
     */
    private val promotionEnabled = signUpPromotionRepository
        .observeActive()
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = false)

    /**
     * This flow keeps no replay, so only collectors already running receive an emitted value. The
     * eager stateIn collectors below are declared before init, so they are launched before load()
     * emits.
     */
    private val ticketChannel = MutableSharedFlow<Vouchers>()
    private val ticketInfoState = MutableStateFlow<PurchaseModalQuery.Data?>(null)

    val purchaseAction: StateFlow<PurchaseAvailability?> = ticketChannel
        .map { it.toPurchaseAvailability(userPointInfo) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    val purchaseTicketInfo: StateFlow<TicketState?> = combine(
        ticketChannel,
        ticketInfoState.filterNotNull()
    ) { vouchers, data ->
        val seriesTicketData = data.episode?.series?.seriesTicket
            ?: return@combine TicketState.NoEventTicket
        val seriesTicket = SeriesTicket(
            seriesTicketData.chargedAt.toDateTimeString(),
            seriesTicketData.remainingCount,
            seriesTicketData.isCharging,
            seriesTicketData.chargeCount
        )
        // All three conditions must hold, so a subscriber never gets the event ticket option here.
        val canUseEventTicket = data.episode?.eventTicket?.isUsable == true &&
            data.episode?.series?.isEventTicketTarget == true &&
            !data.viewer.isSubscriber
        // Branch order is the priority. Rental comes first, then a ticket not offered, then an
        // available series ticket, and only then the voucher's enabled flag.
        when {
            userPointInfo.isRental ->
                TicketState.Rental(checkNotNull(userPointInfo.rentalEndAt))

            !userPointInfo.isTicketAvailable ->
                TicketState.NoEventTicket

            seriesTicket.isAvailable() ->
                TicketState.Available

            !vouchers.ticket.isEnabled ->
                TicketState.NotCharged(data.viewer.isSubscriber, !canUseEventTicket)

            else ->
                TicketState.Charging(
                    seriesTicket.chargedAt.toZonedDateTime(),
                    data.viewer.isUnlimitedChargingTarget(),
                    !canUseEventTicket
                )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    val pointSummary: StateFlow<PointSummary?> = ticketChannel
        .map { it.pointSummary }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Creates one view model per product.
     */
    fun interface Factory {
        fun create(product: Product): PurchaseDialogViewModel
    }

    init {
        viewModelScope.launch {
            load()
        }
    }

    private suspend fun load() {
        isLoading.assignValue(true)
        try {
            val pointCount = userPointInfo.pointCount
            // A null price still shows the choice with Ready. Only a price of exactly zero points
            // starts the point purchase at once, before vouchers and modal data are fetched.
            if (pointCount == null || pointCount != 0L) {
                navigate(UiEvent.Ready, true)
            } else {
                _purchaseViaPoint()
            }

            // Vouchers and modal data are fetched concurrently. If either fails, the exception
            // reaches the catch below and no state, voucher or ticket value is emitted.
            withContext(defaultDispatcher) {
                val vouchersDeferred = async { vouchersRepository.fetchVouchers() }
                val dataDeferred = async {
                    apolloService.query(PurchaseModalQuery(productCode)).dataAssertNoErrors
                }
                val vouchers = vouchersDeferred.await()
                val data = dataDeferred.await()

                val seriesTitle = data.episode?.series?.title ?: ""
                val isMylisted = data.episode?.series?.isMylisted ?: false
                val isLoggedIn = data.viewer.isLoggedIn
                val ticketCount = data.viewer.ticketCount
                val currentPoint = vouchers.point.amount
                val price = userPointInfo.pointCount ?: 0L
                // This can go negative when the price exceeds the balance: a balance of 100 and a
                // price of 150 gives -50. A null price counts as 0.
                val remainingPoint = currentPoint - price
                // This is read once per load, so the promotion flag in the emitted state does not
                // follow later changes until the next load.
                val isSignUpPromotionActive = promotionEnabled.value

                mutableState.emit(
                    PurchaseDialogState(
                        seriesTitle,
                        isMylisted,
                        isLoggedIn,
                        userPointInfo.isVideoRewardAvailable,
                        ticketCount,
                        remainingPoint,
                        isSignUpPromotionActive,
                        data.episode?.series?.seriesTicket?.nextChargeAt
                    )
                )
                // Order matters here. purchaseTicketInfo combines ticketChannel with the non-null
                // ticketInfoState, so it emits only once both have a value.
                ticketChannel.emit(vouchers)
                ticketInfoState.emit(data)
            }
        } catch (e: Exception) {
            // A failed load leaves the dialog in its current state.
        } finally {
            isLoading.assignValue(false)
        }
    }

    private fun showNetworkError() {
        navigate(
            UiEvent.ErrorDialog(PurchaseErrorType.Network, null),
            true
        )
    }

    fun showSignUpPromotion() {
        val seriesId = ticketInfoState.value?.seriesId ?: return
        val title = ticketInfoState.value?.episode?.series?.title ?: return

        navigate(UiEvent.SignUpPromotion(seriesId))
        eventTracker.onEvent(
            SignUpButtonTapped(
                seriesId,
                title,
                product.id as EpisodeId,
                productName
            )
        )
    }

    /**
     * purchasedType is derived from the ticket, so a Series ticket reports one of two types
     * depending on unlimited charging.
     */
    sealed interface TicketType {
        val purchasedType: PurchasedType
            get() = when (this) {
                is Series ->
                    if (withUnlimitedCharging) {
                        PurchasedType.UnlimitedChargingSeriesTicket
                    } else {
                        PurchasedType.SeriesTicket
                    }

                is Event ->
                    PurchasedType.EventTicket
            }

        data class Series(
            val withUnlimitedCharging: Boolean
        ) : TicketType

        data object Event : TicketType
    }

    fun purchaseViaEventTicket(retry: Boolean) {
        // The same retry flag is captured so invokePendingAction repeats the call exactly. It is
        // cleared only after the purchase succeeds.
        pendingAction = { purchaseViaEventTicket(retry) }
        viewModelScope.launch {
            _purchaseViaEventTicket(retry)
        }
    }

    //region Event Ticket Purchase
    private suspend fun _purchaseViaEventTicket(retry: Boolean) {
        isLoading.assignValue(true)
        try {
            if (product.productType != ProductType.EPISODE) {
                throw IllegalStateException("Purchase via ticket only supports episode!")
            }
            val episodeId =
                EpisodeId(product.id.code)
            // This requires a completed load(). Without modal data it throws and the user sees the
            // network error dialog.
            val episodeProductId =
                ticketInfoState.value?.episode?.id
                    ?: throw IllegalStateException(
                        "Episode ID not found."
                    )

            val purchaseResult =
                withContext(defaultDispatcher) {
                    apolloService
                        .mutation(
                            PurchaseEpisodeViaEventTicketMutation(
                                episodeProductId,
                                retry,
                                null
                            )
                        )
                        .checkTicketError()
                        .dataAssertNoErrors
                }

            val series = purchaseResult.purchaseEpisodeViaEventTicket.readableProduct.asEpisode()?.series
            // A response without a series throws here, which is reported as a network error.
            val seriesId = checkNotNull(series?.id)
            val event = MissionEvent.EventTicketUsed(seriesId, episodeId)
            withContext(defaultDispatcher) {
                // A failed mission post is ignored so it cannot turn a completed purchase into an
                // error.
                runCatching {
                    missionEventUseCase.postEvent(event)
                }
            }

            val episode = purchaseResult.purchaseEpisodeViaEventTicket.readableProduct.asEpisode()
            if (episode != null) {
                // The end time is stored only in the slot it belongs to: the rental slot when
                // rented, the video reward slot when readable by video reward.
                purchaseRepository.save(
                    ProductInfo(
                        productIdOf(ProductType.EPISODE, episode.id),
                        ProductInfo.SeriesDetail(episode.series.id, episode.series.title),
                        ProductInfo.Status(
                            episode.purchaseStatus.isPurchased,
                            episode.purchaseStatus.isFree,
                            episode.purchaseStatus.isWaitFree,
                            episode.purchaseStatus.isRental,
                            if (episode.purchaseStatus.isRental) episode.purchaseStatus.readableEndAt else null,
                            episode.purchaseStatus.isReadableByVideoReward,
                            if (episode.purchaseStatus.isReadableByVideoReward) episode.purchaseStatus.readableEndAt else null
                        )
                    )
                )
            }

            val ticketType = TicketType.Event
            navigate(
                UiEvent.Done(
                    ticketType.purchasedType,
                    series?.id,
                    series?.title,
                    ticketType
                ),
                true
            )
            // This is recorded only after the Done event has been sent.
            vouchersRepository.saveEventTicketUsedAt(ZonedDateTime.now())
            pendingAction = null
        } catch (e: PurchaseTicketError) {
            val errorMessage = e.message
            // Only NotForTicket gets its own dialog with the server message. Any other ticket
            // error shows the network error.
            when (e) {
                is PurchaseTicketError.NotForTicket ->
                    navigate(
                        UiEvent.ErrorDialog(
                            PurchaseErrorType.CannotPurchase,
                            errorMessage
                        ),
                        true
                    )

                else -> showNetworkError()
            }.exhaustive
        } catch (e: Exception) {
            showNetworkError()
        } finally {
            isLoading.assignValue(false)
        }
    }
    //endregion

    fun purchaseViaPoint() {
        viewModelScope.launch {
            _purchaseViaPoint()
        }
    }

    private suspend fun _purchaseViaPoint() {
        // This is recorded inside the suspend function so the zero-price purchase started from
        // load() can also be replayed by invokePendingAction. It is cleared only after success.
        pendingAction = { purchaseViaPoint() }
        isLoading.assignValue(true)
        try {
            val productInfo =
                withContext(defaultDispatcher) {
                    val result = purchaseProduct.fetchProduct(product.id).await()
                    sendUsedPointEvent(result)
                    result
                }

            navigate(
                UiEvent.Done(
                    PurchasedType.Point,
                    productInfo.seriesDetail?.seriesId,
                    productInfo.seriesDetail?.seriesTitle,
                ),
                true
            )
            pendingAction = null
        } catch (e: ApiException) {
            val errorMessage = e.error.message
            when (ApiErrorCode.fromRawValue(e.error.errorCode)) {
                ApiErrorCode.PointShortage -> {
                    navigate(
                        UiEvent.ErrorDialog(
                            PurchaseErrorType.PointShortage,
                            errorMessage
                        ),
                        true
                    )
                }

                ApiErrorCode.AlreadyPurchased -> {
                    navigate(
                        UiEvent.ErrorDialog(
                            PurchaseErrorType.AlreadyPurchased,
                            errorMessage
                        ),
                        true
                    )
                }

                ApiErrorCode.NotForSale -> {
                    navigate(
                        UiEvent.ErrorDialog(
                            PurchaseErrorType.CannotPurchase,
                            errorMessage
                        ),
                        true
                    )
                }

                null -> {
                    showNetworkError()
                }
            }.exhaustive
        } catch (e: Exception) {
            showNetworkError()
        } finally {
            isLoading.assignValue(false)
        }
    }

    //region Series Ticket Purchase
    fun purchaseViaSeriesTicket() {
        pendingAction = { purchaseViaSeriesTicket() }
        viewModelScope.launch {
            _purchaseViaSeriesTicket()
        }
    }

    private suspend fun _purchaseViaSeriesTicket() {
        isLoading.assignValue(true)

        try {
            if (product.productType != ProductType.EPISODE) {
                throw IllegalStateException("Purchase via ticket only supports episode!")
            }
            val episodeId =
                EpisodeId(product.id.code)
            val seriesTicketProductId =
                ticketInfoState.value?.episode?.id
                    ?: throw IllegalStateException(
                        "Episode ID not found."
                    )

            val purchaseResult =
                withContext(defaultDispatcher) {
                    apolloService
                        .mutation(
                            PurchaseEpisodeViaTicketMutation(
                                seriesTicketProductId,
                                null
                            )
                        )
                        .checkTicketError()
                        .dataAssertNoErrors
                }

            val series = purchaseResult.purchaseEpisodeViaTicket.readableProduct.asEpisode()?.series
            val seriesId = checkNotNull(series?.id)
            val event = MissionEvent.SeriesTicketUsed(seriesId, episodeId)
            withContext(defaultDispatcher) {
                runCatching {
                    missionEventUseCase.postEvent(event)
                }
            }

            val unlimitedChargingEndAt = purchaseResult.purchaseEpisodeViaTicket.readableProduct
                .asEpisode()?.series?.seriesTicket?.unlimitedChargingEndAt
            // A non-null unlimitedChargingEndAt marks the purchase as made with unlimited
            // charging, which selects UnlimitedChargingSeriesTicket.
            val ticketType = TicketType.Series(unlimitedChargingEndAt != null)

            navigate(
                UiEvent.Done(
                    ticketType.purchasedType,
                    series?.id,
                    series?.title,
                    ticketType
                ),
                true
            )

            pendingAction = null
        } catch (e: PurchaseTicketError) {
            // Every ticket error maps through its errorType, so NotCharged and NotForTicket both
            // show CannotPurchase.
            navigate(
                UiEvent.ErrorDialog(e.errorType, e.message),
                true
            )
        } catch (e: Exception) {
            showNetworkError()
        } finally {
            isLoading.assignValue(false)
        }
    }
    //endregion

    fun waitForVideoReward() {
        viewModelScope.launch {
            _waitForVideoRewrad()
        }
    }

    private suspend fun _waitForVideoRewrad() {
        isLoading.assignValue(true)
        try {
            if (product.productType != ProductType.EPISODE) {
                throw IllegalStateException("Purchase via ticket only supports episode!")
            }
            val episodeProductId =
                ticketInfoState.value?.episode?.id
                    ?: throw IllegalStateException(
                        "Episode ID not found."
                    )

            // Polls the episode every two seconds while the dialog is active.
            while (true) {
                val response =
                    withContext(defaultDispatcher) {
                        apolloService.query(
                            PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery(episodeProductId)
                        )
                    }
                val episode = response.data?.node?.asEpisode()
                if (episode != null) {
                    val purchaseStatus = episode.purchaseStatus
                    // No episode, or a null or not yet readable status, just waits for the next
                    // poll.
                    if (purchaseStatus != null && purchaseStatus.isReadableByVideoReward) {
                        purchaseRepository.save(
                            ProductInfo(
                                productIdOf(ProductType.EPISODE, episode.id),
                                ProductInfo.SeriesDetail(episode.series.id, episode.series.title),
                                ProductInfo.Status(
                                    purchaseStatus.isPurchased,
                                    purchaseStatus.isFree,
                                    purchaseStatus.isWaitFree,
                                    purchaseStatus.isRental,
                                    if (purchaseStatus.isRental) purchaseStatus.readableEndAt else null,
                                    purchaseStatus.isReadableByVideoReward,
                                    if (purchaseStatus.isReadableByVideoReward) purchaseStatus.readableEndAt else null
                                )
                            )
                        )
                        navigate(
                            UiEvent.Done(
                                PurchasedType.VideoReward,
                                episode.series.id,
                                episode.series.title
                            ),
                            true
                        )
                    }
                }
                // The loop has no exit of its own. It keeps polling after Done and ends only by
                // cancellation or an exception. isLoading stays true meanwhile, so reload() does
                // nothing.
                delay(2000L)
            }
        } catch (e: Exception) {
            showNetworkError()
        } finally {
            isLoading.assignValue(false)
        }
    }

    private suspend fun sendUsedPointEvent(purchaseResult: ProductInfo) {
        try {
            val productId = purchaseResult.productId
            val seriesId =
                checkNotNull(purchaseResult.seriesDetail?.seriesId)
            // For an episode id only episodeId is set, for a volume id only volumeId, and for
            // other id types both stay null.
            val episodeId =
                productId as? EpisodeId
            val volumeId =
                productId as? VolumeId
            // A null price is posted as 0 points.
            val paidPoint = product.purchaseInfo.pointCount ?: 0L
            missionEventUseCase.postEvent(
                MissionEvent.UsedPoint(
                    seriesId,
                    episodeId,
                    volumeId,
                    paidPoint
                )
            )
        } catch (e: Exception) {
            // Any failure, including a missing series id, is logged and swallowed so the point
            // purchase still completes.
            a_2.a.d(e)
        }
    }

    /**
     * This compare-and-set loop retries when another writer replaced the state between the read
     * and the write. A null state stays null, since there is nothing to mark yet.
     */
    private fun updateMyListed(mylisted: Boolean) {
        while (true) {
            val value = mutableState.value
            val updatedState = value?.copy(mylisted = mylisted)
            if (mutableState.compareAndSet(value, updatedState)) {
                return
            }
        }
    }

    //region My List
    fun addSeriesToMyList() {
        // This does nothing until load() has produced modal data with a series id and title.
        val seriesId = ticketInfoState.value?.seriesId ?: return
        val title = ticketInfoState.value?.episode?.series?.title ?: return

        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    addSeriesToMyList.invoke(seriesId)
                }
                // The state is updated only after the server call succeeds, so a failure leaves
                // the shown flag unchanged.
                updateMyListed(true)
                // The EpisodeId cast throws for other product types. Inside runCatching that is
                // logged and only the tracking event is skipped.
                eventTracker.onEvent(
                    AddMyListButtonTapped(
                        seriesId,
                        title,
                        product.id as EpisodeId,
                        productName
                    )
                )
            }.onFailure {
                a_2.a.d(it)
            }
        }
    }

    fun removeSeriesFromMyList() {
        val seriesId = ticketInfoState.value?.seriesId ?: return
        val title = ticketInfoState.value?.episode?.series?.title ?: return

        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    removeSeriesFromMyList.invoke(seriesId)
                }
                // The state is updated only after the removal succeeds.
                updateMyListed(false)
                eventTracker.onEvent(
                    RemoveMyListButtonTapped(
                        seriesId,
                        title,
                        product.id as EpisodeId,
                        productName
                    )
                )
            }.onFailure {
                a_2.a.d(it)
            }
        }
    }
    //endregion

    fun dismiss() {
        navigate(UiEvent.Close)
    }

    fun finishPurchase() {
        // Marks a finished purchase so reload() stops refetching.
        containsPurchasedData = true
        navigate(UiEvent.Finished)
    }

    fun finishWithOtherPurchase() {
        containsPurchasedData = true
        navigate(
            UiEvent.Done(
                PurchasedType.Other,
            )
        )
    }

    fun reload() {
        // Reload is skipped while a load or purchase is in progress. It is also skipped after
        // finishPurchase or finishWithOtherPurchase, so fresh data does not overwrite a completed
        // purchase.
        if (isLoading.value != true && !containsPurchasedData) {
            viewModelScope.launch { load() }
        }
    }

    fun invokePendingAction() {
        pendingAction?.invoke()
    }

    sealed class UiEvent {
        object Ready : UiEvent()

        data class Done(
            val purchasedType: PurchasedType,
            val seriesId: SeriesId? = null,
            val seriesTitle: String? = null,
            val ticketType: TicketType? = null
        ) : UiEvent()

        data class ErrorDialog(
            val errorType: PurchaseErrorType,
            val message: String?
        ) : UiEvent()

        object Finished : UiEvent()

        data class SignUpPromotion(val seriesId: SeriesId) : UiEvent()

        object Close : UiEvent()
    }

    /**
     * Each subtype fixes the dialog type shown for its server error code.
     */
    sealed class PurchaseTicketError(message: String?) : Exception(message) {
        abstract val errorType: PurchaseErrorType

        class NotCharged(message: String?) : PurchaseTicketError(message) {
            override val errorType = PurchaseErrorType.CannotPurchase
        }

        class AlreadyPurchased(message: String?) : PurchaseTicketError(message) {
            override val errorType = PurchaseErrorType.AlreadyPurchased
        }

        class NotForTicket(message: String?) : PurchaseTicketError(message) {
            override val errorType = PurchaseErrorType.CannotPurchase
        }

        companion object {
            /**
             * Codes outside these three return null. AlreadyPurchased uses the same code string as
             * ApiErrorCode.AlreadyPurchased.
             */
            fun fromErrorCode(errorCode: String, errorMessage: String?): PurchaseTicketError? {
                return when (errorCode) {
                    "USER_ALREADY_HAS_READABLE_PRODUCT" -> AlreadyPurchased(errorMessage)
                    "TICKET_NOT_CHARGED" -> NotCharged(errorMessage)
                    "NOT_PURCHASABLE_VIA_TICKET" -> NotForTicket(errorMessage)
                    else -> null
                }
            }
        }
    }

    enum class ApiErrorCode(private val rawValue: String) {
        PointShortage("FAILED_TO_USE_POINT"),
        AlreadyPurchased("USER_ALREADY_HAS_READABLE_PRODUCT"),
        NotForSale("NOT_FOR_SALE");

        companion object {
            /**
             * Unmatched codes give null, which the point purchase shows as a network error.
             */
            fun fromRawValue(rawValue: String) = entries.firstOrNull {
                it.rawValue == rawValue
            }
        }
    }
}

internal suspend fun ApolloService.fetchPurchaseModalData(
    contentDatabaseId: String,
    isEpisode: Boolean
): PurchaseModalQuery.Data? =
    query(
        query = PurchaseModalQuery(
            viewerContentDatabaseId = r1.p0_2.b(contentDatabaseId),
            isEpisode = isEpisode
        ),
        fetchPolicy = x1.j.NetworkFirst
    ).a()

/**
 * Throws the first error whose string "code" maps to a PurchaseTicketError, skipping errors with
 * no code or an unknown code.
 */
private fun <T : r1.j0_2.a_2> r1.e_2<T>.throwIfPurchaseError() =
    apply {
        for (it in d.orEmpty()) {
            val errorCode = it.a()?.get("code") as? String ?: continue
            PurchaseDialogViewModel.PurchaseTicketError
                .fromCode(errorCode, it.b())?.also { error -> throw error }
        }
    }

/**
 * True only for an inactive event-ticket plan, and false when there is no plan.
 */
private fun Subscription.hasEventTicketLoginBonusTomorrow() =
    plan?.let { it.type == LoginBonusType.EventTicket && !it.isActive } ?: false

private fun PurchaseModalQuery.Data.seriesId(): SeriesId? =
    episode?.series?.databaseId
