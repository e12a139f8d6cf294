/*
 * Navigation target. Contravariance lets a supertype navigator accept subtype destinations.
 */
package app.viewmodel2

interface Navigator2<in T> {
    fun navigateTo(destination: T)
}
