package app.reader.model

enum class ReadingDirection {

  RTL,
  TTB;

  companion object {
    private val defaultDirection = RTL

    /**
     * Matches names ignoring case; unrecognised input yields RTL.
     */
    fun parseDirection(readingDirection: String): ReadingDirection {
      val direction = entries.find { it.toString().equals(readingDirection, true) }
      return direction ?: defaultDirection
    }
  }

}
