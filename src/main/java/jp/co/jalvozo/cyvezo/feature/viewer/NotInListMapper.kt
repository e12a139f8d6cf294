/*
 * Returns a copy of the loaded state in which only likeState is replaced by the given state.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import mylist.MyListState

fun NotInListMapper(
    state: ViewerContainerUiState.Loaded,
    likeState: MyListState
) = state.copy(likeState = likeState)
