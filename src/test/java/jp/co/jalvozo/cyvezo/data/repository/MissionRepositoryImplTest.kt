/*
 * Builds MissionRepositoryImpl on a real Retrofit client pointed at a MockWebServer and an
 * in-memory Room database, then checks that with the mission feature off every query comes back
 * empty. No response is ever queued on the server, so a requestCount of 0 is what shows that no
 * call went out.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.content.Context
import androidx.room.Room
import api.BonusMissionApi
import app.di3.MoshiProvider
import app.mission.MissionEvent
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Missions data: the app keeps the mission feature off, so the repository answers empty and
 * neither calls the bonus-mission server nor touches the mission tables.
 */
@RunWith(RobolectricTestRunner::class)
class MissionRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = MissionRepositoryImpl(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
            .build().create(BonusMissionApi::class.java),
        db.playlistDao(),
    )

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun featureOffAnswersEmptyWithoutCallingTheServer() = runBlocking {
        assertFalse(repository.isMissionFeatureEnabled)
        // getMissionSummary returns a holder whose current value is expected to be an empty list.
        assertEquals(emptyList<Any>(), repository.getMissionSummary().value)
        assertFalse(repository.hasPendingMissions())
        val response = repository.onMissionEvent(MissionEvent.ReadEpisode(SeriesId("S1"), EpisodeId("E1")))
        // A null response would make the left side null and fail against emptyList, so the event
        // must still return a response, just with nothing ready to redeem.
        assertEquals(emptyList<Any>(), response?.readyToRedeemMissionList)
        assertEquals(emptyList<Any>(), repository.getCompletedMissions())
        // Counts every request that reached the server across all of the calls above.
        assertEquals(0, server.requestCount)
    }
}
