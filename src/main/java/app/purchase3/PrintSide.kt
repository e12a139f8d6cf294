/*
 * Lists the two print side choices, single or double sided.
 */
package app.purchase3

enum class PrintSide {
    SINGLE,

    DOUBLE_SIDED
}
