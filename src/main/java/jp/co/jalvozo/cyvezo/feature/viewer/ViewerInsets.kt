package jp.co.jalvozo.cyvezo.feature.viewer

data class ViewerInsets(
    val top: Int,
    val bottom: Int
) {
    companion object {
        /**
         * Zero top and bottom insets. It compares equal to any ViewerInsets(0, 0).
         */
        val EMPTY = ViewerInsets(0, 0)

        /** The name the finish-reading page uses for [EMPTY]. */
        val empty: ViewerInsets get() = EMPTY
    }
}
