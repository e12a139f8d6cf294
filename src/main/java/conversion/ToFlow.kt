package conversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/** Collects on the main thread while the flow is collected. */
fun <T> LiveData<T>.toFlow(): Flow<T> = asFlow()
