/*
 * Write side of reading-position access, where completion signals that the save finished.
 */
package app.reading3

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Completable

interface ReadingPositionWriter {
    fun save(readingPosition: ReadingPosition): Completable
}
