/*
 * Holds a deletion count; hasDeletions is true only above zero.
 */
package app.download.model

data class DeletionResult(val count: Int) {
    val hasDeletions: Boolean get() = count > 0
}
