/*
 * Builds the episode viewer's pager from a real EpisodeViewerApi pointed at a stub HTTP server. It
 * takes the first AdPageFragment the adapter makes and hosts it in an activity that supplies the
 * app's Hilt components. Ad outcomes are read from Timber: a planted tree keeps every logged
 * message, and the test counts the no-fill lines. After the first load the MaxAdView must be empty
 * with one no-fill logged. Detaching and reattaching the fragment rebuilds its view, which must
 * hold the same MaxAdView and log a second no-fill.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.di3.GsonProvider
import app.network.api.EpisodeViewerApi
import app.repository.EpisodeViewerRepositoryImpl
import app.viewer.fragment.ViewerPagerAdapter
import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import app.viewer8.EpisodeViewerLoader
import com.applovin.mediation.ads.MaxAdView
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stub.server.StubServer
import timber.log.Timber

/**
 * An unpurchased episode's ad page, made by the viewer's pager and injected by the app's
 * components: the Amazon bid and the MAX load get no fill, so the page keeps its empty ad view,
 * and a recreated page view takes the same ad view back and asks again.
 */
@RunWith(RobolectricTestRunner::class)
class AdPageFragmentTest {

    /** Stands where the viewer's Hilt activity stands: its components come from the app's DaggerAppComponent. */
    class AppHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * ActivityComponentManager builds the activity's component from the application's, letting
         * Hilt-injected fragments work inside this plain AppCompatActivity.
         */
        private val components = ActivityComponentManager(this)

        override fun onCreate(savedInstanceState: Bundle?) {
            // The Material theme is set before super.onCreate so it is in place before any view
            // inflates.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = components.generatedComponent()
    }

    /**
     * Port 0 lets the system pick a free port; the Retrofit base URL reads the chosen one back
     * from http.address.
     */
    private val http = StubServer.start(0)
    private val logs = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
    }

    @After
    fun tearDown() {
        // Timber's forest is global, so the tree is uprooted to stop it collecting logs in later
        // tests.
        Timber.uproot(tree)
        http.stop(0)
    }

    @Test
    fun noFillLeavesTheAdViewEmptyAndANewViewAsksAgain() {
        Timber.plant(tree)
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${http.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EpisodeViewerApi::class.java)
        // blockingGet waits for the series fetch, so the book is complete before the adapter is
        // given it.
        val book = EpisodeViewerPage(EpisodeViewerLoader(EpisodeViewerRepositoryImpl(api)).fetchSeries("2100101").blockingGet(), false)
        val activity = Robolectric.buildActivity(AppHostActivity::class.java).setup().get()
        val adapter = ViewerPagerAdapter(activity.supportFragmentManager, ViewerBook.PageMode.Single, activity)
        adapter.setBook(book)
        // getItem creates each page's fragment; the ad page under test is the first of type
        // AdPageFragment.
        val fragment = (0 until adapter.count).map(adapter::getItem).filterIsInstance<AdPageFragment>().first()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the posted ad requests and their no-fill callbacks before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        val adView = fragment.requireView().requireViewById<FrameLayout>(ViewerIds.frameLayout).getChildAt(0) as MaxAdView
        assertEquals(0, adView.childCount)
        assertEquals(1, logs.count { it.startsWith("errorCode: 204 message: No Fill") })

        // Detach then attach destroys and recreates the fragment's view while keeping the fragment
        // itself.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame, not assertEquals: the rebuilt view must reuse the very same MaxAdView
        // object.
        assertSame(adView, fragment.requireView().requireViewById<FrameLayout>(ViewerIds.frameLayout).getChildAt(0))
        assertEquals(2, logs.count { it.startsWith("errorCode: 204 message: No Fill") })
    }
}
