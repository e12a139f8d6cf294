// Stand-in for Realm Java's RealmQuery and RealmResults (see Realm.kt for why): filters the
// objects held in memory by their fields, read by name.
package io.realm

import java.util.Date

class RealmQuery<E : RealmModel> internal constructor(private val objects: List<E>) {
    private val conditions = mutableListOf<(E) -> Boolean>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply {
        conditions += { fieldValue(it, fieldName) == value }
    }

    /** Both ends are included, as in Realm. */
    fun between(fieldName: String, from: Date, to: Date): RealmQuery<E> = apply {
        conditions += { (fieldValue(it, fieldName) as? Date)?.let { d -> d >= from && d <= to } == true }
    }

    fun findAll(): RealmResults<E> = RealmResults(objects.filter { o -> conditions.all { it(o) } })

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

class RealmResults<E> internal constructor(private val items: List<E>) : AbstractList<E>() {
    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]
}
