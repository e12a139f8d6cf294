package viewer.page

/**
 * Implementations must sit in this package and module; scroll is zero unless a page overrides it.
 */
sealed interface Page {
  val number: Int
  val contentNumber: Int?
  val scroll: Int get() = 0
}
