package testing

import android.Manifest
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.cyroza.NavigationGraph
import com.torritor.cyvezo.presentation.top.view.TopActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.R

/** The running [StandInServerApp] of this test. */
val standInApp: StandInServerApp get() = RuntimeEnvironment.getApplication() as StandInServerApp

/** Opens the app's shell on its home, as for a returning user. */
fun openShell(): TopActivity {
    shadowOf(standInApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    standInApp.preferencesRepository.isStartPageShown = true
    val activity = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(standInApp, NavigationGraph.Home)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

val TopActivity.nav: NavController get() = findNavController(R.id.nav_host_fragment)

/** The shell's open screen (page or sheet) of type [T]; a login-bonus prompt may open over it. */
inline fun <reified T : Fragment> TopActivity.screen(): T =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().single()

/**
 * Runs the main looper, a frame at a time, until [done] holds (the stand-in server answers on its
 * own threads), at most 15 s.
 */
fun idleUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The texts a Compose screen under [view] shows, laid out as a draw would (as Compose's test rule does). */
@OptIn(ExperimentalComposeUiApi::class)
fun composeTexts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun collect(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach(::collect)
    }
    fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    roots(view).forEach {
        it.measureAndLayoutForTest()
        collect(it.semanticsOwner.unmergedRootSemanticsNode)
    }
    return out
}
