package jp.co.jalvozo.cyvezo.feature.comment

import app.cyvezo.schema.CommentSorting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The comment list's saved sorting comes back as saved; a stale or unknown one does not. */
class SortingConverterTest {
    private val converter = SortingConverter()

    @Test
    fun aSavedSortingIsRestored() {
        CommentSorting.values().forEach {
            assertEquals(it, converter.deserialize(converter.serialize(it)))
        }
    }

    @Test
    fun anUnknownOrMissingSavedSortingGivesNull() {
        assertNull(converter.deserialize("SORT_BY_FAV"))
        assertNull(converter.deserialize(CommentSorting.fromRawValue("OLDEST").rawValue))
        assertNull(converter.deserialize(null))
    }
}
