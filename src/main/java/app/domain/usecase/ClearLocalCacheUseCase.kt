/*
 * Forwards a cache-clear request straight to the injected Clearable.
 */
package app.domain.usecase

import app.billing2.Clearable

class ClearLocalCacheUseCase(
    private val localCacheRepository: Clearable
) {
    fun clearCache() {
        localCacheRepository.clear()
    }
}
