package jp.co.jalvozo.cyvezo.data.repository

import android.content.Context
import app.billing2.SeriesSelectionListener
import com.torritor.cyvezo.domain.model.id.SeriesId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * J91: the fukyo ping the viewer sends when a series is shared calls the `fukyo` Cloud Function
 * with only the series code, and returns at once.
 */
@RunWith(RobolectricTestRunner::class)
class FukyoRepositoryImplTest {
    @Test
    fun sharingASeriesCallsFukyoWithItsCode() {
        val app = RuntimeEnvironment.getApplication()
        val fukyo: SeriesSelectionListener = FukyoRepositoryImpl(app, app.getSharedPreferences("fukyo_test", Context.MODE_PRIVATE))

        fukyo.onSeriesSelected(SeriesId("1001"))

        assertEquals(listOf("call fukyo {seriesId=1001}"), ShadowLog.getLogsForTag("FirebaseFunctions").map { it.msg })
    }
}
