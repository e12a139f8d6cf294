package observe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects this flow while [owner] is at least STARTED, starting afresh on each start. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect {} }
    }

/**
 * Collects this flow once for as long as [owner] lives (until it is destroyed), so values sent
 * while the owner is stopped are still handled.
 */
fun <T> Flow<T>.collectWhileActive(owner: LifecycleOwner): Job =
    owner.lifecycleScope.launch { collect {} }
