/*
 * Supplies the stored reading position by delegating straight to the repository's find and
 * returning its Single unchanged.
 */
package app.reading3

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Single
import app.repository3.ReadingPositionRepository

class ReadingPositionFetcher(
    private val readingPositionRepository: ReadingPositionRepository,
): ReadingPositionSource {
    override fun get(): Single<ReadingPosition> {
        return readingPositionRepository.find()
    }
}
