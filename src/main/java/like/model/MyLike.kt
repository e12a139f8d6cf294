/*
 * Holds a series' like count for a date. isCountReached turns true once count is 30 or more.
 */
package like.model

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.util.Date

data class MyLike(private val seriesId: SeriesId,
                  private val date: Date,
                  val count: Long) {

    // TODO: 設定の外だし
    val isCountReached: Boolean
        get() = 30L <= count

}
