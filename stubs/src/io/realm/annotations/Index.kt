// Stand-in for Realm Java's @Index annotation (see ../Realm.kt for why).
package io.realm.annotations

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Index
