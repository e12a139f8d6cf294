/*
 * Opens the shell on the stub server, lays out the window and clicks the search entry found by id,
 * then drives the SearchView with submitted queries. Each step waits on the view state the step
 * before produces: the empty view turning visible, then a laid-out result row holding the series
 * title. A click on that row must navigate to SeriesDetailFragment with the matching series id in
 * its arguments.
 */
package com.torritor.cyvezo.presentation.discover.view

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.findShown
import testing.hasText
import testing.layOut

/**
 * The home's search entry opens the search; a keyword without results shows the empty
 * message, a keyword lists the series it names, and a tapped result opens the series.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun searchFromTheHomeOpensATappedSeries() {
        val activity = server.openShell()
        server.waitFor {
            // The window is laid out on each try, so views added since the last try are measured
            // before the search.
            layOut(activity.window.decorView)
            findShown(activity.window.decorView) { it.id == R.id.search_fragment }
        }.performClick()
        val search = server.waitFor { server.current(activity) as? SearchFragment }
        val view = search.requireView()
        val searchView = view.requireViewById<SearchView>(R.id.search_view)

        // The second argument submits the query rather than only setting the text.
        searchView.setQuery("zzzq", true)
        server.waitFor { view.requireViewById<View>(R.id.search_empty_view).takeIf { it.visibility == View.VISIBLE } }

        searchView.setQuery("月影", true)
        val results = view.requireViewById<RecyclerView>(R.id.search_results)
        // Result rows exist as children only after layout, so the list is laid out again on each
        // try until a row shows the title.
        val row = server.waitFor {
            layOut(results)
            (0 until results.childCount).map(results::getChildAt).firstOrNull { findShown(it, hasText("月影の探偵事務所")) != null }
        }
        row.performClick()
        val series = server.waitFor { server.current(activity) as? SeriesDetailFragment }
        // The series id comes back from the destination's own arguments, not from the tapped row.
        assertEquals(SeriesId("1004"), SeriesDetailFragmentArgs.fromBundle(series.requireArguments()).seriesId)
    }
}
