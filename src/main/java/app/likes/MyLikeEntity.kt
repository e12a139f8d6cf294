/*
 * Pairs a series id with a date and a like count.
 */
package app.likes

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.util.Date

data class MyLikeEntity(val seriesId: SeriesId,
                        val date: Date,
                        val count: Long)
