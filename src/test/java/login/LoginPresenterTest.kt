/*
 * Drives LoginPresenter through a recording view and a login repository whose result the test
 * changes between clicks, on trampoline schedulers so every step runs on the test thread. The view
 * supplies fixed credentials and records the order of its callbacks as strings. A click first
 * disables submit and sends the address and password. A network failure then shows a network error
 * and re-enables submit, while a success reports completion.
 */
package login

import app.account.usecase.LoginRepository
import app.analytics3.SchedulerProvider
import app.mapper.settings.SettingLinkType
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/**
 * E-mail login sends the address and password in that order; a lost connection is shown as a
 * network error and submit comes back, a success completes the login.
 */
class LoginPresenterTest {
    /**
     * Only the callbacks this test checks are recorded. The others are left empty.
     */
    private class View : LoginView {
        override val email = "reader@mail.example"
        override val password = "correct-horse-8"
        val calls = mutableListOf<String>()
        override fun onLoginCompleted(loginCompleted: Boolean) { calls += "completed" }
        override fun showExternalSettings(externalSettingsItem: SettingLinkType) {}
        override fun showNetworkError() { calls += "network" }
        override fun showApiError(error: ApiException) { calls += "api" }
        override fun showUnknownError() { calls += "unknown" }
        override fun showEmailError(error: IllegalEmailAddressException) {}
        override fun showPasswordError(error: IllegalPasswordException) {}
        override fun setSubmitEnabled(active: Boolean) { calls += "submit:$active" }
        override fun showEmailField() {}
        override fun showPasswordField() {}
    }

    @Test
    fun loginSendsCredentialsAndMapsFailures() {
        val sent = mutableListOf<Pair<String, String>>()
        // Read each time login is called, so setting it changes the outcome of the next click. It
        // starts as an IOException.
        var result: Completable = Completable.error(IOException("offline"))
        // Records every (email, password) pair it receives, in that order.
        val repository = object : LoginRepository {
            override fun login(email: String, password: String): Completable {
                sent += email to password
                return result
            }
        }
        val schedulers = object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val presenter = LoginPresenter(repository, schedulers)
        val view = View()
        presenter.attach(view)

        presenter.onLoginClicked()
        assertEquals(listOf("reader@mail.example" to "correct-horse-8"), sent)
        // The IOException is reported as a network error, between disabling and re-enabling
        // submit.
        assertEquals(listOf("submit:false", "network", "submit:true"), view.calls)

        view.calls.clear()
        // On success the order is submit disabled, then completed, with no re-enabling recorded.
        result = Completable.complete()
        presenter.onLoginClicked()
        assertEquals(listOf("submit:false", "completed"), view.calls)
    }
}
