/*
 * Loads an author's works through a use case on the io scheduler and handles results on the main
 * scheduler. A non-empty result is published to worksState with the author's name as title. An
 * empty result, or an error, is instead sent to the attached view as an empty, connection-error or
 * API-error screen. The view is held in a nullable field between attachView and detachView, so
 * callbacks that arrive after detach do nothing. Opening a work and observing navigation are
 * passed straight to the navigator.
 */
package com.torritor.cyvezo.presentation.seriesdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import author.AuthorLoadUseCase
import torlevia.TorleViaView
import torlevia.InformationNavigator
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import information.InformationListView
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import presenter.PremiumTopPresenter
import scheduler.SchedulerProvider
import series.ListedSeriesInfoModel

class TorleViaViewModel(
    private val authorLoadUseCase: AuthorLoadUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: InformationNavigator,
) : ViewModel(),
    PremiumTopPresenter {
    private var view: TorleViaView? = null

    fun attachView(view: TorleViaView) {
        this.view = view
    }

    /**
     * Starts with a default InformationListView, so collectors get a value before any load
     * finishes.
     */
    private val stateFlow: MutableStateFlow<InformationListView> =
        MutableStateFlow(InformationListView())
    val worksState = stateFlow.asStateFlow()

    /**
     * Loading is shown on subscribe and hidden in doFinally, so it is hidden after both success
     * and error.
     */
    fun loadTorleVia(author: AuthorModel) {
        authorLoadUseCase.execute(author)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe {
                view?.showLoading()
            }
            .doFinally {
                view?.hideLoading()
            }
            .subscribe(
                { pageInfo ->
                    if (pageInfo.items.isEmpty()) {
                        // An empty page leaves the previous worksState value unchanged; for
                        // example, zero items calls only showEmpty.
                        view?.showEmpty()
                    } else {
                        stateFlow.value = InformationListView(
                            title = author.name,
                            pageInfo = pageInfo,
                        )
                    }
                },
                { throwable ->
                    if (throwable is IOException) {
                        // IOException is tested first, then ApiException, which is passed on for
                        // its details; any other throwable falls back to the empty screen.
                        view?.showConnectionError()
                    } else if (throwable is ApiException) {
                        view?.showApiError(throwable)
                    } else {
                        view?.showEmpty()
                    }
                },
            )
    }

    fun openWork(work: ListedSeriesInfoModel) {
        navigator.openWork(work)
    }

    /**
     * The navigator needs both the lifecycle owner and the controller before it can act on
     * openWork requests.
     */
    fun observeNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.observeNavigation(lifecycle, navController)
    }

    override fun detachView() {
        this.view = null
    }
}
