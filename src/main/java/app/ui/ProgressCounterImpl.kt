/*
 * Returns the numbers fixed at construction and never recomputes them.
 */
package app.ui

class ProgressCounterImpl(
    private val currentNumber: Int,
    private val totalNumber: Int
) : ProgressCounter {

    override val total
        get() = totalNumber

    override val current
        get() = currentNumber
}
