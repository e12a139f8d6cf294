/*
 * Builds the viewer menu actions for a book. Only episode pages and RensaBexPage get actions; any
 * other book, or a page without a series id, gets an empty list.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import app.viewer2.RensaBexPage
import jp.co.jalvozo.cyvezo.feature.viewer.MenuAction.AddToMyListEvent
import jp.co.jalvozo.cyvezo.feature.viewer.MenuAction.MenuTitleBackItem
import jp.co.jalvozo.cyvezo.feature.viewer.MenuAction.MenuTitleDefaultItem
import jp.co.jalvozo.cyvezo.feature.viewer.MenuAction.MenuTitleSettingsItem
import jp.co.jalvozo.cyvezo.feature.viewer.MenuAction.MenuTitleShareItem

internal suspend fun buildMenuActions(it: ViewerBook, flag: Boolean, flag2: Boolean, ): List<MenuAction> = when (it) {
    is EpisodeViewerPage -> {
        val seriesId = it.seriesId ?: return emptyList()
        // flag2 chooses the share item over the add-to-my-list item, so one of the two always
        // comes first.
        val itemMyList = if (flag2) MenuTitleShareItem(seriesId) else AddToMyListEvent(seriesId)
        val itemBack = MenuTitleBackItem(seriesId)
        val itemSettings = MenuTitleSettingsItem(it.readingInfo, seriesId)
        // Null unless flag is set and the page has a product; listOfNotNull then drops it, so flag
        // true with no product gives three items.
        val itemDefault = if (flag) it.product?.let(::MenuTitleDefaultItem) else null
        listOfNotNull(itemMyList, itemBack, itemSettings, itemDefault)
    }
    is RensaBexPage -> {
        val seriesId = it.seriesId ?: return emptyList()
        val itemMyList = if (flag2) MenuTitleShareItem(seriesId) else AddToMyListEvent(seriesId)
        val itemBack = MenuTitleBackItem(seriesId)
        val itemDefault = if (flag) it.product?.let(::MenuTitleDefaultItem) else null
        // Same as the episode branch but without a settings item, so at most three entries.
        listOfNotNull(itemMyList, itemBack, itemDefault)
    }
    else -> emptyList()
}
