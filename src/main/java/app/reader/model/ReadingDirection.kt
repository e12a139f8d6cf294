/*
 * Lists the two reading directions a book can declare and parses the setting text into one of
 * them.
 */
package app.reader.model

enum class ReadingDirection {

  RTL,
  TTB;

  companion object {
    private val defaultDirection = RTL

    /**
     * The parser the books read their direction setting with.
     */
    val parser = Parser

    fun parseDirection(readingDirection: String): ReadingDirection {
      // Matching ignores case, so "ttb" gives TTB, and any text matching no name falls back to
      // RTL.
      val direction = entries.find { it.toString().equals(readingDirection, true) }
      return direction ?: defaultDirection
    }
  }

  object Parser {
    fun parse(readingDirection: String): ReadingDirection = parseDirection(readingDirection)
  }
}
