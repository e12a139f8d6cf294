/*
 * Drives a purchase dialog for one product. On creation it loads the user's points and tickets
 * together with series data, then exposes them as a state flow plus derived flows for point
 * availability, ticket options and point totals. Purchases go through points, a series ticket, an
 * event ticket or a polled video reward, and each reports its outcome to the screen as a UiEvent
 * through navigate, toggling isLoading around the work. ticketInfoState holds the loaded query
 * data and must be filled by load before the ticket, video-reward, my-list and sign-up actions can
 * proceed, since they read episode and series ids from it. The last attempted purchase is kept in
 * pendingAction so the screen can rerun it, and it is cleared once that purchase succeeds.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import app.viewmodel2.SafeMutableLiveData
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import androidx.lifecycle.LiveData
import app.graphql2.ApolloService
import app.graphql2.PurchaseEpisodeViaEventTicketMutation
import app.graphql2.PurchaseEpisodeViaEventTicketMutation.Data.PurchaseViaEventTicket.Product.EpisodeProduct as EventTicketEpisode
import app.graphql2.PurchaseEpisodeViaTicketMutation
import app.graphql2.PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct as SeriesTicketEpisode
import app.graphql2.PurchaseModalQuery
import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery
import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.EpisodeNode as VideoRewardEpisode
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
import product.ProductIdFactory.create as productIdOf
import app.usecase2.ProductFetcher
import app.repository3.PurchaseRepository
import app.billing2.PurchaseRepository as BillingPurchaseRepository
import app.billing2.SyncStatus
import timber.log.Timber
import app.catalog.PurchaseInfoModel
import app.analytics.event.AddMyListButtonTapped
import app.analytics.event.EventListener
import app.analytics.event.RemoveMyListButtonTapped
import app.analytics.event.SignUpButtonTapped
import util.exhaustive
import app.catalog.PointsModel
import app.common.strings.Vouchers
import app.cyvezo.schema.LoginBonusType
import app.viewmodel.Subscription
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy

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
    /**
     * Last purchase attempt, replayed by invokePendingAction. It is set when a point,
     * series-ticket or event-ticket purchase starts and reset to null only after that purchase
     * succeeds, so a failed attempt stays replayable.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set once the screen reports a finished purchase; from then on reload does nothing, so
     * completed data is not fetched again.
     */
    private var containsPurchasedData = false

    /**
     * True while load or any purchase runs. It starts true because init begins loading
     * immediately, and reload reads it to avoid overlapping loads.
     */
    val isLoading = SafeMutableLiveData(true)
    val loading: LiveData<Boolean> get() = isLoading
    val productName = product.name
    val imageUriTemplate = product.thumbnailUriTemplate
    val productCode = product.id.code
    /**
     * Price and purchase flags of the product as passed in; this is a val, so every value derived
     * from it uses the data from construction, even after a reload.
     */
    private val userPointInfo = product.purchaseInfo
    /**
     * Null until the first successful load; updateMyListed patches it in place.
     */
    private val mutableState = MutableStateFlow<PurchaseDialogState?>(null)
    val state: StateFlow<PurchaseDialogState?> = mutableState.asStateFlow()

    /**
     * Collected eagerly so that load can read its current value synchronously; it is false until
     * the source first emits.
     */
    private val promotionEnabled = signUpPromotionRepository
        .observeActive()
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = false)

    /**
     * Receives the vouchers fetched by each load. It has no replay, so the flows below only see
     * values emitted after they start collecting, which SharingStarted.Eagerly arranges at
     * construction.
     */
    private val ticketChannel = MutableSharedFlow<Vouchers>()
    /**
     * Latest PurchaseModalQuery data. It is null until load succeeds, and the ticket,
     * video-reward, my-list and sign-up actions read ids and titles from it.
     */
    private val ticketInfoState = MutableStateFlow<PurchaseModalQuery.Data2?>(null)

    /**
     * Recomputed on each load from fresh vouchers but with the construction-time price info; null
     * before the first load.
     */
    val purchaseAction: StateFlow<PurchaseAvailability?> = ticketChannel
        .map { it.toPurchaseAvailability(userPointInfo) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * combine emits only after both sources have a value, so this stays null until load has
     * emitted vouchers and non-null data. load emits vouchers first, so on a reload one value may
     * pair the new vouchers with the previous data before the new data arrives.
     */
    val purchaseTicketInfo: StateFlow<TicketState?> = combine(
        ticketChannel,
        ticketInfoState.filterNotNull()
    ) { vouchers, data ->
        val ticket = data.episode?.series?.ticket
            ?: return@combine TicketState.NoSeriesTicket
        // True only when the flag is explicitly false; a missing value counts as not watched.
        val isWatchedVideoReward = data.episode?.series?.isReadEpisodeVideoRewardAvailable == false
        val canUseEventTicket = !vouchers.tickets.isEmpty
        // Branches are checked in order, so an existing ticket purchase wins:
        // hasPurchasedViaTicket true gives Purchased even if the ticket is charged and event
        // tickets are held.
        when {
            // Purchased requires purchasableViaTicketAvailableUntil to be set; a null date makes
            // checkNotNull throw inside this flow.
            userPointInfo.hasPurchasedViaTicket ->
                TicketState.Purchased(checkNotNull(userPointInfo.purchasableViaTicketAvailableUntil))

            !userPointInfo.purchasableViaTicket ->
                TicketState.NoSeriesTicket

            // A charged series ticket maps to NoEventTicket before event tickets are considered.
            ticket.isCharged ->
                TicketState.NoEventTicket

            // Reached only when the series ticket is not charged and at least one event ticket is
            // held.
            canUseEventTicket ->
                TicketState.CanUseEventTicket(data.userAccount.isSpecialOfferAvailable, isWatchedVideoReward)

            else ->
                TicketState.ChargingSeriesTicket(
                    ticket.chargedAt,
                    data.userAccount.hasEventTicketLoginBonusTomorrow(),
                    isWatchedVideoReward
                )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Point totals from the most recent vouchers; null before the first load.
     */
    val pointSummary: StateFlow<PointsModel?> = ticketChannel
        .map { it.points }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Builds one view model per product, so the product stays fixed for the view model's lifetime.
     */
    fun interface Factory {
        fun create(product: Product): PurchaseDialogViewModel
    }

    init {
        // Loading starts as soon as the view model exists; reload can repeat it later.
        viewModelScope.launch {
            load()
        }
    }

    /**
     * Fetches vouchers and modal data in parallel, publishes the dialog state, then feeds the
     * voucher and query flows. A product whose unit price is exactly 0 is bought with points
     * straight away instead of sending Ready, and that purchase finishes before the fetch starts.
     */
    private suspend fun load() {
        isLoading.assignValue(true)
        try {
            val pointCount = userPointInfo.unitPrice
            // For example, a unit price of null or 120 sends Ready, while 0 triggers the point
            // purchase with no prompt.
            if (pointCount == null || pointCount != 0L) {
                navigate(UiEvent.Ready, true)
            } else {
                _purchaseViaPoint()
            }

            // Both requests run concurrently. If either throws, the other is cancelled and the
            // exception reaches the catch below, leaving the current state unchanged.
            withContext(defaultDispatcher) {
                val vouchersDeferred = async { vouchersRepository.restorePurchases() }
                val dataDeferred = async {
                    // A null query result is treated as a failure by checkNotNull.
                    checkNotNull(apolloService.fetchPurchaseModalData(productCode, product.productType == ProductType.EPISODE))
                }
                val vouchers = vouchersDeferred.await()
                val data = dataDeferred.await()

                // Missing episode or series data falls back to an empty title and not mylisted.
                val seriesTitle = data.episode?.series?.title ?: ""
                val isMylisted = data.episode?.series?.mylisted ?: false
                val isLoggedIn = data.userAccount.isLoggedIn
                val signUpBonusPoint = data.userAccount.signUpBonusPointForApp
                val currentPoint = vouchers.points.total
                val price = userPointInfo.unitPrice ?: 0L
                // For example, 500 points held against a price of 120 gives 380. A null price
                // counts as 0, so the full total is shown, and the result goes negative when
                // points are short.
                val remainingPoint = currentPoint - price
                val isSignUpPromotionActive = promotionEnabled.value

                mutableState.emit(
                    PurchaseDialogState(
                        seriesTitle,
                        isMylisted,
                        isLoggedIn,
                        userPointInfo.purchasable,
                        signUpBonusPoint,
                        remainingPoint,
                        isSignUpPromotionActive,
                        data.episode?.series?.ticket?.unlimitedChargeEndAt
                    )
                )
                // Emitting on a replay-less shared flow suspends until the eager collectors take
                // the value. ticketInfoState is set last, and only then can purchaseTicketInfo
                // produce its first value.
                ticketChannel.emit(vouchers)
                ticketInfoState.emit(data)
            }
        } catch (e: Exception) {
            // A failed load leaves the dialog in its current state.
        } finally {
            // Runs on both success and failure, including after the zero-price purchase path
            // above.
            isLoading.assignValue(false)
        }
    }

    /**
     * Shared fallback for any failure that has no more specific error type.
     */
    private fun showNetworkError() {
        navigate(
            UiEvent.ErrorDialog(PurchaseErrorType.Network, null),
            true
        )
    }

    fun showSignUpPromotion() {
        // Does nothing until load has provided a series id and a title.
        val seriesId = ticketInfoState.value?.seriesId ?: return
        val title = ticketInfoState.value?.episode?.series?.title ?: return

        navigate(UiEvent.SignUpPromotion(seriesId))
        // Tracking happens after navigation. product.id is cast to EpisodeId here, so this call
        // relies on the dialog's product being an episode.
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
     * Says which ticket paid for a purchase; Done carries it alongside its PurchasedType.
     */
    sealed interface TicketType {
        /**
         * For example, Series(withUnlimitedCharging = true) gives UnlimitedChargingSeriesTicket,
         * Series(false) gives SeriesTicket, and Event gives EventTicket.
         */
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
        // Records itself with the same retry flag before launching, so invokePendingAction repeats
        // this exact request.
        pendingAction = { purchaseViaEventTicket(retry) }
        viewModelScope.launch {
            _purchaseViaEventTicket(retry)
        }
    }

    //region Event Ticket Purchase
    private suspend fun _purchaseViaEventTicket(retry: Boolean) {
        isLoading.assignValue(true)
        try {
            // Only episodes can be bought with tickets; this exception goes to the generic
            // handler, which shows the network error.
            if (product.productType != ProductType.EPISODE) {
                throw IllegalStateException("Purchase via ticket only supports episode!")
            }
            val episodeId =
                EpisodeId(product.id.code)
            // The mutation uses the episode id from the loaded query data rather than the product
            // code, so this step needs a completed load.
            val episodeProductId =
                ticketInfoState.value?.episode?.id
                    ?: throw IllegalStateException(
                        "Episode ID not found."
                    )

            val purchaseResult =
                withContext(defaultDispatcher) {
                    // checkTicketError turns a known error code into a PurchaseTicketError.
                    // dataAssertNoErrors then throws for any remaining GraphQL error or missing
                    // data, which ends in the network error.
                    apolloService
                        .mutation(
                            PurchaseEpisodeViaEventTicketMutation(
                                episodeProductId,
                                retry
                            )
                        )
                        .checkTicketError()
                        .dataAssertNoErrors
                }

            val series = (purchaseResult.purchaseViaEventTicket.product as? EventTicketEpisode)?.series
            // If the returned product is not an episode with a series, checkNotNull throws here
            // and the generic handler shows the network error.
            val seriesId = checkNotNull(series?.databaseId)
            val event = MissionEvent.UsedEventTicket(seriesId, episodeId)
            withContext(defaultDispatcher) {
                // A failing mission post is swallowed, so it cannot turn a completed purchase into
                // an error.
                runCatching {
                    missionEventUseCase.postEvent(event)
                }
            }

            val episode = purchaseResult.purchaseViaEventTicket.product as? EventTicketEpisode
            // Stores the updated purchase info locally. The rental end date goes only into the
            // slot whose flag is set: with hasPurchasedViaTicket true and
            // hasPurchasedViaVideoReward false, rentalEndAt fills the ticket slot and the other
            // slot gets null.
            if (episode != null) {
                purchaseRepository.recordPurchase(
                    ProductInfo(
                        productIdOf(ProductType.EPISODE, episode.databaseId),
                        ProductInfo.SeriesDetail(episode.series.databaseId, episode.series.title),
                        ProductInfo.PurchaseInfo(
                            episode.purchaseInfo.purchasable,
                            episode.purchaseInfo.hasPurchased,
                            episode.purchaseInfo.purchasableViaTicket,
                            episode.purchaseInfo.hasPurchasedViaTicket,
                            if (episode.purchaseInfo.hasPurchasedViaTicket) episode.purchaseInfo.rentalEndAt else null,
                            episode.purchaseInfo.hasPurchasedViaVideoReward,
                            if (episode.purchaseInfo.hasPurchasedViaVideoReward) episode.purchaseInfo.rentalEndAt else null
                        )
                    )
                )
            }

            val ticketType = TicketType.Event
            navigate(
                UiEvent.Done(
                    ticketType.purchasedType,
                    series?.databaseId,
                    series?.title,
                    ticketType
                ),
                true
            )
            // Called only after a successful purchase, once Done has been sent.
            vouchersRepository.setExpiryDate(ZonedDateTime.now())
            pendingAction = null
        } catch (e: PurchaseTicketError) {
            val errorMessage = e.message
            // Only NotForTicket gets its own dialog here; AlreadyPurchased and NotCharged fall
            // through to the network error.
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
        // Unlike the ticket entry points, the pending action is set inside _purchaseViaPoint, so
        // the zero-price path in load also records it.
        viewModelScope.launch {
            _purchaseViaPoint()
        }
    }

    private suspend fun _purchaseViaPoint() {
        pendingAction = { purchaseViaPoint() }
        isLoading.assignValue(true)
        try {
            // The fetchProduct call is what this point purchase awaits, and its returned
            // ProductInfo supplies the series for Done. The mission event is posted before the
            // result is used, and failures in posting it are only logged.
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
                    productInfo.seriesDetail?.title,
                ),
                true
            )
            pendingAction = null
        } catch (e: ApiException) {
            val errorMessage = e.error.message
            // Unknown codes map to null and end in the network error; each of the three known
            // codes gets a matching dialog with the server message.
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
        // There is no retry flag here, so a replay sends the same mutation again.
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
            // As in the event-ticket path, the id comes from the loaded episode, not from the
            // product code.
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
                                seriesTicketProductId
                            )
                        )
                        .checkTicketError()
                        .dataAssertNoErrors
                }

            val series = (purchaseResult.purchaseViaTicket.product as? SeriesTicketEpisode)?.series
            val seriesId = checkNotNull(series?.databaseId)
            val event = MissionEvent.UsedTicked(seriesId, episodeId)
            withContext(defaultDispatcher) {
                runCatching {
                    missionEventUseCase.postEvent(event)
                }
            }

            // An unlimited-charge end date on the returned series marks the ticket as unlimited: a
            // non-null date gives Series(true) and so UnlimitedChargingSeriesTicket.
            val unlimitedChargingEndAt = (purchaseResult.purchaseViaTicket.product as? SeriesTicketEpisode)
                ?.series?.ticket?.unlimitedChargeEndAt
            val ticketType = TicketType.Series(unlimitedChargingEndAt != null)

            navigate(
                UiEvent.Done(
                    ticketType.purchasedType,
                    series?.databaseId,
                    series?.title,
                    ticketType
                ),
                true
            )

            pendingAction = null
        } catch (e: PurchaseTicketError) {
            // Each ticket error supplies its own errorType. For example, AlreadyPurchased gives
            // the AlreadyPurchased dialog and NotCharged gives CannotPurchase.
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
        // Does not set pendingAction, so invokePendingAction does not restart the polling.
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
                // NetworkOnly bypasses the cache, so each poll sees the server's current purchase
                // status.
                val response =
                    withContext(defaultDispatcher) {
                        apolloService.query(
                            PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery(episodeProductId), FetchPolicy.NetworkOnly
                        )
                    }
                val episode = response.data?.node as? VideoRewardEpisode
                // A node that is not an episode, or an episode without a video-reward purchase,
                // just waits for the next poll.
                if (episode != null) {
                    val purchaseStatus = episode.purchaseInfo
                    if (purchaseStatus.hasPurchasedViaVideoReward) {
                        purchaseRepository.recordPurchase(
                            ProductInfo(
                                productIdOf(ProductType.EPISODE, episode.databaseId),
                                ProductInfo.SeriesDetail(episode.series.databaseId, episode.series.title),
                                ProductInfo.PurchaseInfo(
                                    purchaseStatus.purchasable,
                                    purchaseStatus.hasPurchased,
                                    purchaseStatus.purchasableViaTicket,
                                    purchaseStatus.hasPurchasedViaTicket,
                                    if (purchaseStatus.hasPurchasedViaTicket) purchaseStatus.rentalEndAt else null,
                                    purchaseStatus.hasPurchasedViaVideoReward,
                                    if (purchaseStatus.hasPurchasedViaVideoReward) purchaseStatus.rentalEndAt else null
                                )
                            )
                        )
                        // The loop has no exit of its own after Done. It stops only when an
                        // exception is thrown, and the catch turns that exception into the network
                        // error.
                        navigate(
                            UiEvent.Done(
                                PurchasedType.VideoReward,
                                episode.series.databaseId,
                                episode.series.title
                            ),
                            true
                        )
                    }
                }
                // Two-second pause between polls; isLoading stays true for the whole wait.
                delay(2000L)
            }
        } catch (e: Exception) {
            showNetworkError()
        } finally {
            isLoading.assignValue(false)
        }
    }

    /**
     * Posts a UsedPoint mission event. Any failure, including a missing series id, is logged and
     * not rethrown, so the point purchase still completes.
     */
    private suspend fun sendUsedPointEvent(purchaseResult: ProductInfo) {
        try {
            val productId = purchaseResult.id
            val seriesId =
                checkNotNull(purchaseResult.seriesDetail?.seriesId)
            // At most one of episodeId and volumeId is non-null, depending on the type of the
            // product id; other id types leave both null.
            val episodeId =
                productId as? EpisodeId
            val volumeId =
                productId as? VolumeId
            // The paid amount is the dialog product's unit price, or 0 when unknown, not a value
            // taken from the result.
            val paidPoint = product.purchaseInfo.unitPrice ?: 0L
            missionEventUseCase.postEvent(
                MissionEvent.UsedPoint(
                    seriesId,
                    episodeId,
                    volumeId,
                    paidPoint
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun updateMyListed(mylisted: Boolean) {
        // Retries compareAndSet until no concurrent update intervened. A null state stays null,
        // because copying null yields null and the swap from null to null succeeds.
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
        // Needs loaded data; without a series id or title the call does nothing.
        val seriesId = ticketInfoState.value?.seriesId ?: return
        val title = ticketInfoState.value?.episode?.series?.title ?: return

        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    addSeriesToMyList.fetchSeries(seriesId).await()
                }
                // The local state changes only after the server call returns; on failure both this
                // update and the tracking are skipped, and the error is only logged.
                updateMyListed(true)
                eventTracker.onEvent(
                    AddMyListButtonTapped(
                        seriesId,
                        title,
                        product.id as EpisodeId,
                        productName
                    )
                )
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    /**
     * Mirrors addSeriesToMyList with the opposite flag and tracking event.
     */
    fun removeSeriesFromMyList() {
        val seriesId = ticketInfoState.value?.seriesId ?: return
        val title = ticketInfoState.value?.episode?.series?.title ?: return

        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    removeSeriesFromMyList.fetchSeries(seriesId).await()
                }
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
                Timber.e(it)
            }
        }
    }
    //endregion

    fun dismiss() {
        navigate(UiEvent.Close)
    }

    fun finishPurchase() {
        // Marks purchased data so that later reload calls are ignored.
        containsPurchasedData = true
        navigate(UiEvent.Finished)
    }

    fun finishWithOtherPurchase() {
        // Sets the same flag as finishPurchase, but reports Done with PurchasedType.Other and no
        // series.
        containsPurchasedData = true
        navigate(
            UiEvent.Done(
                PurchasedType.Other,
            )
        )
    }

    fun reload() {
        // Skipped while any load or purchase is running and after a purchase has finished, so
        // reloads neither overlap nor overwrite a completed dialog.
        if (isLoading.value != true && !containsPurchasedData) {
            viewModelScope.launch { load() }
        }
    }

    fun invokePendingAction() {
        // Reruns the last purchase that did not succeed; does nothing if none is pending.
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
     * Typed failures from ticket mutations. errorType picks the dialog that is shown, and the
     * message comes from the server error.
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
            fun fromErrorCode(errorCode: String, errorMessage: String?): PurchaseTicketError? {
                // For example, TICKET_NOT_CHARGED gives NotCharged. Any unlisted code gives null,
                // so checkTicketError skips that error.
                return when (errorCode) {
                    "USER_ALREADY_HAS_READABLE_PRODUCT" -> AlreadyPurchased(errorMessage)
                    "TICKET_NOT_CHARGED" -> NotCharged(errorMessage)
                    "NOT_PURCHASABLE_VIA_TICKET" -> NotForTicket(errorMessage)
                    else -> null
                }
            }
        }
    }

    /**
     * Error codes from point purchases; the already-purchased string is the same one
     * PurchaseTicketError matches.
     */
    enum class ApiErrorCode(private val rawValue: String) {
        PointShortage("FAILED_TO_USE_POINT"),
        AlreadyPurchased("USER_ALREADY_HAS_READABLE_PRODUCT"),
        NotForSale("NOT_FOR_SALE");

        companion object {
            /**
             * Exact string match; unknown codes return null, which the caller turns into the
             * network error.
             */
            fun fromRawValue(rawValue: String) = entries.firstOrNull {
                it.rawValue == rawValue
            }
        }
    }
}

/**
 * NetworkFirst prefers a fresh server result over the cache; the function returns null when the
 * response carries no data.
 */
internal suspend fun ApolloService.fetchPurchaseModalData(
    contentDatabaseId: String,
    isEpisode: Boolean
): PurchaseModalQuery.Data2? =
    query(
        query = PurchaseModalQuery(
            contentDatabaseId = Optional.present(contentDatabaseId),
            isEpisode = isEpisode
        ),
        fetchPolicy = FetchPolicy.NetworkFirst
    ).data

/**
 * Scans the GraphQL errors in order and throws the first one whose string code is recognised.
 * Errors with no code or an unknown code are left for dataAssertNoErrors, and when nothing matches
 * the response itself is returned so the calls can chain.
 */
private fun <T : Mutation.Data> ApolloResponse<T>.checkTicketError() =
    apply {
        for (it in errors.orEmpty()) {
            val errorCode = it.extensions?.get("code") as? String ?: continue
            PurchaseDialogViewModel.PurchaseTicketError
                .fromErrorCode(errorCode, it.message)?.also { error -> throw error }
        }
    }

/**
 * True only when a plan exists, is of the event-ticket login-bonus type and is not active; no plan
 * gives false.
 */
private fun Subscription.hasEventTicketLoginBonusTomorrow() =
    plan?.let { it.type == LoginBonusType.EventTicket && !it.isActive } ?: false

/**
 * Null whenever the episode or series is missing, which turns the actions that read it into
 * no-ops.
 */
private val PurchaseModalQuery.Data2.seriesId: SeriesId?
    get() = episode?.series?.databaseId

/**
 * Points are compared with the unit price: no price, or a product that cannot be bought, gives
 * Unavailable; otherwise the shortfall is negative (owning 3 with 5 required gives -2).
 */
private fun Vouchers.toPurchaseAvailability(info: PurchaseInfoModel): PurchaseAvailability {
    val price = info.unitPrice
    return when {
        !info.purchasable || price == null -> PurchaseAvailability.Unavailable
        // Equality counts as enough: 5 points against a price of 5 gives CanPurchase(5, 5).
        points.total >= price -> PurchaseAvailability.CanPurchase(points.total, price)
        else -> PurchaseAvailability.CanNotPurchase(points.total - price)
    }
}
