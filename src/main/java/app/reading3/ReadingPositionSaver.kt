/*
 * Saves a reading position through the repository and drops the saved value with ignoreElement, so
 * callers only see completion or the error.
 */
package app.reading3

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Completable
import app.repository3.ReadingPositionRepository

class ReadingPositionSaver(
    private val readingPositionRepository: ReadingPositionRepository
) : ReadingPositionWriter {
    override fun save(readingPosition: ReadingPosition): Completable {
        return readingPositionRepository.save(readingPosition).ignoreElement()
    }
}
