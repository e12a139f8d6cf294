package testing

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cyroza.NavigationGraph
import com.sun.net.httpserver.HttpServer
import com.torritor.cyvezo.app.CyveZoApp
import com.torritor.cyvezo.presentation.top.view.TopActivity
import java.net.BindException
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/**
 * Starts the stand-in server where the app's setting `server_base_url` points (port 8765), waiting
 * while another test run holds the port.
 */
fun startAppServer(): HttpServer {
    val deadline = System.currentTimeMillis() + 120_000
    while (true) {
        try {
            return StubServer.start(8765)
        } catch (e: BindException) {
            if (System.currentTimeMillis() > deadline) throw e
            Thread.sleep(500)
        }
    }
}

/** The app's shell (TopActivity) opened on the home for a returning user, as the app opens it. */
fun openShell(): TopActivity {
    AppOnStubServer.resetComposeDispatcher()
    val app = RuntimeEnvironment.getApplication() as CyveZoApp
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    app.preferencesRepository.isStartPageShown = true
    val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app, NavigationGraph.Home)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The screen the shell's navigation shows now. */
fun TopActivity.currentScreen(): Fragment =
    supportFragmentManager.findFragmentById(top.R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Moves the main looper a frame at a time (Compose runs on frames) until [done] or 20 s. */
fun idleUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** The Compose root under [view], if any. */
fun composeRoot(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** Every text the user sees under [node]. */
fun texts(node: SemanticsNode?): List<String> {
    val out = mutableListOf<String>()
    fun collect(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach(::collect)
    }
    node?.let(::collect)
    return out
}

/**
 * The Compose screen under [view], laid out first: Compose lays out again when it draws, which
 * Robolectric does not do.
 */
fun screenRoot(view: View): SemanticsNode? = composeRoot(view)?.let { root ->
    (root as View).requestLayout()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    root.semanticsOwner.unmergedRootSemanticsNode
}

/** Every text the Compose screen under [view] shows. */
fun screenTexts(view: View): List<String> = texts(screenRoot(view))
