/*
 * Creates a named background thread for Realm work and a coroutine dispatcher that runs tasks on
 * that thread's looper.
 */
package realm

import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object RealmSchedulerProvider {
    /**
     * The thread must already be started, since its looper exists only after start; createIoThread
     * does this.
     */
    fun createScheduler(handlerThread: HandlerThread): HandlerDispatcher {
        return Handler(handlerThread.looper).asCoroutineDispatcher()
    }

    fun createIoThread(): HandlerThread {
        return HandlerThread("Realm-IO").apply { start() }
    }
}
