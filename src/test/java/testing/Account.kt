package testing

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torritor.cyvezo.R
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginActivity
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationActivity
import jp.co.jalvozo.cyvezo.feature.settings.SettingsFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs the stand-in server's user in on the app's login screen, as a returning user has done. */
fun AppOnStubServer.logIn(email: String = "reader@example.test", password: String = "password123") {
    val controller = Robolectric.buildActivity(AccountLoginActivity::class.java, AccountLoginActivity.createIntent(app)).setup()
    val login = controller.get()
    awaitAccessToken()
    login.findViewById<EditText>(R.id.loginEmail)!!.setText(email)
    login.findViewById<EditText>(R.id.loginPassword)!!.setText(password)
    login.findViewById<Button>(R.id.loginSubmit)!!.performClick()
    waitFor { login.isFinishing.takeIf { it } }
    controller.pause().stop().destroy()
}

/** Closes the prompts the shell shows over its screen (the login bonus), as a user backs out of them. */
fun AppOnStubServer.closePrompts(shell: TopActivity) {
    shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().forEach { it.dialog?.cancel() }
    idle()
}

/** Opens My page, then taps its account menu item, which opens the settings hub. */
fun AppOnStubServer.openSettingsHub(shell: TopActivity): SettingsFragment {
    MyPage.open(this, shell)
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

/** Scrolls the settings hub to its row [title] and taps it (prompts closed) until [opened] gives what it opened. */
fun <T> AppOnStubServer.openHubRow(shell: TopActivity, hub: SettingsFragment, title: String, opened: () -> T?): T {
    scrollTo(hub.requireView(), title)
    return waitFor {
        closePrompts(shell)
        // A section may be headed by its row's title: the list scrolls on until the row itself is composed.
        runCatching { AppOnStubServer.tap(hub.requireView(), title) }.onFailure {
            AppOnStubServer.composeNodes(hub.requireView()).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
        }
        idle()
        opened()
    }
}

/** The hub row [title]'s screen of type [T], opened by tapping the row. */
inline fun <reified T : Fragment> AppOnStubServer.hubScreen(shell: TopActivity, hub: SettingsFragment, title: String): T =
    openHubRow(shell, hub, title) { current(shell) as? T }

/** The activity of class [name] that [activity] has started (earlier starts passed over). */
fun AppOnStubServer.started(activity: android.app.Activity, name: String): Intent =
    waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == name } }

/** Taps My page's sign-up banner (会員登録) and opens the sign-up screen that it starts. */
internal fun AppOnStubServer.openSignUp(shell: TopActivity): AccountRegistrationActivity {
    val page = MyPage.open(this, shell)
    waitFor { AppOnStubServer.composeTexts(page.requireView()).takeIf { "会員登録" in it } }
    closePrompts(shell)
    AppOnStubServer.tap(page.requireView(), "会員登録")
    val intent = started(shell, AccountRegistrationActivity::class.java.name)
    return Robolectric.buildActivity(AccountRegistrationActivity::class.java, intent).setup().get()
}

/** Taps the clickable Compose element under [view] whose text starts with [prefix] (a label followed by its state). */
fun tapStartingWith(view: View, prefix: String) {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    AppOnStubServer.composeNodes(view).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) } }
    }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Touches the start of the Compose text [text] under [view] with a finger (a text whose links read the touched position). */
fun touchTextStart(view: View, text: String) {
    fun roots(v: View): List<View> = if (v is ViewRootForTest) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
    val (compose, node) = roots(view).firstNotNullOf { root ->
        AppOnStubServer.composeNodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { root to it }
    }
    val x = node.boundsInRoot.left + 4f
    val y = node.boundsInRoot.center.y
    val time = SystemClock.uptimeMillis()
    compose.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    compose.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}
