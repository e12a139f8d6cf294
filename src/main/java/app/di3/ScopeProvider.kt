package app.di3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * アプリケーションスコープのプロバイダー。
 */
object ScopeProvider {
    /**
     * The default dispatcher for background work (LaunchViewModel's setup tasks).
     */
    val scope: CoroutineDispatcher
        get() = Dispatchers.Default
}
