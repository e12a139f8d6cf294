/*
 * Turns account-screen actions into view calls and background work such as loading the account,
 * logging out, restoring a subscription and opening external pages. Account loads come from one
 * stream that merges a first trigger, manual refreshes and authentication updates. A restore
 * therefore reaches the screen through that same stream. Every subscription goes into one
 * CompositeDisposable that detach disposes. Each view call is null-safe, so a call made with no
 * view attached does nothing.
 */
package account

import android.content.Context
import android.net.Uri
import app.account.usecase.ContentLoader
import app.account.usecase.LogoutRepository
import app.account.usecase.ViewerStateStream
import app.analytics3.SchedulerProvider
import app.di.applyTo
import app.domain.usecase.UpdateSubscriptionStatus
import app.logging.Logger2
import app.mapper.settings.SettingLinkType
import app.model.seriesauthor.ReloadAction
import app.model.seriesauthor.UndoAction
import io.reactivex.rxkotlin.subscribeBy
import account2.SubscriptionPlan
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import java.util.concurrent.TimeUnit

class AccountPresenter(
    private val context: Context,
    private val loadMyAccount: ContentLoader,
    private val logout: LogoutRepository,
    private val observeAuthenticationUpdate: ViewerStateStream,
    private val updateSubscriptionStatus: UpdateSubscriptionStatus,
    private val schedulerProvider: SchedulerProvider,
) : AccountActions {
    override fun attach(view: AccountView) {
        this.view = view
    }

    override fun detach() {
        // Disposing before clearing the view stops pending loads and logout work first.
        disposables.dispose()
        view = null
    }

    override fun onSignOutRequested() {
        view?.showLogoutConfirmation()
    }

    override fun refreshAccount() {
        refreshSignal.onNext(Unit)
    }

    override fun onLogoutConfirmed() {
        // On success the view runs a ReloadAction, and errors are ignored.
        logout.logout()
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({ view?.runAction(ReloadAction()) }, {})
            .applyTo(disposables)
    }

    override fun onSubscriptionRestoreTapped() {
        // Runs the suspending status update as a Completable; on completion it calls
        // refreshAccount, so the load stream fetches the account again.
        rxCompletable { updateSubscriptionStatus.execute(restorationMode = true) }
            .subscribeBy(
                onError = { Logger2.error("updateSubscriptionStatus onError") },
                onComplete = {
                    Logger2.info("updateSubscriptionStatus onComplete")
                    refreshAccount()
                }
            )
            .applyTo(disposables)
    }

    /**
     * A PublishSubject does not replay, so refreshAccount only leads to a load after
     * onAccountLoadRequested has subscribed to it.
     */
    private val refreshSignal: Subject<Unit> = PublishSubject.create()
    override fun onAccountLoadRequested() {
        val initial = Observable.just(Unit)
        val authenticationUpdates = observeAuthenticationUpdate.states.asObservable()
        // Loading is shown once here, and later refreshes reload without showing it again.
        view?.showLoading()
        Observable.merge<Any>(initial, refreshSignal, authenticationUpdates)
            .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.io2())
            .flatMapMaybe {
                // A failed load hides loading and completes this inner Maybe, so the outer stream
                // stays open for later triggers.
                loadMyAccount.load()
                    .toMaybe()
                    .observeOn(schedulerProvider.mainThread2())
                    .doOnError { view?.hideLoading() }
                    .onErrorComplete()
            }
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                {
                    view?.hideLoading()
                    view?.showAccount(it)
                },
                {
                    view?.hideLoading()
                }
            )
            .applyTo(disposables)
    }

    override fun onSubscriptionTapped() {
        view?.showSubscriptionScreen()
    }

    override fun onSubscriptionDetailsTapped() {
        view?.showSubscriptionScreen()
    }

    override fun onShowSubscriptionRestoredRequested() {
        view?.showSubscriptionRestored()
    }

    override fun onTermsTapped() {
        view?.runAction(UndoAction())
    }

    override fun onManageSubscriptionTapped(premiumCourseId: SubscriptionPlan) {
        // Opens the Google Play subscriptions page with this plan's sku and this app's package
        // name.
        view?.openExternalUri(Uri.parse("https://play.google.com/store/account/subscriptions?sku=${premiumCourseId.sku}&package=${context.packageName}"))
    }

    override fun onOpenPlayStoreSubscriptions() {
        view?.openExternalUri(Uri.parse("https://play.google.com/store/account/subscriptions"))
    }

    override fun onChangeEmailTapped() {
        view?.openExternalSettings(SettingLinkType.CHANGE_EMAIL_ADDRESS)
    }

    override fun onChangePasswordTapped() {
        view?.openExternalSettings(SettingLinkType.CHANGE_PASSWORD)
    }

    private var view: AccountView? = null
    private val disposables = CompositeDisposable()
}
