// Stand-in for Realm Java's io.realm.rx.CollectionChange (see ../Realm.kt for why): the results a
// changeset observable emits.
package io.realm.rx

class CollectionChange<E>(val collection: E)
