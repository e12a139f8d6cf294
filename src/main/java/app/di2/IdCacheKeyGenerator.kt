package app.di2

import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo.cache.normalized.api.CacheKeyGeneratorContext

class IdCacheKeyGenerator : CacheKeyGenerator {
    override fun cacheKeyForObject(
        obj: Map<String, Any?>,
        context: CacheKeyGeneratorContext,
    ): CacheKey? {
        return when {
            // Matched on the parent field, not the object, so every UserAccount under userAccount
            // shares one record.
            context.field.name == "userAccount" && context.field.type.rawType()
                .name == "UserAccount" -> {
                // Always use the same cache key for userAccount IDs, no matter what the actual ID is
                CacheKey("userAccount")
            }

            // Must match the key UserAccountKeyResolver uses for this field.
            context.field.name == "currentLoginBonusPeriod" && context.field.type.rawType()
                .name == "LoginBonusPeriod" -> {
                // Shared key for every currentLoginBonusPeriod object
                CacheKey("userAccount_currentLoginBonusPeriod")
            }

            else -> {
                // For other objects, use their ID field
                val id: Any? = obj.get("id")
                // The key is the bare id with no type name, e.g. id 42 gives "42", so ids must not
                // repeat across types. Objects without an id are stored under their path.
                if (id != null) CacheKey(id.toString()) else null
            }
        }
    }
}
