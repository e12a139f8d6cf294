/*
 * Wraps a course's raw name, and its empty companion object lets extension functions be declared
 * on the type.
 */
package account2

data class PremiumCourseName(val rawValue: String) {
    companion object
}
