/*
 * Viewer page holding an ad slot, picked by one of two AdUnitKey values.
 */
package viewer.page

data class AdPage(
    override val number: Int,
    override val contentNumber: Int,
    val adUnitKey: AdUnitKey
) : Page {

  enum class AdUnitKey {
    KEY_1,
    KEY_2
  }

  fun withNumber(number: Int): Page {
    return copy(number = number)
  }
}
