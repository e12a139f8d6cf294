/*
 * Drives VolumeContentViewModel with a real VolumeContentRepository, whose Retrofit API points at
 * a MockWebServer. A fake ReadingPositionWriter records each save. A fake view counts finished
 * saves and collects error message ids. Both schedulers are trampoline, so each load or save runs
 * to its end inside the call, and the assertions right after it see the result. pendingSave lets a
 * test hold a save open until it completes the subject.
 */
package ui.viewer

import app.analytics3.SchedulerProvider
import app.di3.GsonProvider
import app.network.api.RensaBexApi
import app.reading3.ReadingPositionWriter
import app.viewer.VolumeContentRepository
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rensabex.RensaBexRepositoryImpl

/** The volume contents sheet loads the volume's cover and contents and saves the picked piece. */
@RunWith(RobolectricTestRunner::class)
class VolumeContentViewModelTest {
    /**
     * The server is started as the field is created, so its URL exists when the Retrofit below is
     * built; JUnit makes a new instance for each test, so each test has its own server.
     */
    private val server = MockWebServer().apply { start() }
    private val saved = mutableListOf<ReadingPosition>()
    private val errors = mutableListOf<Int>()
    private var completed = 0
    /** When set, a save finishes only once this completes (a save still running on the io thread). */
    private var pendingSave: CompletableSubject? = null

    @After
    fun tearDown() = server.shutdown()

    private val sheet = object : VolumeContentView {
        override fun onSaveCompleted() { completed++ }
        override fun showError(messageId: Int) { errors += messageId }
    }

    /**
     * This initializer uses server and sheet, which are declared and initialised above it.
     */
    private val viewModel = VolumeContentViewModel(
        object : ReadingPositionWriter {
            // The position is added to saved when the Completable runs. The save then finishes
            // only when pendingSave does, or at once when pendingSave is null. pendingSave is read
            // at the moment save is called.
            override fun save(readingPosition: ReadingPosition) = Completable.fromAction { saved += readingPosition }.andThen(pendingSave ?: Completable.complete())
        },
        VolumeContentRepository(
            RensaBexRepositoryImpl(
                Retrofit.Builder()
                    .baseUrl(server.url("/api/v1/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RensaBexApi::class.java)
            )
        ),
        object : SchedulerProvider {
            // Trampoline runs work on the calling thread in order, so no test has to wait for
            // another thread.
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
    ).apply {
        attach(sheet)
    }

    /**
     * The contents are the cover at pages 1–2, 第1話 at 3–9 and 第2話 at 10–20; the first test expects
     * the cover left out of contentItems.
     */
    private val body = """
        {"author":{"id":"a1","name":"Author"},
         "contents":[{"start_at":1,"end_at":2,"title":"表紙"},{"start_at":3,"end_at":9,"title":"第1話"},
          {"start_at":10,"end_at":20,"title":"第2話"}],
         "current_volume":{"id":"v1","is_new":false,"number":1.0,"published_at":"2026-01-01T00:00:00+09:00",
          "spine":{"reading_direction":"rtl","scroll_direction":"horizontal","starts_from_latter":false},
          "thumbnail_uri_template":null,"title":"第1巻","description":null,
          "purchase_info":{"has_purchased":true,"is_free":false,"purchasable":false,"subscribable":false,"unit_price":400}},
         "image_sizes":[{"width":760,"height":1080}],"image_uris":["http://img/p1.jpg"],
         "next_volume":null,"previous_volume":null,
         "series":{"author_comment":null,"description":null,"id":"s1","like":{"count":0},"mylisted":false,
          "serial_info":{"day_of_week_label":null,"description":null,"interval_label":null,"is_new_ongoing":false,
           "is_ongoing":true,"is_ongoing_in_magazine":false},
          "series_sub_thumbnail":{"horizontal_with_logo_uri_template":null,"horizontal_without_logo_uri_template":null,
           "square_with_logo_uri_template":null,"square_without_logo_uri_template":null,
           "vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},
          "short_description":null,"thumbnail_uri_template":null,"title":"Series","total_episodes_count":1}}
    """.trimIndent()

    @Test
    fun contentsAreListedAfterTheCoverAndAPickedPieceIsSavedAtItsFirstPage() {
        server.enqueue(MockResponse().setBody(body))

        // Page 4 lies in 第1話's range 3–9, which isInVolume on the first item confirms below.
        viewModel.loadVolumeContents(VolumeId("v1"), ReadingPosition("v1", ContentType.VOLUME, 4))

        assertEquals("/api/v1/volume/v1/viewer", server.takeRequest().path)
        val contents = viewModel.uiState.value!!
        assertEquals(listOf("第1話", "第2話"), contents.contentItems.map { it.title })
        val second = contents.contentItems[1]
        assertTrue(contents.contentItems[0].isInVolume(ReadingPosition("v1", ContentType.VOLUME, 4)))

        viewModel.saveNextReadingPosition(second)

        // 第2話 has start_at 10, and the saved page is 9, one less than start_at.
        assertEquals(listOf(ReadingPosition("v1", ContentType.VOLUME, 9)), saved)
        // Exactly one onSaveCompleted reached the view.
        assertEquals(1, completed)
    }

    @Test
    fun aServerErrorLeavesTheSheetEmptyAndShowsTheServerMessage() {
        server.enqueue(MockResponse().setResponseCode(500))

        viewModel.loadVolumeContents(VolumeId("v1"), ReadingPosition("v1", ContentType.VOLUME, 0))

        // After the 500, uiState is never set, and the view gets http_error exactly once.
        assertEquals(null, viewModel.uiState.value)
        assertEquals(listOf(app.common.R.string.http_error), errors)
    }

    @Test
    fun theSheetStillLoadsAndSavesAfterItsViewIsReattached() {
        server.enqueue(MockResponse().setBody(body))
        // The sheet stops (detach) and starts again (attach), as on a configuration change.
        viewModel.detach()
        viewModel.attach(sheet)

        viewModel.loadVolumeContents(VolumeId("v1"), ReadingPosition("v1", ContentType.VOLUME, 4))
        val second = viewModel.uiState.value!!.contentItems[1]
        // The save now waits on this subject, so the completion reaches the view only after
        // onComplete below.
        val save = CompletableSubject.create().also { pendingSave = it }
        viewModel.saveNextReadingPosition(second)
        save.onComplete()

        assertEquals(listOf(ReadingPosition("v1", ContentType.VOLUME, 9)), saved)
        // The same sheet object is attached again after detach, and it still receives the one
        // completion.
        assertEquals(1, completed)
    }
}
