/*
 * Holds one point product as the API sends it: counts of free and paid points, a product id string
 * and a first-benefit flag, each bound to a snake_case JSON key.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPointProduct(
  @Json(name = "free_point") val freePoint: Int,
  @Json(name = "paid_point") val paidPoint: Int,
  @Json(name = "point_product_id") val pointProductId: String,
  @Json(name = "is_first_benefit") val isFirstBenefit: Boolean
) {
  companion object
}
