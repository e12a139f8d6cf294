/*
 * Runs the episode and volume read-status repositories against their Realm data stores under
 * Robolectric, with a user saved in an "auth" SharedPreferences store. Each call is awaited with
 * blockingGet, so the second save starts only after the first has finished, and the reads see
 * both. The assertions count the rows stored for the series to show that marking the same id again
 * overwrites the mark rather than adding one.
 */
package app.readstatus

import android.content.Context
import app.auth.UserId
import app.auth3.AuthPreferenceStore
import app.datastore.realm.RealmReadEpisodeDataStore
import app.datastore.realm.RealmReadVolumeDataStore
import app.model.AccessToken
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Read marks of the signed-in user: the first mark of an episode or volume is stored, and a
 * later mark of the same one replaces it.
 */
@RunWith(RobolectricTestRunner::class)
class ReadStatusRepositoriesTest {
    /**
     * Each test instance saves a new random user id, so marks are stored and looked up under a
     * user no other test used.
     */
    private val users = AuthPreferenceStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
    ).apply { saveUser(UserId("u-" + UUID.randomUUID()), AccessToken("t")).blockingGet() }
    private val series = SeriesId("S1")

    @Test
    fun episodeMarksAreStoredThenReplaced() {
        val episodes = EpisodeReadStatusRepository(users, RealmReadEpisodeDataStore(Dispatchers.IO))
        episodes.saveEpisode(EpisodeId("E1"), 1f, series, ReadStatus.READING).blockingGet()
        episodes.saveEpisode(EpisodeId("E1"), 1f, series, ReadStatus.READ).blockingGet()
        // One element rather than two: the READING mark for E1 was replaced by READ.
        assertEquals(listOf(ReadStatus.READ), episodes.getEpisodesBySeries(series).blockingGet().map { it.readStatus })
    }

    @Test
    fun volumeMarksAreStoredThenReplaced() {
        val volumes = ReadingStatusRepositoryImpl(users, RealmReadVolumeDataStore(Dispatchers.IO))
        volumes.saveVolume(VolumeId("V1"), 1f, series, ReadStatus.READING).blockingGet()
        volumes.saveVolume(VolumeId("V1"), 1f, series, ReadStatus.READ).blockingGet()
        assertEquals(ReadStatus.READ, volumes.getVolume(VolumeId("V1")).blockingGet().getReadStatus())
        // A size of 1 confirms that the second save did not add a second row for V1.
        assertEquals(1, volumes.getVolumesBySeries(series).blockingGet().size)
    }
}
