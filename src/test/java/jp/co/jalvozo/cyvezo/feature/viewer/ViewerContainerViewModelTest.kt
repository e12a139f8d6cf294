package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.datasource.BookDataSource
import app.domain.usecase.LoadTodayMyLike
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.ReadingHistoryUseCase
import app.repository3.SeriesFavoriteRepository
import app.viewer2.ViewerBook
import app.viewer5.ViewerNavigator
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.data.repository.BooleanFlag
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel.ViewerError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mylist.MyListAddAction
import mylist.MyListObserver
import mylist.MyListRemoveAction
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** J31: the viewer's screen state loads the book it is opened on and acts on the finish-reading actions. */
@RunWith(RobolectricTestRunner::class)
class ViewerContainerViewModelTest {

    /** An outside port the path under test never reaches, except for the members [answer] gives. */
    private inline fun <reified T> port(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.name) {
                "toString" -> "port"
                "hashCode" -> 0
                "equals" -> false
                else -> answer(method.name) ?: error("not used here: ${method.name}")
            }
        } as T

    private val favorites = mutableListOf<String>()

    private val favoriteRepository = object : SeriesFavoriteRepository {
        override fun observeSeries(seriesId: SeriesId) = Observable.never<app.list.ListMembership>()
        override fun follow(seriesId: SeriesId) = Completable.fromAction { favorites += "follow ${seriesId.code}" }
        override fun unfollow(seriesId: SeriesId) = Completable.fromAction { favorites += "unfollow ${seriesId.code}" }
    }

    private fun viewModel(fetch: (BookId) -> Single<ViewerBook>) = ViewerContainerViewModel(
        Clock.systemUTC(),
        port(),
        port(),
        port(),
        port(),
        port(),
        MyListAddAction(favoriteRepository),
        port(),
        object : BookDataSource {
            override fun fetchBook(bookId: BookId) = fetch(bookId)
        },
        LoadTodayMyLike(Clock.systemUTC(), port()),
        MissionEventUseCase(port(), port()),
        MyListObserver(favoriteRepository),
        port(),
        MyListRemoveAction(favoriteRepository),
        Dispatchers.Unconfined,
        object : ViewerNavigator() {
            override fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId) = Unit
            override fun openMagazine(magazineId: MagazineId, readingPosition: ReadingPosition, relatedMagazineContents: List<RelatedMagazineContent>) = Unit
            override fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition) = Unit
        },
        BooleanFlag(),
        ReadingHistoryUseCase(port { if (it == "observeBooks") flowOf(emptyList<Any>()) else null }),
        SavedStateHandle(mapOf("idString" to "e1", "bookType" to NavViewerBookType.episode)),
    )

    @Test
    fun aBookTheServerLacksIsNotFoundAndAnUnreachableOneOffline() {
        val asked = mutableListOf<BookId>()
        val missing = viewModel { asked += it; Single.error(HttpException(Response.error<Any>(404, "".toResponseBody()))) }
        val unreachable = viewModel { Single.error(IOException("no network")) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<BookId>(EpisodeId("e1")), asked)
        assertEquals(ViewerError.NotFound, missing.errorEvents.value!!.value)
        assertEquals(false, missing.loadingEvent.value)
        assertEquals(ViewerError.Offline, unreachable.errorEvents.value!!.value)
        assertEquals(null, unreachable.content.value)
    }

    @Test
    fun addToMyListFollowsTheSeriesAndRemoveUnfollowsIt() {
        val viewModel = viewModel { Single.never() }

        viewModel.handleAction(FinishReadingEvent.AddToMyList(SeriesId("s1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("follow s1"), favorites)
        assertTrue(viewModel.isMyListed.value)

        viewModel.handleAction(FinishReadingEvent.RemoveFromMyList(SeriesId("s1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("follow s1", "unfollow s1"), favorites)
        assertFalse(viewModel.isMyListed.value)
    }
}
