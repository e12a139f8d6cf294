package Holders

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

/**
 * A list of fixed rows (added with add, e.g. a header) followed by one replaceable section of
 * rows (setItems). Rows added later still come before the replaceable section.
 */
class SectionAdapter : GroupieAdapter() {
    private val itemsSection = Section()

    init {
        super.add(itemsSection)
    }

    override fun add(group: Group) {
        add(groupCount - 1, group)
    }

    fun setItems(items: Collection<Group>) {
        itemsSection.update(items)
    }
}
