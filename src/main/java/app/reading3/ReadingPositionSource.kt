/*
 * Read side of reading-position access, returning the position as a Single.
 */
package app.reading3

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Single

interface ReadingPositionSource {
    fun get(): Single<ReadingPosition>
}
