package app.carousel

import app.group.ModelItem
import app.group.ModelList

/**
 * The single item is wrapped in a one-element list under the header.
 */
public fun headerWithItem(header: ModelItem, item: ModelItem): ModelList = ModelList(header, listOf(item))

public fun itemsWithoutHeader(items: Collection<ModelItem>): ModelList = ModelList(items)

public fun headerWithItems(header: ModelItem, items: Collection<ModelItem>): ModelList =
    ModelList(header, items)

/**
 * No header and no items.
 */
public fun emptyGroup(): ModelList = ModelList()
