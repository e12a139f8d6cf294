/*
 * Presenter and ViewModel for a campaign screen that loads campaigns through Rx and exposes the
 * result as a StateFlow. A full load replaces the state, and paging appends the next page's series
 * onto it. The view is attached and detached independently of the ViewModel's lifetime, so every
 * view call is null-safe. Paging reads an offset that only updateCampaign sets, so updateCampaign
 * must be called with the shown campaign before loadMoreSeries.
 */
package app.presentation.campaign

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics.event.ClickSeries
import app.analytics.event.EventListener
import app.analytics3.SchedulerProvider
import app.campaign.CampaignDetailProvider
import app.campaign.NextCampaignProvider
import app.mvp.Presenter
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.AuthorId
import discover.Campaign
import discover.CampaignSeries
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CampaignViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val loadFreeSeriesCampaigns: CampaignDetailProvider,
    private val loadMoreFreeSeriesCampaigns: NextCampaignProvider,
    private val eventTracker: EventListener,
    private val navigator: CampaignNavigator,
) : ViewModel(), Presenter<CampaignView> {
    private var view: CampaignView? = null

    private val disposables = CompositeDisposable()

    /**
     * Stays null until the first successful fetch; paging results are ignored while it is null.
     */
    private val state = MutableStateFlow<Campaign?>(null)
    val uiState: StateFlow<Campaign?> = state.asStateFlow()

    /**
     * This is the offset passed to fetchNextCampaign, and only updateCampaign changes it.
     */
    private var loadedSeriesCount: Int = 0

    var isHasMore: Boolean = false
        private set

    override fun attach(view: CampaignView) = attachView(view)

    fun attachView(view: CampaignView) {
        this.view = view
    }

    private fun fetchCampaign(
        campaignId: CampaignId,
        onSubscribe: () -> Unit = {},
        onFinally: () -> Unit = {},
    ) {
        // The Disposable is kept until onCleared, so callbacks may arrive after detach. That is why
        // view calls use ?.
        disposables.add(loadFreeSeriesCampaigns.fetchCampaign(campaignId)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .doOnSubscribe { onSubscribe.invoke() }
            .doFinally { onFinally.invoke() }
            .subscribe(
                { state.value = it },
                this::showErrorState
            ))
    }

    /**
     * Shows loading on subscribe and hides it on success or error.
     */
    fun loadCampaign(id: CampaignId) {
        fetchCampaign(id, { view?.showLoading() }, { view?.hideLoading() })
    }

    /**
     * The returned Disposable is not added to disposables, so the caller owns it and onCleared
     * does not dispose it. For example, with 20 series loaded and a next page of 10, the request
     * uses offset 20 and state grows to 30 series. hasMore is taken from the new page.
     * loadedSeriesCount stays at 20 until updateCampaign runs again.
     */
    fun loadMoreSeries(id: CampaignId): Disposable {
        return loadMoreFreeSeriesCampaigns.fetchNextCampaign(id, loadedSeriesCount)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { campaign ->
                    state.value?.let { value ->
                        state.value =
                            value.copy(
                                series = value.series + campaign.series,
                                hasMore = campaign.hasMore
                            )
                    }
                },
                this::showErrorState
            )
    }

    /**
     * Hides loading when it finishes but never shows it.
     */
    fun reloadCampaign(id: CampaignId) {
        fetchCampaign(id, onFinally = { view?.hideLoading() })
    }

    /**
     * If the author or its id is null, there is neither navigation nor a ClickSeries event;
     * otherwise it navigates first and then tracks.
     */
    fun onSeriesClicked(campaignSeries: CampaignSeries, campaignTitle: String) {
        campaignSeries.author?.getId()?.let { authorId ->
            navigator.navigateToVolumeList(
                seriesId = campaignSeries.seriesId,
                authorId = AuthorId(authorId),
            )

            eventTracker.onEvent(
                ClickSeries(
                    campaignSeries.seriesId,
                    campaignSeries.title,
                    campaignTitle
                )
            )
        }
    }

    fun bindNavController(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    /**
     * Mirrors the given campaign's size and hasMore, setting the next paging offset and isHasMore.
     */
    fun updateCampaign(campaign: Campaign) {
        loadedSeriesCount = campaign.series.size
        isHasMore = campaign.hasMore
    }

    override fun detach() {
        view = null
    }

    /**
     * Disposes only the fetches added through fetchCampaign.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * IOException maps to the network error, ApiException to the API error, and everything else to
     * the unknown error.
     */
    private fun showErrorState(error: Throwable) {
        when (error) {
            is IOException -> view?.showNetworkError()
            is ApiException -> view?.showApiError(error)
            else -> view?.showUnknownError()
        }
    }
}
