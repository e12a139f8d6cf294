package realm

import android.os.Handler
import android.os.HandlerThread
import ss.l0_2
import ts.h

object RealmSchedulerProvider {
    fun createScheduler(handlerThread: HandlerThread): l0_2 {
        return h.c(Handler(handlerThread.looper))
    }

    /**
     * The thread is started before it is returned, so its looper is ready when createScheduler
     * reads it.
     */
    fun createIoThread(): HandlerThread {
        return HandlerThread("Realm-IO").apply { start() }
    }
}
