/*
 * Drives the email/password login screen. A click reads the credentials from the attached view and
 * runs the repository login on the IO scheduler. Success or a categorised error is then delivered
 * back on the main thread. The view is held until detach, which also disposes pending login
 * subscriptions so late results are dropped.
 */
package login

import account.EmailPasswordPresenter
import account.FormState
import app.account.usecase.LoginRepository
import app.analytics3.SchedulerProvider
import app.di.applyTo
import app.mapper.settings.SettingLinkType
import app.viewmodel2.BaseViewModel2
import com.torritor.cyvezo.domain.model.exception.ApiException
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow

class LoginPresenter(
    private val login: LoginRepository,
    private val schedulerProvider: SchedulerProvider,
) : BaseViewModel2(), EmailPasswordPresenter<LoginView> {

    override var view: LoginView? = null
    private val disposables = CompositeDisposable()

    override val formStateFlow = MutableStateFlow(FormState()) // 独自の MutableStateFlow（インターフェースからのオーバーライド）
    override fun attach(view: LoginView) = attachView(view)

    fun attachView(view: LoginView) {
        this.view = view
    }

    override fun detach() {
        disposables.clear()
        this.view = null
    }

    fun hideLoading() {
        view?.setSubmitEnabled(false)
    }

    fun onChangePasswordClicked() {
        view?.showExternalSettings(SettingLinkType.CHANGE_PASSWORD)
    }

    fun onLoginClicked() {
        // A detached view yields empty credentials rather than skipping the call.
        val password = view?.password ?: ""
        val email = view?.email ?: ""
        // Submit stays disabled until an error re-enables it, which blocks duplicate requests. On
        // success it is left disabled.
        view?.setSubmitEnabled(false)

        val disposable = login.login(email, password)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { notifyLoginSucceeded() },
                this::handleLoginError
            )
        disposable.applyTo(disposables)
    }

    private fun notifyLoginSucceeded() {
        view?.onLoginCompleted(true)
    }

    /**
     * IOException maps to a network error and ApiException to an API error. Every other throwable
     * maps to the generic error.
     */
    private fun handleLoginError(e: Throwable) {
        when (e) {
            is IOException -> view?.showNetworkError()
            is ApiException -> view?.showApiError(e)
            else -> view?.showUnknownError()
        }
        view?.setSubmitEnabled(true)
    }
}
