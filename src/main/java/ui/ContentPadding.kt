package ui

/** Padding of a list's content, given as dimension resources; 0 means none on that side. */
typealias ContentPadding = ItemPadding
