/*
 * Maps stored integer codes to read statuses and falls back to UNDEFINED for any unknown code.
 */
package app.reading

enum class ReadStatus(val rawValue: Int) {
    UNDEFINED(-1),
    READING(0),
    READ(1);

    companion object {
        /**
         * For example, 1 gives READ, while 5 matches no entry and gives UNDEFINED.
         */
        fun fromRawValue(rawValue: Int): ReadStatus =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNDEFINED
    }
}
