/*
 * A single-method contract for types whose state can be cleared.
 */
package app.billing2

interface Clearable {
    fun clear()
}
