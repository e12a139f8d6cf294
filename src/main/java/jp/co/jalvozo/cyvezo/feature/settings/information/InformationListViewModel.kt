/*
 * Presenter for the information list. load shows the loading indicator, fetches the items on the
 * IO scheduler, runs refreshAll, and then passes the list on. Results are delivered on the main
 * thread to the attached view, if any. detach clears the subscriptions and drops the view.
 * openArticle and observeLifecycle delegate to the navigator.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import app.series.action.RefreshAllAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.catalog.FeedItemModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.mvp.Presenter
import app.repository5.Loader
import app.analytics3.SchedulerProvider

class InformationListViewModel(
    private val loadInformationList: Loader,
    private val recordInformationViewTime: RefreshAllAction,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: InformationNavigator
) : ViewModel(), Presenter<InformationListView> {
    private val disposables = CompositeDisposable()
    private var view: InformationListView? = null

    /**
     * Nothing cancels a load that is still running, so a refresh started during a load runs
     * alongside it. Each call adds its own subscription.
     */
    fun refresh() {
        load()
    }

    fun load() {
        view?.also { it.showLoading() }

        loadInformationList.load()
            .flatMap {
                recordInformationViewTime.refreshAll()
                    .andThen(Single.just(it))
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                view?.apply {
                    hideLoading()
                    showInformationList(it)
                    stopRefreshing()
                }
            }, {
                // ignore error
                view?.apply {
                    hideLoading()
                    stopRefreshing()
                }
            }).addTo(disposables)
    }

    override fun detach() {
        disposables.clear()
        view = null
    }

    override fun attach(view: InformationListView) = attachView(view)

    fun attachView(view: InformationListView) {
        this.view = view
    }

    fun openArticle(information: FeedItemModel, screenTitle: String) {
        navigator.openArticle(information.toArticleLink(), screenTitle)
    }

    fun observeLifecycle(lifecycle: LifecycleOwner, navController: NavController) = navigator.bind(lifecycle, navController)
}
