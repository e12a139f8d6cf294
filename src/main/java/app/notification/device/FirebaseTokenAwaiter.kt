/*
 * Suspends until FirebaseMessaging's token task completes, then resumes with the token on success
 * or null on any failure, so callers never see the task's exception.
 */
package app.notification.device

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun FirebaseMessaging.awaitToken(): String? {
    return suspendCoroutine { continuation ->
        token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resume(null)
            }
        }
    }
}
