package app.database.dao

// Tries to update each entity and inserts the ones for which no row was updated.
fun <T, R> Author.insertUnupdated(
    entities: List<T>,
    insert: (List<T>) -> R,
    update: (T) -> Int,
) {
    // Every entity is updated first; insert still runs, with an empty list if all updates matched
    // a row.
    insert(entities.filter { update(it) == 0 })
}
