package coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Collects this flow for as long as [lifecycleOwner] lives. */
fun <T> Flow<T>.observeIn(lifecycleOwner: LifecycleOwner): Job = launchIn(lifecycleOwner.lifecycleScope)
