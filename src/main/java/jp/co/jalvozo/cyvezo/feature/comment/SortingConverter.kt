/*
 * Converts CommentSorting to and from its raw string for saved state; null maps to null in both
 * directions.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import savedstate.SavedStateConverter
import app.cyvezo.schema.CommentSorting

class SortingConverter : SavedStateConverter<CommentSorting, String> {
    override fun deserialize(state: String?): CommentSorting? {
        return state?.let { CommentSorting.safeValueOf(it) }
    }

    override fun serialize(value: CommentSorting?): String? {
        return value?.rawValue
    }
}
