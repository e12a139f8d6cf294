// Stand-in for Realm Java's @PrimaryKey annotation (see ../Realm.kt for why).
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
