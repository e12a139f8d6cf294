/*
 * Implements RecoveryClearer by passing the call straight to ReadingRecorder.clear and returning
 * its Completable.
 */
package app.viewer6

import app.reading.recorder.ReadingRecorder
import io.reactivex.Completable

class ViewerRecoveryClearer(private val viewerRecoveryRepository: ReadingRecorder) : RecoveryClearer {

    override fun clear(): Completable = viewerRecoveryRepository.clear()
}
