package app.di3

import app.coroutines.AppCoroutineScope
import app.coroutines.DispatcherProvider

/**
 * アプリケーションスコープのプロバイダー。
 */
object ScopeProvider {
    /**
     * Every read calls DispatcherProvider.createScope again, and nothing is cached here.
     */
    val scope: AppCoroutineScope
        get() = DispatcherProvider.createScope()
}
