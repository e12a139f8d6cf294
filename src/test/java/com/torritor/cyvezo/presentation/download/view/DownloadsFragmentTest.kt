package com.torritor.cyvezo.presentation.download.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth3.DownloadPackageStore
import app.di3.DatabaseProvider
import app.di3.GsonProvider
import app.network.api.MagazineDownloadApi
import app.repository3.DecryptionKeyRepository
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import jp.co.jalvozo.cyvezo.data.repository.DownloadRepositoryImpl
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testing.idleUntil
import testing.openShell
import testing.startAppServer

/**
 * J87: the downloads screen lists the magazines kept in the app's Room database. Nothing in the
 * app's code opens it (no route, menu or tab names it), so it is hosted as the shell hosts its
 * screens: in the shell's navigation host. The magazine's download info comes from the stand-in
 * server through the app's DownloadRepositoryImpl into the app's database (cyvezo.db).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun listsTheDownloadedMagazine() {
        val shell = openShell()
        val db = DatabaseProvider.createDatabase(shell)
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${http.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(MagazineDownloadApi::class.java)
        val keys = object : DecryptionKeyRepository {
            override fun fetchDecryptionKey(): Single<GpDecryptor.Key> = Single.never()
        }
        DownloadRepositoryImpl(shell, Clock.systemUTC(), shell.getSharedPreferences("prefs", Context.MODE_PRIVATE), api,
            DownloadPackageStore(shell, OkHttpClient()), keys, db.discoverDao()).fetchDownloadInfo(MagazineId("40001")).subscribeOn(Schedulers.io()).blockingGet()

        val host = shell.supportFragmentManager.findFragmentById(top.R.id.nav_host_fragment)!!
        val downloads = DownloadsFragment()
        host.childFragmentManager.beginTransaction().add(host.id, downloads).commitNow()
        var texts = emptyList<String>()
        idleUntil {
            texts = downloads.view?.let(::textsUnder).orEmpty()
            texts.any { "週刊スタブ" in it }
        }
        assertTrue(texts.toString(), texts.any { "週刊スタブ" in it })
    }

    private fun textsUnder(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsUnder(view.getChildAt(it)) }
        else -> emptyList()
    }
}
