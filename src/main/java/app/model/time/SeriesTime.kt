/*
 * Pairs a SeriesId with a Date; both values are read-only.
 */
package app.model.time

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.util.Date

class SeriesTime(val seriesId: SeriesId, val time: Date)
