package jp.co.jalvozo.cyvezo.feature.account.login.view

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.account.usecase.LoginRepository
import app.analytics3.SchedulerProvider
import com.torritor.cyvezo.R
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import login.LoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J48: the login screen runs on LoginPresenter: the button is enabled once both fields pass the
 * rules, a tap logs in with what was typed, and success closes the screen with RESULT_OK; a
 * failed login keeps it open and enables the button again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class AccountLoginActivityTest {
    private val calls = mutableListOf<Pair<String, String>>()
    private var result: Completable = Completable.complete()

    private fun start(): AccountLoginActivity {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val schedulers = object : SchedulerProvider {
            override fun mainThread(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.trampoline()
        }
        val login = object : LoginRepository {
            override fun login(email: String, password: String): Completable {
                calls += email to password
                return result
            }
        }
        app.viewModels = mapOf<Class<*>, (androidx.lifecycle.SavedStateHandle) -> androidx.lifecycle.ViewModel>(LoginPresenter::class.java to { _ -> LoginPresenter(login, schedulers) })
        return Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
    }

    private fun AccountLoginActivity.fill(email: String, password: String) {
        findViewById<EditText>(R.id.loginEmail)!!.setText(email)
        findViewById<EditText>(R.id.loginPassword)!!.setText(password)
    }

    @Test
    fun validFormLogsInAndClosesWithOk() {
        val activity = start()
        val submit = activity.findViewById<Button>(R.id.loginSubmit)!!
        assertFalse(submit.isEnabled)

        activity.fill("reader@example.com", "secret-pass1")
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertEquals(listOf("reader@example.com" to "secret-pass1"), calls)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun shortPasswordKeepsButtonOffAndFailedLoginStaysOpen() {
        val activity = start()
        val submit = activity.findViewById<Button>(R.id.loginSubmit)!!
        activity.fill("reader@example.com", "short")
        assertFalse(submit.isEnabled)

        result = Completable.error(java.io.IOException("offline"))
        activity.fill("reader@example.com", "secret-pass1")
        submit.performClick()

        assertFalse(activity.isFinishing)
        assertTrue(submit.isEnabled)
    }
}
