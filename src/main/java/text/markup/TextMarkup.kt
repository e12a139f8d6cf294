/*
 * Handles templates where text sits between pairs of two-character markers. It can remove every
 * marker, or find where one marker type's enclosed text lies. The positions it returns count
 * characters of the fully stripped text, not of the template.
 */
package text.markup

import android.util.Range

object TextMarkup {

    fun stripMarkers(template: String): String = MarkerType.entries
        .map { it.marker }
        .fold(template) { current, marker ->
            current.replace(marker, "")
        }

    fun getHighlightRanges(template: String, attribute: MarkerType): List<Range<Int>> {
        // Other markers are removed first so that only this marker splits the text. For
        // "a__bc__d", the pieces "a", "bc" and "d" become ranges 0..1, 1..3 and 3..4, and keeping
        // odd indexes leaves 1..3, which is "bc" in "abcd".
        val startIndex = attribute.otherMarkers
            .fold(template) { current, type ->
                current.replace(type.marker, "")
            }
            .split(attribute.marker)
            .map {
                stripMarkers(it)
            }
            .fold(mutableListOf<Range<Int>>()) { accum, current ->
                accum.also { result ->
                    val end = (result.lastOrNull()?.upper ?: 0) + current.length
                    result.add(Range(end - current.length, end))
                }
            }

        // Segments at odd positions are the ones enclosed by a pair of markers.
        return startIndex.filterIndexed { index, _ -> index % 2 != 0 }
    }

    enum class MarkerType(val marker: String) {
        HIGHLIGHT("__"),
        STRONG("**"),
        WEAK("..");

        val otherMarkers: List<MarkerType>
            get() = entries.filterNot { it == this }
    }
}
