package app.carousel

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section

/**
 * Shows [group] as the adapter's whole content; like the array form it goes through update, so a
 * reload diffs against the rows already shown instead of appending them again.
 */
public fun GroupAdapter<*>.addItems(group: Group) {
    update(listOf(group))
}

/**
 * The infix form of [headerWithItems]: `header headerWithItems items`.
 */
public infix fun Group.headerWithItems(items: Collection<Group>): Section =
    headerWithItems(this, items)
