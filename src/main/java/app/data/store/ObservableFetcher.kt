/*
 * Declares a fetch whose results arrive as a stream of DownloadProgresses values.
 */
package app.data.store

import app.magazine.model.DownloadProgresses
import io.reactivex.Observable

interface ObservableFetcher {
    fun fetch(): Observable<DownloadProgresses>
}
