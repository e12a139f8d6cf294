// Stand-in for Realm Java's RealmModel/RealmObject (see Realm.kt for why).
package io.realm

interface RealmModel

abstract class RealmObject : RealmModel
