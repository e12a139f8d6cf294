package viewer.page

/**
 * A viewer page; app.backlink.BackLinkPage implements it from outside this package, so it is not
 * sealed. scroll is zero unless a page overrides it.
 */
interface Page {
  val number: Int
  val contentNumber: Int?
  val scroll: Int get() = 0
}
