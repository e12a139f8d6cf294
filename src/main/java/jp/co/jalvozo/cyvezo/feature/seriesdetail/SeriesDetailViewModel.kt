/*
 * Backs the series detail screen. On creation it loads the series detail and the screen's GraphQL
 * query in parallel, records the view, loads the reading status, and then publishes one
 * SeriesDetailData through stateSubject. The title, my-list status, my-list count and episode
 * streams are derived from that subject, merged with repository streams for my-list status,
 * purchases and read episodes. The two sign-up promotion flags are copied into the current state
 * whenever they change. The remaining methods turn taps into analytics events and navigator calls,
 * and report the outcome of my-list changes through a one-shot action flow.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.graphql2.ApolloService
import app.graphql2.SeriesDetailQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.analytics.event.EventListener
import app.analytics.event.KandokuPointOfferTapEvent
import app.analytics.event.MyListBonusBannerTap
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics.event.SeriesAuthorSectionTap
import app.analytics.event.SeriesAuthorTapEvent
import app.analytics.event.SeriesBannerTapEvent
import app.analytics.event.SeriesCampaignSectionTap
import app.analytics.event.SeriesGenreSectionTap
import app.analytics.event.SeriesMagazineLabelSectionTap
import app.analytics.event.SeriesMagazineLabelTap
import analytics.SeriesShareTap
import app.analytics.event.SignUpPromotionHideButtonTapEvent
import app.analytics.event.DralaTecTap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.rx.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.viewmodel2.BaseViewModel2 as BaseViewModel
import app.viewmodel2.Event2
import app.viewmodel2.SafeMutableLiveData
import app.viewmodel.SeriesBrief
import app.catalog.BannerModel
import app.catalog.EpisodeDetailModel
import app.catalog.ResponseSeriesDetailModel as SeriesDetailModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import app.rx.addTo
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.logging.Logger2 as Logger
import message.ViewModelMessage
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.series.source.SeriesSource
import app.list.ListMembership as MyListStatus
import product.ProductType
import product.ProductInfo as PurchaseResult
import app.usecase2.PurchaseStream
import app.download.read.SeriesRepository as ReadEpisodeRepositoryAlias
import app.reading.ReadEpisode
import reading.ReadingState
import app.analytics3.RxBus
import app.analytics3.SchedulerProvider
import app.model.seriesauthor.EmptySeriesAuthorSource
import app.model.seriesauthor.RetryAction
import app.model.seriesauthor.SeriesAuthorIds
import app.model.seriesauthor.SeriesAuthorIdsAlt
import app.model.seriesauthor.SeriesAuthorRef
import app.model.seriesauthor.SeriesAuthorSource
import app.billing2.SyncStatus
import util.exhaustive
import app.viewer2.ContentType
import app.series.action.RefreshSeriesAction
import wishlist.WishlistItem
import app.analytics2.AddToWishlistEvent

/**
 * Builds the query from the series code and the campaign name and runs it with the given fetch
 * policy, which is network-only by default. The returned data can be null.
 */
suspend fun ApolloService.querySeriesDetail(
    seriesId: SeriesId,
    friendInvitationCampaignName: String,
    fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
): SeriesDetailQuery.Data? {
    val query = SeriesDetailQuery(
        seriesId.code,
        friendInvitationCampaignName
    )
    return query(query, fetchPolicy).data
}

/**
 * The series detail screen's query, from the network; a response without data throws.
 */
suspend fun ApolloService.fetchSeriesDetail(seriesId: SeriesId, friendInvitationCampaignName: String): SeriesDetailQuery.Data =
    checkNotNull(querySeriesDetail(seriesId, friendInvitationCampaignName))

/**
 * The three observe parameters are used only in init and are not kept as fields. addSeriesToMyList
 * and removeSeriesFromMyList are used only through fetchSeries, subscribed on the io scheduler.
 */
class SeriesDetailViewModel(
    private val seriesId: SeriesId,
    private val loadSeriesDetail: LoadSeriesDetail,
    private val recordSeriesDetailViewTime: RefreshSeriesAction,
    private val addSeriesToMyList: SeriesLoader,
    private val removeSeriesFromMyList: SeriesReader,
    observePurchase: PurchaseStream,
    observeReadEpisodes: ReadEpisodeRepositoryAlias,
    observeMyListStatus: SeriesSource,
    private val loadSeriesReadingStatus: ReadingStatusLoader,
    private val schedulerProvider: SchedulerProvider,
    private val defaultDispatcher: CoroutineDispatcher,
    private val apolloService: ApolloService,
    private val screenTracker: ScreenTracker,
    private val eventTracker: EventListener,
    private val navigator: EpisodeListViewModelActions,
    private val signUpPromotionRepository: SyncStatus,
) : BaseViewModel() {

    // Set after the first successful publish, so the screen view is tracked once per view model
    // even across reloads.
    private var reported = false

    // Holds the my-list add and remove subscriptions until onCleared.
    private val disposables = CompositeDisposable()

    // Starts true. The init coroutine sets it to false after the first load whether that load
    // succeeded or not, because load catches its own exceptions. reload never changes it.
    private val loadingState = SafeMutableLiveData(true)

    // The single source of the loaded state. Its value can be read synchronously, and new
    // subscribers get the latest state. It stays empty until a load succeeds, so every read of
    // value must handle null.
    private val stateSubject = BehaviorSubject.create<SeriesDetailData>()
    // Written only by load and reload, through createReadingState.
    private val continueReadingState = SafeMutableLiveData<SeriesDetailReadingState>()
    private val messageState = SafeMutableLiveData<ViewModelMessage>()

    // Holds a one-shot event for a successful my-list change. It is null until the first change,
    // and consumeAction replaces it with whatever consumeIf returns.
    private val actionState = MutableStateFlow<Event2<SeriesAuthorSource>?>(null)
    private val actionFlow: StateFlow<Event2<SeriesAuthorSource>?> = actionState.asStateFlow()

    // Inverts the repository's hidden flag and starts eagerly with false, so the banner counts as
    // hidden until the repository emits.
    private val showSignUpPromotionBanner: StateFlow<Boolean> =
        signUpPromotionRepository.isSignUpPromotionBannerHidden
            .map { !it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Uses the same inversion for the my-list bonus, and is likewise false until the first
    // emission.
    private val showMyListBonus: StateFlow<Boolean> =
        signUpPromotionRepository.isMyListBonusHidden
            .map { !it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Most handlers below read this value and do nothing while it is null.
    private val stateLiveData: LiveData<SeriesDetailData> = stateSubject
        .toFlowable(BackpressureStrategy.BUFFER)
        .toLiveData()

    // Emits the title only when it changes, so state copies made for banner flags or reloads do
    // not repeat it.
    private val titleLiveData = stateLiveData
        .map { it.seriesDetail.series.title }
        .distinctUntilChanged()

    private val myListStatusLiveData: LiveData<MyListStatus>

    private val myListCountLiveData: LiveData<Long>

    private val episodesLiveData: LiveData<List<EpisodeDetailModel>>

    init {
        // My-list status comes from two sources: the value inside each loaded state, and the
        // repository stream for this series. A change made elsewhere therefore appears without a
        // reload.
        val myListStatusObservable = Observable
            .merge(
                stateSubject.map { it.seriesDetail.myListStatus },
                observeMyListStatus
                    .getSeries(seriesId = seriesId),
            )
        myListStatusLiveData = myListStatusObservable
            .toFlowable(BackpressureStrategy.BUFFER)
            .toLiveData()

        // The count follows each loaded state and is recomputed from the last loaded count when
        // only the status changes; distinctUntilChanged drops the repeat when both sources agree.
        // Example: a loaded count of 10 with NOT_IN_LIST emits 10 twice, and the second is
        // dropped; a later IN_LIST from the repository gives 11.
        myListCountLiveData =
            Observable
                .merge(
                    stateSubject.map { it.seriesDetail.myListCount },
                    myListStatusObservable.map { eachStatus ->
                        computeMyListCount(eachStatus)
                    },
                )
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.BUFFER)
                .toLiveData()

        episodesLiveData = createEpisodesObservable(
            purchase = observePurchase.observePurchases(),
            readEpisodes = observeReadEpisodes.observeReadEpisodes(seriesId = seriesId),
        ) { it.episodes }

        // The first load starts as soon as the view model is created.
        viewModelScope.launch {
            update(loadingState, true)
            load()
            update(loadingState, false)
        }

        // Each change of the flag is copied into the latest state and pushed again, which re-emits
        // every stream mapped from stateSubject. Before the first load the value is null and the
        // change is dropped, but load reads the flag's current value when it builds the first
        // state.
        showSignUpPromotionBanner
            .onEach { showSignUpPromotionBanner ->
                stateSubject.value?.copy(
                    isSignUpPromotionBannerVisible = showSignUpPromotionBanner,
                )?.let(stateSubject::onNext)
            }
            .launchIn(viewModelScope)

        // Same as above for the my-list bonus flag, which is stored as
        // isSignUpPromotionAppealActive.
        showMyListBonus
            .onEach { showMyListBonus ->
                stateSubject.value?.copy(
                    isSignUpPromotionAppealActive = showMyListBonus,
                )?.let(stateSubject::onNext)
            }
            .launchIn(viewModelScope)
    }

    // Runs both fetches in parallel on defaultDispatcher. If either fails, coroutineScope cancels
    // the other and the exception reaches the catch below, so nothing is published and the
    // previous state stays. Recording the view time and loading the reading status also happen
    // before publishing, so a failure in either of those keeps the old state too.
    private suspend fun load() {
        try {
            val (seriesDetail, result) = coroutineScope {
                val seriesDetailDeferred = async(defaultDispatcher) {
                    loadSeriesDetail(seriesId)
                }
                val resultDeferred = async(defaultDispatcher) {
                    apolloService.fetchSeriesDetail(seriesId, "2026_01")
                }
                seriesDetailDeferred.await() to resultDeferred.await()
            }
            // A response without a series throws IllegalStateException, which is logged like any
            // other failure.
            val series = checkNotNull(result.series)

            // The episode only counts while its point has not been acquired yet
            val pointGettableEpisode = series.pointGettableEpisodeWhenCompleteReading
                ?.takeIf { it.completeReadingInfo?.isVisitorGotPoint == false }
            // Both the id and the point are null when no episode qualifies or its fields are
            // missing.
            val pointGettableEpisodeId = pointGettableEpisode?.databaseId?.let { EpisodeId(it) }
            val point = pointGettableEpisode?.completeReadingInfo?.gettablePoint

            // On reload only these fields are replaced. The series, its banner group and the
            // banner flags keep their earlier values.
            val state = stateLiveData.value?.copy(
                data = seriesDetail.withPointGettableEpisode(pointGettableEpisodeId, point),
                kandokuPointGetOfferEpisode = pointGettableEpisode,
                isVideoRewardAvailable = series.isReadEpisodeVideoRewardAvailable,
                userAccount = result.userAccount,
            ) ?: SeriesDetailData(
                data = seriesDetail.withPointGettableEpisode(pointGettableEpisodeId, point),
                series = series,
                seriesBannerGroup = (result.seriesBannerGroup ?: emptyList())
                    .asSequence()
                    .filter { it.series.id != seriesId }
                    .map { it.series }
                    .toList(),
                kandokuPointGetOfferEpisode = pointGettableEpisode,
                isVideoRewardAvailable = series.isReadEpisodeVideoRewardAvailable,
                userAccount = result.userAccount,
                isSignUpPromotionBannerVisible = showSignUpPromotionBanner.value,
                isSignUpPromotionAppealActive = showMyListBonus.value,
                shouldShowFriendInvitationBanner = result.referralCampaignInfo?.referralProfile?.showLink == true,
            )

            // The Rx result is awaited, so an error here aborts the load before anything is
            // published.
            withContext(defaultDispatcher) {
                recordSeriesDetailViewTime(seriesId).await()
            }
            // The reading status is loaded before publishing, so the new state and its reading
            // state go out together.
            val readingStatus = withContext(defaultDispatcher) {
                loadSeriesReadingStatus(seriesId)
            }
            // Checks for cancellation before publishing. A cancelled scope stops here, and the
            // exception is logged by the catch below.
            yield()

            // The state is published first, then the screen is tracked once, and then the reading
            // state is built from the same detail.
            stateSubject.onNext(state)
            reportSeriesDisplayed(state.seriesDetail)
            update(continueReadingState, createReadingState(state.seriesDetail, readingStatus))
        } catch (exception: Exception) {
            Logger.log(exception)
        }
    }

    // Refreshes the continue-reading state against the current state first, so it updates before
    // the detail reload finishes. It then runs a full load, which publishes a new state and
    // recomputes the reading state again. A failure in the first step is logged and does not stop
    // the load.
    fun reload() {
        viewModelScope.launch {
            try {
                // Unlike in load, this call is not moved to defaultDispatcher.
                val readingStatus = loadSeriesReadingStatus(seriesId)
                stateSubject.value?.let { state ->
                    update(continueReadingState, createReadingState(state.seriesDetail, readingStatus))
                }
            } catch (exception: Exception) {
                Logger.log(exception)
            }
            load()
        }
    }

    // Navigates to the tapped series first. The event, which carries both the current series and
    // the tapped one, is sent only when a state is loaded.
    fun onSeriesShareClick(series: SeriesBrief) {
        navigateToSeries(series)
        stateLiveData.value?.series?.let { currentSeries ->
            eventTracker.send(
                SeriesAuthorSectionTap(
                    currentSeries.databaseId,
                    currentSeries.title,
                    currentSeries.author.name,
                    series.id,
                    series.title,
                ),
            )
        }
    }

    // Same pattern as above, with the campaign section event.
    fun onSeriesFollowClick(series: SeriesBrief) {
        navigateToSeries(series)
        stateLiveData.value?.series?.let { currentSeries ->
            eventTracker.send(
                SeriesCampaignSectionTap(
                    currentSeries.databaseId,
                    currentSeries.title,
                    series.id,
                    series.title,
                ),
            )
        }
    }

    // The event is skipped when the current series has no main genre name; navigation still
    // happens.
    fun onSeriesRecommendClick(series: SeriesBrief) {
        navigateToSeries(series)
        stateLiveData.value?.series?.let { currentSeries ->
            currentSeries.mainGenre?.name?.let { genreId ->
                eventTracker.send(
                    SeriesGenreSectionTap(
                        currentSeries.databaseId,
                        currentSeries.title,
                        genreId,
                        series.id,
                        series.title,
                    ),
                )
            }
        }
    }

    // The event is skipped when the current series has no magazine label title; navigation still
    // happens.
    fun onSeriesTweetClick(series: SeriesBrief) {
        navigateToSeries(series)
        stateLiveData.value?.series?.let { currentSeries ->
            currentSeries.magazineLabel?.title?.let { magazineLabelId ->
                eventTracker.send(
                    SeriesMagazineLabelSectionTap(
                        currentSeries.databaseId,
                        currentSeries.title,
                        magazineLabelId,
                        series.id,
                        series.title,
                    ),
                )
            }
        }
    }

    fun getMyListStatus(): LiveData<MyListStatus> = myListStatusLiveData

    fun getMyListCount(): LiveData<Long> = myListCountLiveData

    fun getState(): LiveData<SeriesDetailData> = stateLiveData

    fun getEpisodes(): LiveData<List<EpisodeDetailModel>> = episodesLiveData

    fun getTitleLiveData(): LiveData<String> = titleLiveData

    fun getContinueReadingState(): SafeMutableLiveData<SeriesDetailReadingState> =
        continueReadingState

    fun getMessageState(): SafeMutableLiveData<ViewModelMessage> = messageState

    fun getActionFlow(): StateFlow<Event2<SeriesAuthorSource>?> = actionFlow

    fun getLoadingState(): SafeMutableLiveData<Boolean> = loadingState

    // Keeps or clears the pending event according to consumeIf with the given action. A null event
    // stays null.
    fun consumeAction(action: SeriesAuthorSource) {
        actionState.value = actionState.value?.consumeIf(action)
    }

    fun purchaseProduct(episode: EpisodeDetailModel) {
        navigateToProductPurchase(episode.product)
    }

    fun purchaseEpisode(episode: EpisodeDetailModel) {
        // Always uses PurchasedType.Other.
        navigateToPurchase(episodeId = episode.episodeId, type = PurchasedType.Other)
    }

    // Sends the point-offer tap event, with an empty title when no state is loaded. It then opens
    // the purchase flow for that episode.
    fun onEpisodeItemClick(episode: SeriesDetailQuery.Data.Series.PointGettableEpisodeWhenCompleteReading) {
        eventTracker.send(
            KandokuPointOfferTapEvent(
                seriesId,
                stateLiveData.value?.seriesDetail?.series?.title.orEmpty(),
                EpisodeId(episode.databaseId),
                episode.title,
            ),
        )
        navigateToPurchase(episodeId = EpisodeId(episode.databaseId), type = PurchasedType.Other)
    }

    // Does nothing until a state is loaded. Otherwise it sends the share event and passes the
    // series info to the navigator.
    fun shareSeries() {
        stateLiveData.value?.let { state ->
            eventTracker.send(
                SeriesShareTap(
                    state.series.databaseId,
                    state.series.title,
                    state.seriesDetail.info.label,
                ),
            )
            navigator.share(state.seriesDetail.info)
        }
    }

    // The banner opens even without a loaded state; only the analytics event depends on the state.
    fun onBannerClick(banner: BannerModel) {
        navigator.openBanner(banner)
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            eventTracker.send(
                SeriesBannerTapEvent(
                    seriesId,
                    series.title,
                    banner.alt,
                ),
            )
        }
    }

    // Posts the wishlist event, then calls fetchSeries on the add source off the main thread. On
    // success it sets a RetryAction event for the screen; errors are ignored. The subscription is
    // kept in disposables until the view model is cleared.
    fun purchaseSeries(seriesId: SeriesId) {
        trackLoadEvent()
        addSeriesToMyList
            .fetchSeries(seriesId = seriesId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    actionState.value = Event2.of<SeriesAuthorSource>(RetryAction())
                },
                {
                },
            ).addTo(disposables)
    }

    // Works like purchaseSeries but without the wishlist event. On success it sets an
    // EmptySeriesAuthorSource event; errors are ignored.
    fun removeFromMyList(seriesId: SeriesId) {
        removeSeriesFromMyList
            .fetchSeries(seriesId = seriesId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    actionState.value = Event2.of<SeriesAuthorSource>(EmptySeriesAuthorSource())
                },
                {
                },
            ).addTo(disposables)
    }

    // Chooses add or remove from the last observed status. Before any status arrives, the tap does
    // nothing.
    fun onMyListButtonClick() {
        when (myListStatusLiveData.value) {
            MyListStatus.NOT_IN_LIST -> {
                purchaseSeries(seriesId = seriesId)
            }

            MyListStatus.IN_LIST -> {
                removeFromMyList(seriesId = seriesId)
            }

            null -> return
        }.exhaustive
    }

    fun onCheersClick() {
        navigator.navigateBack()
    }

    fun onProductPurchase(product: Product, purchasedType: PurchasedType) {
        when (product.productType) {
            // The episode product's id code is reused as the episode id for the purchase flow,
            // along with the given purchase type.
            ProductType.EPISODE -> {
                navigateToPurchase(
                    episodeId = EpisodeId(product.id.code),
                    type = purchasedType,
                )
            }
            ProductType.VOLUME -> TODO("Purchase volume not supported")
        }.exhaustive
    }

    fun navigateToSeriesList() {
        navigator.navigateToSeriesList()
    }

    // Acts only on the ReadingInfo state. A purchased or expired product opens the purchase flow
    // for the episode at the reading position, and nothing happens when that position has no
    // episode id. Otherwise the product purchase flow opens.
    fun onContinueReadingClick() {
        continueReadingState.value?.let { state ->
            if (state is SeriesDetailReadingState.ReadingInfo) {
                when (state.product.isPurchased || state.product.isExpired) {
                    true -> state.position.episodeId?.let {
                        navigateToPurchase(it, type = PurchasedType.Other)
                    }
                    false -> navigateToProductPurchase(product = state.product)
                }
            }
        }
    }

    fun openVolume(volumeId: String) {
        navigator.openVolume(volumeId)
    }

    fun navigateToSearch() {
        navigator.navigateToSearch()
    }

    // Routes by the concrete reference type: SeriesAuthorIds goes to the author screen and
    // SeriesAuthorIdsAlt to the series author screen. Any other type is ignored.
    fun dispatchSeriesAuthor(action: SeriesAuthorRef) {
        when (action) {
            is SeriesAuthorIds -> {
                navigateToAuthor(seriesId = action.seriesId, authorId = action.authorId)
            }
            is SeriesAuthorIdsAlt -> {
                navigateToSeriesAuthor(seriesId = action.seriesId, authorId = action.authorId)
            }
        }
    }

    fun navigateToSignUp() {
        navigator.navigateToSignUp(seriesId)
    }

    fun openFriendInvitation() {
        navigator.openFriendInvitation()
    }

    // Binds the navigator to the screen's lifecycle and NavController. Every navigation method in
    // this class goes through that navigator.
    fun setUpNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.attach(lifecycle, navController)
    }

    // Opens the dialog only once a state is loaded. The event is sent from a coroutine after the
    // navigation call.
    fun navigateMyListBonusDialog() {
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            navigator.openMyListBonus()
            viewModelScope.launch {
                eventTracker.send(
                    MyListBonusBannerTap(
                        series.toSeriesId(),
                        series.title,
                    ),
                )
            }
        }
    }

    // Sends the hide event and then calls stop on the repository, in that order, inside one
    // coroutine. The visibility in the state changes only through the hidden flag observed in
    // init.
    fun hideSignUpPromotionBanner() {
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            viewModelScope.launch {
                eventTracker.send(
                    SignUpPromotionHideButtonTapEvent(
                        series.toSeriesId(),
                        series.title,
                    ),
                )
                signUpPromotionRepository.stop()
            }
        }
    }

    // Sends the author tap event with the loaded author's name, then opens that author.
    fun openAuthorPage() {
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            eventTracker.send(
                SeriesAuthorTapEvent(
                    series.toSeriesId(),
                    series.title,
                    checkNotNull(stateLiveData.value).seriesDetail.author.name,
                ),
            )
            navigator.openAuthor(checkNotNull(stateLiveData.value).seriesDetail.author)
        }
    }

    // Sends the tap event with the label's id and title, then opens that label.
    fun openMagazineLabel(magazineLabelDatabaseId: String, magazineLabelTitle: String) {
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            eventTracker.send(
                SeriesMagazineLabelTap(
                    series.toSeriesId(),
                    series.title,
                    magazineLabelDatabaseId,
                    magazineLabelTitle,
                ),
            )
            navigator.openMagazineLabel(magazineLabelDatabaseId)
        }
    }

    // Sends the same tap event as openMagazineLabel but opens the label list, so here the id is
    // used only for tracking.
    fun openMagazineLabelList(magazineLabelDatabaseId: String, magazineLabelTitle: String) {
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            eventTracker.send(
                SeriesMagazineLabelTap(
                    series.toSeriesId(),
                    series.title,
                    magazineLabelDatabaseId,
                    magazineLabelTitle,
                ),
            )
            navigator.openMagazineLabelList()
        }
    }

    // The event is sent from a coroutine while the navigation call runs immediately, so navigation
    // does not wait for tracking.
    fun enableDralaTec() {
        stateLiveData.value?.seriesDetail?.series?.let { series ->
            viewModelScope.launch {
                eventTracker.send(
                    DralaTecTap(
                        series.toSeriesId(),
                        series.title,
                    ),
                )
            }
            navigator.enableDralaTec(series.toSeriesId())
        }
    }

    private fun <T> update(liveData: SafeMutableLiveData<T>, value: T) = liveData.setSafely(value)

    // Disposes the my-list subscriptions. Coroutine work ends with viewModelScope.
    override fun onCleared() {
        disposables.dispose()
    }

    private fun navigateToSeries(series: SeriesBrief) {
        navigator.navigateToSeries(series.id)
    }

    private fun navigateToAuthor(seriesId: SeriesId, authorId: AuthorId) {
        navigator.navigateToAuthor(
            seriesId = seriesId,
            authorId = authorId,
        )
    }

    private fun navigateToPurchase(episodeId: EpisodeId, type: PurchasedType) {
        navigator.navigateToPurchase(
            episodeId = episodeId,
            purchasedType = type,
        )
    }

    private fun navigateToSeriesAuthor(seriesId: SeriesId, authorId: AuthorId) {
        navigator.navigateToSeriesAuthor(
            seriesId = seriesId,
            authorId = authorId,
        )
    }

    private fun navigateToProductPurchase(product: Product) {
        navigator.navigateToProductPurchase(
            product = product,
        )
    }

    // Posts an add-to-wishlist event on the RxBus with the loaded series id and info key. Nothing
    // is posted when no state is loaded.
    private fun trackLoadEvent() {
        val state = stateLiveData.value ?: return
        val item = WishlistItem(state.seriesDetail.seriesId, state.seriesDetail.info.key)
        RxBus.postEvent(AddToWishlistEvent(item))
    }

    // The count from the last loaded detail, adjusted when the observed status differs from it
    private fun computeMyListCount(newStatus: MyListStatus): Long {
        val state = stateSubject.value
        // With no state yet, the count starts at 0 and the status at NOT_IN_LIST, so an IN_LIST
        // emission gives 1. With a loaded count of 10 and IN_LIST, a NOT_IN_LIST emission gives 9,
        // and an equal status returns 10 unchanged.
        var count = state?.seriesDetail?.myListCount ?: 0L
        val status = state?.seriesDetail?.myListStatus ?: MyListStatus.NOT_IN_LIST
        if (status != newStatus) {
            count += when (newStatus) {
                MyListStatus.NOT_IN_LIST -> -1
                MyListStatus.IN_LIST -> 1
            }
        }
        return count
    }

    private fun reportSeriesDisplayed(seriesDetail: SeriesDetailModel) {
        if (reported) return
        screenTracker.trackScreen(
            ScreenRoute.Series(
                seriesId = seriesDetail.seriesId,
                seriesTitle = seriesDetail.series.title,
            ),
        )
        // Set only after trackScreen returns, so if it throws, the next load tries again.
        reported = true
    }

    // Builds the continue-reading state from the episode list and the reading status. No episodes
    // gives ReadingUnavailable. Initial starts at the first episode in the list, and a Reading
    // status whose read flag is false also points at that first episode. A finished read moves on
    // to the next episode number.
    private fun createReadingState(
        seriesDetail: SeriesDetailModel,
        readingStatus: ReadingState,
    ): SeriesDetailReadingState {
        val firstEpisode = seriesDetail.episodes.firstOrNull()
            ?: return SeriesDetailReadingState.ReadingUnavailable
        return when (readingStatus) {
            ReadingState.Initial -> {
                SeriesDetailReadingState.StartReading(
                    firstEpisode.number,
                    firstEpisode.title,
                    ReadingPosition(firstEpisode.id, ContentType.EPISODE),
                    firstEpisode.purchaseInfo,
                    firstEpisode.product,
                )
            }
            is ReadingState.Reading -> {
                // Example: episode 3 has been read and finished, and the list holds numbers 1 to
                // 5. The filter keeps 4 and 5, so 4 is chosen. When 3 is the highest number, the
                // result is ReadingUnavailable.
                if (!readingStatus.read) {
                    SeriesDetailReadingState.ContinueReading(
                        firstEpisode.number,
                        firstEpisode.title,
                        ReadingPosition(firstEpisode.id, ContentType.EPISODE),
                        firstEpisode.purchaseInfo,
                        firstEpisode.product,
                    )
                } else {
                    // Continue with the lowest-numbered episode after the one that was read
                    seriesDetail.episodes
                        .filter { it.number > readingStatus.number }
                        .sortedBy { it.number }
                        .firstOrNull()
                        ?.let { next ->
                            SeriesDetailReadingState.ContinueReading(
                                next.number,
                                next.title,
                                ReadingPosition(next.id, ContentType.EPISODE),
                                next.purchaseInfo,
                                next.product,
                            )
                        }
                        ?: SeriesDetailReadingState.ReadingUnavailable
                }
            }
        }
    }

    // Merges three triggers into one list stream. Each state emits the plain mapped episodes, each
    // purchase result emits them with withPurchaseResult applied, and each read-episode list emits
    // them with hasRead set by membership. Every branch starts again from the current state's
    // episodes rather than from the previous output, so marks from one branch are not carried into
    // another. With no state yet, purchase and read emissions give an empty list.
    private fun createEpisodesObservable(
        purchase: Observable<PurchaseResult>,
        readEpisodes: Observable<List<ReadEpisode>>,
        mapper: (SeriesDetailModel) -> List<EpisodeDetailModel>,
    ): LiveData<List<EpisodeDetailModel>> = Observable.merge(
        stateSubject
            .map { stateData ->
                mapper(stateData.seriesDetail)
            },
        purchase
            .map { result ->
                stateSubject.value?.let { stateData ->
                    mapper(stateData.seriesDetail).map { episode ->
                        episode.withPurchaseResult(result)
                    }
                } ?: emptyList()
            },
        readEpisodes.map { episodes ->
            val readEpisodeIds = episodes.map { it.episodeId }
            // Example: read ids A and C over episodes A, B and C give hasRead true, false, true.
            stateSubject.value?.let { stateData ->
                mapper(stateData.seriesDetail).map { episode ->
                    episode.copy(hasRead = readEpisodeIds.contains(episode.episodeId))
                }
            } ?: emptyList()
        },
    )
        .toFlowable(BackpressureStrategy.BUFFER)
        .toLiveData()

    // Lets callers create the view model by passing only the series id.
    interface SeriesDetailViewModelFactory {
        fun create(seriesId: SeriesId): SeriesDetailViewModel
    }
}
