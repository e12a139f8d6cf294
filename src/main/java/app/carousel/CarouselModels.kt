/*
 * Replaces the adapter's groups with the array's contents through a diffed update, optionally
 * detecting moves.
 */
package app.carousel

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Group

public fun GroupAdapter<*>.addItems(items: Array<Group>, detectMoves: Boolean = true) {
    update(items.toList(), detectMoves)
}
