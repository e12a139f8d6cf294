package util

import lists.ScopeList
import scope.Scope

/**
 * Adds the elements of [collection] to this collection.
 * Returns this collection when [collection] is empty, and [collection] when this is null.
 * A LinkedHashSet receiver is updated in place; any other receiver is copied into a new LinkedHashSet.
 */
fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    if (this == null) return collection
    // A LinkedHashSet receiver is changed in place, so every holder of that set sees the added
    // elements.
    if (this is LinkedHashSet<*>) {
        @Suppress("UNCHECKED_CAST")
        (this as LinkedHashSet<T>).addAll(collection)
        return this
    }
    // Copying keeps first-seen order and drops duplicates, e.g. [a, b] plus [b, c] gives [a, b,
    // c].
    val result = LinkedHashSet<T>(this)
    result.addAll(collection)
    return result
}

/**
 * Collects the given scopes, leaving out null entries and [Scope.Empty.UNKNOWN].
 */
fun filterScopes(scopes: Iterable<Scope?>): ScopeList<Scope> {
    val result = ScopeList<Scope>()
    for (scope in scopes) {
        // UNKNOWN is matched by identity, so only that exact instance is left out.
        if (scope != null && scope !== Scope.Empty.UNKNOWN) {
            result.add(scope)
        }
    }
    return result
}
