package app.di2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Executable
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.CacheKeyResolver

/**
 * CacheKeyResolver that returns fixed keys for the userAccount and
 * currentLoginBonusPeriod fields.
 */
class UserAccountKeyResolver : CacheKeyResolver() {
    /**
     * Fixed keys must match the ones IdCacheKeyGenerator writes, or reads miss the cached records.
     */
    override fun cacheKeyForField(
        field: CompiledField,
        variables: Executable.Variables,
    ): CacheKey? {
        // Returning null falls back to the default key built from the field's path and arguments.
        return when {
            // Both the field name and its type must match, so another field named userAccount
            // keeps the default lookup.
            field.name == "userAccount" && field.type.rawType().name == "UserAccount" -> {
                // Always use the same cache key for userAccount
                CacheKey("userAccount")
            }

            field.name == "currentLoginBonusPeriod" && field.type.rawType().name == "LoginBonusPeriod" -> {
                // Shared key for every currentLoginBonusPeriod field
                CacheKey("userAccount_currentLoginBonusPeriod")
            }

            else -> {
                // For other fields, use default behavior
                null
            }
        }
    }
}
