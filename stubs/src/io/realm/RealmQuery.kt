// Stand-in for Realm Java's RealmQuery and RealmResults (see Realm.kt for why): filters the
// objects held in memory by their fields, read by name. Results are live: their changeset
// observable re-runs the query after each committed transaction.
package io.realm

import java.util.Date

class RealmQuery<E : RealmModel> internal constructor(private val objects: () -> List<E>) {
    private val conditions = mutableListOf<(E) -> Boolean>()
    private var order: Comparator<E>? = null

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply {
        conditions += { fieldValue(it, fieldName) == value }
    }

    /** Both ends are included, as in Realm. */
    fun between(fieldName: String, from: Date, to: Date): RealmQuery<E> = apply {
        conditions += { (fieldValue(it, fieldName) as? Date)?.let { d -> d >= from && d <= to } == true }
    }

    fun `in`(fieldName: String, values: Array<String>): RealmQuery<E> = apply {
        conditions += { fieldValue(it, fieldName) in values }
    }

    /** Sorts by one field; objects whose field is null come first, as in Realm. */
    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<E> = apply {
        @Suppress("UNCHECKED_CAST")
        val byField = compareBy<E> { fieldValue(it as Any, fieldName) as Comparable<Any>? }
        order = if (sortOrder == Sort.ASCENDING) byField else byField.reversed()
    }

    fun findAll(): RealmResults<E> = RealmResults(::run)

    private fun run(): List<E> =
        objects().filter { o -> conditions.all { it(o) } }.let { list -> order?.let { list.sortedWith(it) } ?: list }

    fun findFirst(): E? = findAll().firstOrNull()

    /** A dotted name ("user.userId") follows a link field; a missing link matches nothing. */
    private fun fieldValue(obj: Any, name: String): Any? =
        name.split('.').fold(obj as Any?) { o, part -> o?.let { field(it, part) } }

    private fun field(obj: Any, name: String): Any? {
        var c: Class<*>? = obj.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(obj) }
            c = c.superclass
        }
        throw IllegalArgumentException("Invalid field name: '$name'")
    }
}

class RealmResults<E> internal constructor(private val query: () -> List<E>) : AbstractList<E>() {
    private val items = query()
    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]

    /** Results in memory are loaded at once. */
    val isLoaded: Boolean get() = true

    /** Emits these results now, then the query's new results after each committed transaction. */
    fun asChangesetObservable(): io.reactivex.Observable<io.realm.rx.CollectionChange<RealmResults<E>>> =
        Realm.changes.map { RealmResults(query) }.startWith(this)
            .map { io.realm.rx.CollectionChange(it) }
}

enum class Sort { ASCENDING, DESCENDING }
