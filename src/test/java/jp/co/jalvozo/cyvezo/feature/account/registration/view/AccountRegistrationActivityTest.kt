/*
 * Opens sign-up from the shell on the stub server and waits until some composed text contains the
 * bonus "100". It then types an address and password, ticks both agreements and taps the register
 * button. The stub server's user record must then hold the typed address. The dialog's positive
 * button must start an activity carrying the email-app category.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.AppOnStubServer.Companion.tap
import testing.openSignUp
import testing.tapStartingWith
import testing.user

/**
 * My page's 会員登録 opens the sign-up screen with the server's bonus; once both agreements are
 * ticked, what the user typed is registered on the server, and the "check your mail" dialog opens the mail app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountRegistrationActivityTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun registersWhatWasTypedAndPointsToTheMailApp() {
        val signUp = server.openSignUp(server.openShell())
        val screen = signUp.window.decorView
        // Waiting for the bonus ensures the screen's data has arrived before the fields are
        // filled, so later loading can't disturb the input.
        server.waitFor { composeTexts(screen).takeIf { texts -> texts.any { "100" in it } } }

        signUp.findViewById<EditText>(R.id.registration_email_input)!!.setText("new-reader@mail.example")
        signUp.findViewById<EditText>(R.id.registration_password_input)!!.setText("correct-horse-8")
        tapStartingWith(screen, "利用規約")
        tapStartingWith(screen, "プライバシーポリシー")
        // Idling runs the main-looper work queued by the two agreement taps before the register
        // button is tapped.
        server.idle()
        tap(screen, "無料で会員登録する")

        // The newest AlertDialog is the one used; waitFor retries until it exists and is showing.
        val dialog = server.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("new-reader@mail.example", server.user["email"])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        server.idle()
        // generateSequence keeps pulling nextStartedActivity until it returns null, so every
        // started activity is checked, not only the first.
        val started = generateSequence { shadowOf(signUp).nextStartedActivity }.toList()
        assertTrue(started.any { it.hasCategory(Intent.CATEGORY_APP_EMAIL) })
    }
}
