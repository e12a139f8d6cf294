/*
 * Supplies a main-thread scope whose supervisor job stops one failed child from cancelling its
 * siblings, and supplies the IO dispatcher.
 */
package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopes {

    fun createScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun getDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
