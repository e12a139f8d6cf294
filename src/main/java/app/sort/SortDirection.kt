package app.sort

/**
 * The `order` query value of the series episode and volume lists. Retrofit writes a query
 * parameter with toString, so each constant gives its wire value.
 */
enum class SortDirection(private val value: String) {
    ASC("asc"),
    DESC("desc");

    override fun toString(): String = value
}
