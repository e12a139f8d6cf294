/*
 * Loads limited-time campaign banners through an Apollo GraphQL query and exposes them as a
 * GenreState flow for the campaign screen. Construction starts a cache-first fetch, and refresh
 * repeats it from the network only. Each response is turned into an ordered list of campaign
 * groups, led by banners that end today. Failures are logged and turned into an empty Loaded state
 * plus a one-shot NetworkState event. Banner clicks are tracked, and their link is then opened
 * through the navigator bound from the UI.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import app.analytics.event.ClickCampaignSeries
import app.analytics.event.EventListener
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloNetworkException
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.LimitedCampaignQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.viewmodel.Promotion
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2

class CampaignViewModel(
    private val eventTracker: EventListener,
    private val apolloClient: ApolloClient,
    private val navigator: CampaignNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {

    /**
     * Starts as Error but is replaced by Loading straight away, because init calls fetch.
     */
    private val _state = MutableStateFlow<GenreState>(GenreState.Error)
    val state = _state.asStateFlow()

    private val _event = MutableStateFlow<Event2<NetworkState>?>(null)
    private val event = _event.asStateFlow()

    init {
        fetch(forceRefresh = false)
    }

    /**
     * Bypasses the cache so that a pull-to-refresh shows current server data.
     */
    fun refresh() {
        fetch(forceRefresh = true)
    }

    fun onBannerClick(linkUrl: String, seriesId: SeriesId, seriesTitle: String) {
        // The click is tracked before the link is opened.
        eventTracker.onEvent(
            ClickCampaignSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle
            )
        )
        // Uri.parse does not validate the string, so a malformed linkUrl is still passed to the
        // navigator.
        navigator.openUri(Uri.parse(linkUrl))
    }

    fun bind(lifecycleOwner: LifecycleOwner, navController: NavController) {
        // Hands the screen's lifecycle and NavController to the navigator that onBannerClick later
        // uses to open links.
        navigator.bind(lifecycleOwner, navController)
    }

    private fun fetch(forceRefresh: Boolean) {
        // Drops a call while the current state reports isLoading, so a refresh during a load
        // starts no second query.
        if (_state.value.isLoading) return
        _state.value = GenreState.Loading
        flow {
            val fetchPolicy = if (forceRefresh) {
                FetchPolicy.NetworkOnly
            } else {
                FetchPolicy.CacheFirst
            }
            // The flow emits exactly one response, so the onEach block runs once per fetch.
            emit(apolloClient.query(LimitedCampaignQuery()).fetchPolicy(fetchPolicy).execute())
        }.onEach { response ->
            // 例外処理
            response.exception?.let { throw it }

            val data = response.data
            // With no data, the END_TODAY group is still added, but its list is empty.
            val banners = data?.let { toBanners(it) } ?: emptyList()

            // The groups are kept in a fixed order: END_TODAY, then free-and-continuation, then
            // every-day-free, then topic series. A group whose field is null is left out, so a
            // response lacking everyDayFreeSerial yields three groups.
            val items = mutableListOf<LimitedCampaignList>()

            items.add(
                LimitedCampaignList(
                    group = CampaignType.END_TODAY,
                    list = banners
                )
            )

            data
                ?.freeAndContinuationBargain
                ?.map { toBanner(it, CampaignType.FREE_AND_CONTINUATION_BARGAIN) }
                ?.let {
                    items.add(
                        LimitedCampaignList(
                            group = CampaignType.FREE_AND_CONTINUATION_BARGAIN,
                            list = it.zipToList(banners)
                        )
                    )
                }

            data
                ?.everyDayFreeSerial
                ?.map { toBanner(it, CampaignType.EVERY_DAY_FREE_SERIAL) }
                ?.let {
                    items.add(
                        LimitedCampaignList(
                            group = CampaignType.EVERY_DAY_FREE_SERIAL,
                            list = it.zipToList(banners)
                        )
                    )
                }

            data
                ?.topicSeriesBargain
                ?.map { toBanner(it, CampaignType.TOPIC_SERIES_BARGAIN) }
                ?.let {
                    items.add(
                        LimitedCampaignList(
                            group = CampaignType.TOPIC_SERIES_BARGAIN,
                            list = it.zipToList(banners)
                        )
                    )
                }

            // Publishes a read-only copy, so later changes to the working list cannot reach
            // observers.
            _state.value = GenreState.Loaded(items.toList())
        }.catch { throwable ->
            Timber.e(throwable)
            // Only ApolloNetworkException counts as a network error; anything else, including an
            // exception from the mapping code, becomes Unknown.
            val error = when (throwable) {
                is ApolloNetworkException -> NetworkState.Network
                else -> NetworkState.Unknown
            }
            // The UI state leaves Loading with no list, and the error is delivered separately as
            // an event.
            _state.value = GenreState.Loaded(null)
            _event.value = Event2(error)
        }.launchIn(viewModelScope)
    }

    /**
     * 本日最終日のキャンペーンバナーをまとめる。
     * 順序は「話題作セール」→「毎日無料連載」→「無料・続話セール」。
     */
    private fun toBanners(data: LimitedCampaignQuery.Data2): List<LimitedCampaignBanner> {
        // Every banner for one campaign type comes before the next type; a type whose field is
        // null adds nothing.
        val items = mutableListOf<LimitedCampaignBanner>()

        data.topicSeriesBargainEndToday?.let {
            items.addAll(it.map {ta -> toBanner(taBargain = ta, group = CampaignType.TOPIC_SERIES_BARGAIN) })
        }

        data.everyDayFreeSerialEndToday?.let {
            items.addAll(it.map { ta -> toBanner(taBargain = ta, group = CampaignType.EVERY_DAY_FREE_SERIAL) })
        }

        data.freeAndContinuationBargainEndToday?.let {
            items.addAll(it.map { ta -> toBanner(taBargain = ta, group = CampaignType.FREE_AND_CONTINUATION_BARGAIN) })
        }

        return items.toList()
    }

    /**
     * The series and banner fields are copied unchanged; only isFreeSerial depends on the group
     * passed in.
     */
    private fun toBanner(taBargain: Promotion, group: CampaignType) =
        LimitedCampaignBanner(
            seriesId = taBargain.series.databaseId,
            seriesTitle = taBargain.series.title,
            linkUrl = taBargain.banner.linkUrl,
            imageUrl = taBargain.banner.imageUrl,
            isFreeSerial = group.isFreeSerial
        )
}
