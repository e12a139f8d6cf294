/*
 * Extensions that collect a flow, discarding its values, in the lifecycle owner's scope so
 * collection runs only while the owner is started.
 */
package coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.launchWhenStartedIn(lifecycleOwner: LifecycleOwner) =
    lifecycleOwner.lifecycleScope.launchWhenStarted {
        collect()
    }

fun <T> Flow<T>.repeatOnStartedIn(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled on stop and restarted from scratch on each new start, whereas
        // launchWhenStarted only suspends it.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect()
        }
    }
}
