/*
 * Holds the title that MagazineLabelGroup exposes through getCategoryTitle.
 */
package app.magazine3

data class MagazineLabelCategory(val title: String)
