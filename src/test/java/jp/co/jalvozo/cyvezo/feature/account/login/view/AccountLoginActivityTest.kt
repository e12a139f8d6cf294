/*
 * Drives the app against a stub server under Robolectric: it opens the shell and the sign-up
 * screen, taps the login link, then builds the started login activity from the captured intent. A
 * valid address with the password "short" keeps submit disabled. After a longer password is typed,
 * the click must finish the activity with RESULT_OK.
 */
package jp.co.jalvozo.cyvezo.feature.account.login.view

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.openSignUp
import testing.started
import testing.touchTextStart

/**
 * The sign-up screen's ログイン link opens the login screen; its button is enabled once both
 * fields pass the rules, and logging in as the server's user closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountLoginActivityTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun signUpLinkLeadsToLoginWhichLogsIn() {
        val signUp = server.openSignUp(server.openShell())
        touchTextStart(signUp.window.decorView, "ログインするとデータを引き継げます")
        server.idle()
        // Robolectric records started intents instead of launching them, so the login activity is
        // built by hand from this intent on the next line.
        val intent = server.started(signUp, AccountLoginActivity::class.java.name)
        val login = Robolectric.buildActivity(AccountLoginActivity::class.java, intent).setup().get()
        val submit = login.findViewById<Button>(R.id.loginSubmit)!!
        login.findViewById<EditText>(R.id.loginEmail)!!.setText("reader@example.test")
        login.findViewById<EditText>(R.id.loginPassword)!!.setText("short")
        // The address is valid here, so only the five-character password keeps the button
        // disabled.
        assertFalse(submit.isEnabled)

        login.findViewById<EditText>(R.id.loginPassword)!!.setText("password123")
        submit.performClick()
        // waitFor retries the lambda until it returns non-null; takeIf turns false into null, so
        // the wait lasts until the activity is finishing.
        server.waitFor { login.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }
}
