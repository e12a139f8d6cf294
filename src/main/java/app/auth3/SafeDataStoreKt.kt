/*
 * Wraps a ReviewRequest DataStore's data flow; after the fallback default is emitted on an
 * IOException, the flow completes instead of continuing.
 */
package app.auth3

import androidx.datastore.core.DataStore
import app.api.vouchers.ReviewRequest
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * 読み込み時に IOException が発生した場合はデフォルト値を流し、
 * それ以外の例外はそのまま投げる
 */
fun DataStore<ReviewRequest>.safeData(): Flow<ReviewRequest> =
    data.catch { e ->
        if (e is IOException) {
            emit(ReviewRequest.getDefaultInstance())
        } else {
            throw e
        }
    }
