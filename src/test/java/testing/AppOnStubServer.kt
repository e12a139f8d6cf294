package testing

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.cyroza.NavigationGraph
import app.storage.AccountStore
import io.realm.Realm
import com.sun.net.httpserver.HttpServer
import com.torritor.cyvezo.app.CyveZoApp
import com.torritor.cyvezo.presentation.top.view.TopActivity
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import java.util.concurrent.atomic.AtomicReference
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.PrefsBackupKeys
import stub.server.StubServer
import top.R

/**
 * The real app (CyveZoApp building DaggerAppComponent) talking to the stand-in server, which runs
 * in-process on a free port. The app's clients are built at its start for the server its settings
 * name; every HTTP call of the process is handed to the stand-in server as its proxy, so the test
 * names no address. Use with `@LazyApplication(LazyLoad.ON)`: the rule must run before the app starts.
 */
class AppOnStubServer : ExternalResource() {
    lateinit var http: HttpServer
    private var previous: ProxySelector? = null
    private var shell: ActivityController<TopActivity>? = null

    override fun before() {
        // The account cache (AccountStore's) is held in a static: each test's app starts without one, as a new process does.
        val account = AccountStore::class.java.getDeclaredField("accountSubject").apply { isAccessible = true }.get(null)
        (BehaviorSubject::class.java.getDeclaredField("value").apply { isAccessible = true }.get(account) as AtomicReference<*>).set(null)
        // So is the Realm stand-in's store (on a device a file of the app's): what a test reads starts unread.
        (Realm::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // And the app's DataStores, whose delegates keep the first app's store for the process: a new
        // install has agreed to nothing and hidden no login bonus, promotion or review request.
        listOf(
            "app.agreement.AgreementStateKt" to "agreementStateDataStore",
            "app.promo.store.LoginBonusDataStoreKt" to "loginBonusDataStore",
            "app.promo.store.SignUpPromotionDataStoreProvider" to "dataStore",
            "app.promo.store.InAppReviewDataStoreKt" to "inAppReviewDataStore",
        ).forEach { (owner, name) ->
            val delegate = Class.forName(owner).getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
        resetComposeDispatcher()
        http = StubServer.start(0)
        previous = ProxySelector.getDefault()
        val proxy = Proxy(Proxy.Type.HTTP, http.address)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(proxy)
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
    }

    override fun after() {
        // The shell goes away with its compositions, and the frame they asked for runs: Compose
        // keeps the main thread's frame clock from one test to the next.
        shell?.pause()?.stop()?.destroy()
        repeat(5) { idle() }
        ProxySelector.setDefault(previous)
        http.stop(0)
    }

    val app: CyveZoApp get() = RuntimeEnvironment.getApplication() as CyveZoApp

    /** Opens the main shell as the launcher does; [firstRun] leaves the start page to open first. */
    fun openShell(firstRun: Boolean = false): TopActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.preferencesRepository.isStartPageShown = !firstRun
        onWifi()
        awaitAccessToken()
        val controller = Robolectric.buildActivity(TopActivity::class.java, TopActivity.createIntent(app, NavigationGraph.Home))
        shell = controller
        val activity = controller.setup().get()
        idle()
        return activity
    }

    /**
     * Waits until the app's start has stored its access token, as the launcher's start screen does
     * before the shell opens: a request sent before that gets a token of its own, and the last one
     * stored wins (a login on another token is lost).
     */
    fun awaitAccessToken() = waitFor { app.getSharedPreferences(app.getString(PrefsBackupKeys.PREFS_NAME), Context.MODE_PRIVATE).getString("access_token", null) }

    /** Robolectric's default network has no internet capability: the device is on Wi-Fi with internet, as a user's is. */
    fun onWifi() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun navController(activity: TopActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    /** The screen the shell's nav host shows now. */
    fun current(activity: TopActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper run (and server answers arrive) until [done] or 30 s. */
    fun <T> waitFor(done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            runCatching(done).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return done() ?: error("not shown in time")
    }

    companion object {
        /**
         * Compose's main-thread dispatcher is made once per JVM and outlives a test: a frame or a
         * dispatch that it had posted when an earlier test ended went with that test's looper, and it
         * would wait on it for ever. It posts again, on this test's Choreographer.
         */
        fun resetComposeDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            field("choreographer").set(dispatcher, Choreographer.getInstance())
            val callback = field("dispatchCallback").get(dispatcher)
            synchronized(field("lock").get(dispatcher)) {
                if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
                if (field("scheduledFrameDispatch").getBoolean(dispatcher)) Choreographer.getInstance().postFrameCallback(callback as Choreographer.FrameCallback)
            }
        }

        /**
         * The semantics nodes of the Compose views under [view], after a measure and layout pass
         * (lazy lists compose their rows there; nothing draws here to run that pass).
         */
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun composeNodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
            is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Every text that the Compose views under [view] show, in the order of their nodes. */
        fun composeTexts(view: View): List<String> = composeNodes(view).flatMap(::ownTexts)

        /** Taps the clickable Compose element under [view] that shows [text]. */
        fun tap(view: View, text: String) {
            composeNodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in all(it).flatMap(::ownTexts) }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Types [text] into the first text field under [view]. */
        fun type(view: View, text: String) {
            composeNodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }

        private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

        private fun ownTexts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

        /** Every text that the text views under [view] show, after a layout pass of the window. */
        fun viewTexts(view: View): List<String> {
            layOut(view)
            fun all(v: View): List<String> = when (v) {
                is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
                is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
                else -> emptyList()
            }
            return all(view)
        }

    }
}
