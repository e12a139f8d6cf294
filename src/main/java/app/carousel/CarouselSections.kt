/*
 * Helpers that build Groupie Sections: a header with one or several items, items with no header,
 * or an empty section.
 */
package app.carousel

import com.xwray.groupie.Group
import com.xwray.groupie.Section

public fun headerWithItem(header: Group, item: Group): Section = Section(header, listOf(item))

public fun itemsWithoutHeader(items: Collection<Group>): Section = Section(items)

public fun headerWithItems(header: Group, items: Collection<Group>): Section =
    Section(header, items)

public fun emptyGroup(): Section = Section()
