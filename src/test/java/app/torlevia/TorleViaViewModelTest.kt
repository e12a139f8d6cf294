/*
 * Tests TorleViaViewModel built on AuthorSeriesSearch, with a fake WorkSearchRepository that
 * records each keyword and returns a fixed Single. The search uses the author's name as the
 * keyword, and the results are then filtered down to that author's works. Loading runs on
 * Dispatchers.IO while state and error events reach the main thread. awaitMain therefore pumps
 * Robolectric's main looper and polls until the state or the collected errors show the expected
 * result.
 */
package app.torlevia

import app.catalog.ListedSeriesInfo
import app.catalog.SeriesListModel
import app.catalog.SeriesModel
import app.catalog.SeriesSubThumbnailModel
import app.repository3.WorkSearchRepository
import app.series2.AuthorSeriesSearch
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import jp.co.jalvozo.cyvezo.domain.model.exception.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The author works list: the search by the author's name keeps only that author's works;
 * none left or a failed search ends loading with an error event.
 */
@RunWith(RobolectricTestRunner::class)
class TorleViaViewModelTest {
    private val author = AuthorModel("a-1", "作者A")
    /**
     * Keywords the fake repository was searched with, in call order.
     */
    private val searched = mutableListOf<String>()

    /**
     * Builds one listed work with the given id and author; the title is "作品" followed by the id.
     */
    private fun work(id: String, by: AuthorModel) = ListedSeriesInfo(
        author = by,
        hasNewEpisode = false,
        newEpisodePublishedAt = null,
        ticket = null,
        series = SeriesModel(null, id, SeriesSubThumbnailModel(null, null, null, null, null, null), null, null, "作品$id"),
    )

    /**
     * Each call builds a fresh view model whose repository returns the same answer for every
     * keyword and page; the navigator does nothing.
     */
    private fun viewModel(answer: Single<SeriesListModel>) = TorleViaViewModel(
        authorLoadUseCase = AuthorSeriesSearch(object : WorkSearchRepository {
            override fun searchWorks(keyword: String, nextTo: Int): Single<SeriesListModel> {
                searched += keyword
                return answer
            }
        }),
        ioDispatcher = Dispatchers.IO,
        navigator = object : WorkNavigator() {
            override fun openWork(work: ListedSeriesInfo) = Unit
        },
    )

    /**
     * Polls for up to 5 seconds. Each round runs the pending main-looper tasks, checks the
     * condition, then sleeps 10 ms. It throws AssertionError when time runs out.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun keepsOnlyTheAuthorsWorksFoundByName() {
        // This author has the same name as author but a different id, so dropping s-2 shows that
        // the filter does not match on the name alone.
        val other = AuthorModel("a-2", "作者A")
        val viewModel = viewModel(
            Single.just(SeriesListModel(false, listOf(work("s-1", author), work("s-2", other), work("s-3", author))))
        )
        viewModel.onLoadWorks(author)
        awaitMain { viewModel.uiState.value.data != null }

        assertEquals(listOf("作者A"), searched)
        val result = viewModel.uiState.value.data!!
        assertEquals("作者A", result.words)
        // s-1 and s-3 are kept in their original order, in a single page of results.
        assertEquals(listOf(SeriesId("s-1"), SeriesId("s-3")), result.pages.single().result.map { it.seriesId })
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun noWorksOrAFailedSearchEndLoadingWithAnError() {
        val errors = mutableListOf<GigaException>()
        // The only result belongs to another author, so filtering leaves nothing and loading ends
        // with an error instead of data.
        val empty = viewModel(Single.just(SeriesListModel(false, listOf(work("s-2", AuthorModel("a-2", "別人"))))))
        // Collection starts before onLoadWorks so the error event is not missed; it runs on Main,
        // which awaitMain drives by idling the looper.
        CoroutineScope(Dispatchers.Main).launch { empty.errors.collect { errors += it } }
        empty.onLoadWorks(author)
        awaitMain { errors.isNotEmpty() }
        assertEquals(null, empty.uiState.value.data)
        assertFalse(empty.uiState.value.isLoading)

        // A failed search with IOException reaches the shared list as a NetworkException, the
        // second entry after the empty-result error.
        val offline = viewModel(Single.error(IOException("offline")))
        CoroutineScope(Dispatchers.Main).launch { offline.errors.collect { errors += it } }
        offline.onLoadWorks(author)
        awaitMain { errors.size == 2 }
        assertTrue(errors[1] is NetworkException)
    }
}
