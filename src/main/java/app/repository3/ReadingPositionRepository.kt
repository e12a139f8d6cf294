/*
 * Saves and reads one ReadingPosition; find takes no key, and save emits a ReadingPosition.
 */
package app.repository3

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Single

interface ReadingPositionRepository {
    fun save(readingPosition: ReadingPosition): Single<ReadingPosition>
    fun find(): Single<ReadingPosition>
}
