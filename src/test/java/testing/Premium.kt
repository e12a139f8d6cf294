package testing

import android.content.Context
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import android.view.View
import app.auth.UserId
import app.di3.DatabaseProvider
import app.di3.GsonProvider
import app.model.AccessToken
import app.network.api.MagazineDownloadApi
import app.repository3.DecryptionKeyRepository
import app.auth3.DownloadPackageStore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import com.torritor.cyvezo.presentation.top.view.TopActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementActivity
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementType
import jp.co.jalvozo.cyvezo.data.repository.DownloadRepositoryImpl
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.feature.premium.PremiumViewIds
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stub.server.StubServer

/** The stand-in server's account ("user" of its data), to set up what a test checks. */
@Suppress("UNCHECKED_CAST")
val AppOnStubServer.user get() = StubServer.data(http)["user"] as MutableMap<String, Any?>

/** The account holds the premium plan (bought on Android, started now): the server's state of a member. */
@Suppress("UNCHECKED_CAST")
fun AppOnStubServer.premiumPlan(vararg extra: Pair<String, Any?>) = (user["premium"] as MutableMap<String, Any?>).putAll(
    mapOf("active" to true, "planId" to "premium", "platform" to "android",
        "startAt" to OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)) + extra)

/**
 * A returning premium member: the plan on the server, and the app keeps the session the member
 * logged in with. Call before the shell opens (the app's first calls use the kept session).
 */
fun AppOnStubServer.premiumMember() {
    premiumPlan()
    val token = post("user_account/access_token", null, emptyMap())["access_token"] as String
    post("user_account/email_login", token, mapOf("login_id" to user["email"], "password" to user["password"]))
    app.authPreferenceStore.saveUser(UserId(user["id"] as String), AccessToken(token)).blockingGet()
}

private fun AppOnStubServer.post(path: String, token: String?, body: Map<String, Any?>): Map<String, Any?> {
    val connection = URL("http://127.0.0.1:${http.address.port}/api/v1/$path").openConnection(Proxy.NO_PROXY) as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
    @Suppress("UNCHECKED_CAST")
    return connection.inputStream.use { Gson().fromJson(it.reader(), Map::class.java) as Map<String, Any?> }
}

/** A magazine kept on the device: its download info fetched from the server into the app's database (cyvezo.db). */
fun AppOnStubServer.keepDownload(magazineId: String) {
    val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${http.address.port}/api/v1/")
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(MagazineDownloadApi::class.java)
    val keys = object : DecryptionKeyRepository {
        override fun fetchDecryptionKey(): Single<GpDecryptor.Key> = Single.never()
    }
    DownloadRepositoryImpl(app, Clock.systemUTC(), app.getSharedPreferences("prefs", Context.MODE_PRIVATE), api,
        DownloadPackageStore(app, OkHttpClient()), keys, DatabaseProvider.createDatabase(app).discoverDao())
        .fetchDownloadInfo(MagazineId(magazineId)).subscribeOn(Schedulers.io()).blockingGet()
}

/** Taps a tab of the shell's bottom bar ([tab] is its destination id). */
fun AppOnStubServer.tapTab(activity: TopActivity, tab: Int) {
    activity.findViewById<View>(tab)!!.performClick()
    idle()
}

/** Taps the Premium tab; returns the tab once it shows. */
fun AppOnStubServer.openPremiumTab(activity: TopActivity): PremiumFragment {
    tapTab(activity, top.R.id.premium_fragment)
    return waitFor { current(activity) as? PremiumFragment }
}

/** The page the Premium tab shows now. */
fun PremiumFragment.page() = childFragmentManager.findFragmentById(PremiumViewIds.container)

/** The user agreed to the terms at the app's first start, as its agreement screen records it. */
fun AppOnStubServer.agreeToTheTerms() {
    val version = StubServer.data(http)["termsOfServiceVersion"].toString()
    val agreement = Robolectric.buildActivity(
        AgreementActivity::class.java, AgreementActivity.createIntent(app, AgreementType.INITIAL, version),
    ).setup()
    val root = agreement.get().window.decorView
    waitFor { AppOnStubServer.composeTexts(root).takeIf { "利用規約" in it } }
    AppOnStubServer.tap(root, "利用規約")
    waitFor { if (agreement.get().isFinishing) true else null.also { AppOnStubServer.tap(root, "同意する") } }
    agreement.pause().stop().destroy()
}

/** When (looper clock) the stand-in server received each request of one GraphQL operation, and how many it has answered. */
class Operations {
    val times: MutableList<Long> = CopyOnWriteArrayList()
    internal val answers = AtomicInteger()
    val answered get() = answers.get()
}

/** From now on, notes each request of the GraphQL operation [name] that the app sends to the stand-in server. */
fun AppOnStubServer.recordOperation(name: String): Operations {
    val stub = (StubServer::class.java.getDeclaredField("RUNNING").apply { isAccessible = true }.get(null) as Map<*, *>)[http]
    val serve = StubServer::class.java.getDeclaredMethod("serve", HttpExchange::class.java).apply { isAccessible = true }
    val seen = Operations()
    http.createContext("/api/v1/graphql") { exchange ->
        val body = exchange.requestBody.readAllBytes()
        val mine = name in String(body) || name in (exchange.requestURI.rawQuery ?: "")
        if (mine) seen.times += SystemClock.uptimeMillis()
        exchange.setStreams(body.inputStream(), null)
        serve.invoke(stub, exchange)
        if (mine) seen.answers.incrementAndGet()
    }
    return seen
}

/** The times (looper clock) at which the coroutines delayed on the main looper resume (not its frames or other tasks). */
fun mainLooperDueTimes(): List<Long> {
    val queue = Looper.getMainLooper().queue
    val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
    val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
    return synchronized(queue) {
        generateSequence(head.get(queue) as Message?) { next.get(it) as Message? }
            .filter { it.callback?.javaClass?.name?.startsWith("kotlinx.coroutines.android.") == true }.map { it.getWhen() }.toList()
    }
}
