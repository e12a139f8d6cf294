package text

/**
 * Counts text the way the comment length limit is stated: one per character as the user sees it
 * in the counter, so a character outside the BMP (an emoji, a rare kanji) counts once, not as its
 * two UTF-16 units.
 */
object Author {
    fun countLength(text: String): Int = text.codePointCount(0, text.length)
}
