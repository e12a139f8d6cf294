package app.carousel

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Group

/**
 * Copies the array to a list; detectMoves is passed straight through to update.
 */
public fun GroupAdapter<*>.addItems(items: Array<Group>, detectMoves: Boolean = true) {
    update(items.toList(), detectMoves)
}

/**
 * Shows the single group as the adapter's whole content, replacing what it held before.
 */
public fun GroupAdapter<*>.addItems(group: Group) {
    update(listOf(group))
}
