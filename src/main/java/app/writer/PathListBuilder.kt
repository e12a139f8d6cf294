/*
 * Builds a list of path entries from parallel arrays, taking an index or a name for each stack
 * slot by its scope code.
 */
package app.writer

object PathListBuilder {

    fun collectPathValues(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray,
    ): List<Any> {
        val result = mutableListOf<Any>()

        // For stack [1, 3] with index 0 at slot 0 and name "a" at slot 1, the result is [0, "a"].
        // Other codes add nothing.
        for (i in 0 until stackSize) {
            // Scopes 1 and 2 contribute their index, scopes 3 to 5 their name.
            when (stack[i]) {
                1,
                2,
                -> result.add(pathIndices[i])

                3,
                4,
                5,
                -> {
                    val name = pathNames[i]
                    if (name != null) result.add(name)
                }
            }
        }

        return result
    }
}
