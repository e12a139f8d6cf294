package testing

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torritor.cyvezo.R
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginActivity
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragment
import jp.co.jalvozo.cyvezo.feature.settings.SettingsFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs the stand-in server's user in on the app's login screen, as a returning user has done. */
fun AppOnStubServer.logIn(email: String = "reader@example.test", password: String = "password123") {
    val controller = Robolectric.buildActivity(AccountLoginActivity::class.java, AccountLoginActivity.createIntent(app)).setup()
    val login = controller.get()
    login.findViewById<EditText>(R.id.loginEmail)!!.setText(email)
    login.findViewById<EditText>(R.id.loginPassword)!!.setText(password)
    login.findViewById<Button>(R.id.loginSubmit)!!.performClick()
    waitFor { login.isFinishing.takeIf { it } }
    controller.pause().stop().destroy()
}

/** Taps My page in the bottom tabs. */
fun AppOnStubServer.openMyPage(shell: TopActivity): MyPageFragment {
    shell.findViewById<View>(R.id.my_page_fragment)!!.performClick()
    return waitFor { current(shell) as? MyPageFragment }
}

/** Closes the prompts the shell shows over its screen (the login bonus), as a user backs out of them. */
fun AppOnStubServer.closePrompts(shell: TopActivity) {
    shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
    idle()
}

/** Opens My page, then taps its account menu item, which opens the settings hub. */
fun AppOnStubServer.openSettingsHub(shell: TopActivity): SettingsFragment {
    openMyPage(shell)
    return waitFor {
        closePrompts(shell)
        shell.findViewById<View>(R.id.action_account)?.performClick() ?: shadowOf(shell).clickMenuItem(R.id.action_account)
        idle()
        current(shell) as? SettingsFragment
    }
}

/** The root views of every window open, the shell's and those over it (a dropdown menu's popup). */
fun windowRoots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map(wm::getRootView) }

/** Scrolls the Compose list under [view] down until it has composed the row showing [text]. */
fun AppOnStubServer.scrollTo(view: View, text: String) {
    waitFor {
        val nodes = AppOnStubServer.composeNodes(view)
        if (nodes.any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) true
        else null.also { nodes.first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
    }
}
