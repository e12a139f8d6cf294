package widget

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/** Shows its one group while visible and nothing otherwise. */
class VisibilityItem(private val group: Group, isVisible: Boolean) : Section() {
    init {
        setVisible(isVisible)
    }

    fun setVisible(isVisible: Boolean) = update(if (isVisible) listOf(group) else emptyList())
}
