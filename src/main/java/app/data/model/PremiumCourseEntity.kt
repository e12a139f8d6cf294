/*
 * Immutable premium course record holding monthly price, monthly bonus points, and string lists of
 * subscribable magazines and unsupported series.
 */
package app.data.model

data class PremiumCourseEntity(
  val freeDuration: String,
  val id: String,
  val monthlyBonusPoint: Long,
  val monthlyPrice: Long,
  val name: String,
  val subscribableMagazines: List<String>,
  val unsupportedSeries: List<String>,
)
