// Stand-in for Realm Java (io.realm:realm-android-library): the real library loads its native
// core (librealm-jni) and needs its bytecode transformer, neither of which runs on the JVM under
// Robolectric. This keeps the members the app calls and stores objects for real, in memory, in one
// process-wide default Realm.
package io.realm

import java.io.Closeable

class Realm private constructor() : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /** Runs the transaction under the store's lock, so transactions do not interleave. */
    fun executeTransaction(transaction: Transaction) {
        synchronized(store) { transaction.execute(this) }
        changes.onNext(Unit)
    }

    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        val obj = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        synchronized(store) { store.getOrPut(clazz) { mutableListOf() }.add(obj) }
        return obj
    }

    /** Creates an object whose @PrimaryKey field holds the given value. */
    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        val key = generateSequence<Class<*>>(clazz) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .first { it.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java) }
            .apply { isAccessible = true }
        synchronized(store) {
            require(store[clazz].orEmpty().none { key.get(it) == primaryKeyValue }) {
                "Primary key value already exists: $primaryKeyValue"
            }
            return createObject(clazz).also { key.set(it, primaryKeyValue) }
        }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        @Suppress("UNCHECKED_CAST")
        return RealmQuery { synchronized(store) { store[clazz]?.toList() ?: emptyList() } as List<E> }
    }

    /** Unmanaged copies of every object, in order. */
    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { copyFromRealm(it) }

    /** Gives an unmanaged copy: a new instance holding the same field values. */
    fun <E : RealmModel> copyFromRealm(obj: E): E {
        val copy = obj.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        var c: Class<*>? = obj.javaClass
        while (c != null && c != Any::class.java) {
            c.declaredFields.filterNot { java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach {
                it.isAccessible = true
                it.set(copy, it.get(obj))
            }
            c = c.superclass
        }
        return copy
    }

    override fun close() = Unit

    companion object {
        private val store = HashMap<Class<*>, MutableList<Any>>()

        /** Ticks after every committed transaction; live results re-run their query on it. */
        internal val changes: io.reactivex.subjects.Subject<Unit> =
            io.reactivex.subjects.PublishSubject.create<Unit>().toSerialized()

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm()
    }
}
