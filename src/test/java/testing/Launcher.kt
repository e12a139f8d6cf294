package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.torritor.cyvezo.presentation.launch.view.LaunchActivity
import com.torritor.cyvezo.presentation.top.view.TopActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** Starts the app as the device's launcher does, and hands links to the running shell. */
object Launcher {
    /** The launcher's intent: the app's MAIN/LAUNCHER activity, in a new task. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Starts the launcher activity with [intent] and lets it run until it finishes (its setup asks
     * the server) or [wallMillis] pass. A finished launcher is destroyed through its controller, as
     * the device does, and the activity it started is opened (the shell, directly or through a
     * link it answers). Returns the controller of the activity now in front: the shell, or the
     * launcher when it did not finish (it shows its retry dialog).
     */
    fun start(intent: Intent = launcherIntent(), wallMillis: Long = 20_000): ActivityController<out Activity> {
        check(intent.component?.className == LaunchActivity::class.java.name) { "the launcher is ${intent.component}" }
        // While the launcher runs, frames come with the looper's clock, as the display's vsync
        // does: its endless spinner (shown after 2 s) then does not keep the looper busy for ever.
        pausedBefore = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        return proceed(Robolectric.buildActivity(LaunchActivity::class.java, intent).setup(), wallMillis)
    }

    private var pausedBefore = false

    /** Lets the running [launch] go on as [start] does (after a retry, say); returns the activity in front. */
    fun proceed(launch: ActivityController<out Activity>, wallMillis: Long = 20_000): ActivityController<out Activity> {
        val deadline = System.currentTimeMillis() + wallMillis
        while (!launch.get().isFinishing && System.currentTimeMillis() < deadline) idle()
        if (!launch.get().isFinishing) return launch
        val next = shadowOf(launch.get()).nextStartedActivity
        launch.pause().stop().destroy()
        ShadowChoreographer.setPaused(pausedBefore)
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0)!!.activityInfo
        check(handler.name == TopActivity::class.java.name) { "the launcher started ${handler.name}" }
        return Robolectric.buildActivity(TopActivity::class.java, next).setup().also { idle() }
    }

    /** Hands [link] to the running shell as the system does to a singleTask activity (onNewIntent). */
    fun open(shell: Activity, link: Intent) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shell, link)
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** Taps the clickable Compose element under [view] that an image described as [description] fills (a row's menu button). */
fun tapDescribed(view: View, description: String) {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    // The innermost such element: the row around the button takes clicks too.
    AppOnStubServer.composeNodes(view).last { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(node).any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }.config[SemanticsActions.OnClick].action!!.invoke()
}
