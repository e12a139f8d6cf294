package app.carousel

import app.group.ItemAdapter
import app.group.ModelItem

/**
 * Copies the array to a list; detectMoves is passed straight through to update.
 */
public fun ItemAdapter<*>.addItems(items: Array<ModelItem>, detectMoves: Boolean = true) {
    update(items.toList(), detectMoves)
}
