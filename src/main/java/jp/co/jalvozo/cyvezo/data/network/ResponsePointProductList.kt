/*
 * Holds the point products read from the required, non-null point_product_list key.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsePointProductList(
    @Json(name="point_product_list")
    val pointProductList: List<JsonPointProduct>
) {
    companion object {}
}
