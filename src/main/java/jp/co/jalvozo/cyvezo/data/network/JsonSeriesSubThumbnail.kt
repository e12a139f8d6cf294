/*
 * Holds six image URI templates for a series, tied by @Json to snake_case keys, with and without
 * logo in vertical, horizontal and square shapes.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six are nullable, so a JSON object with none of these keys, such as {}, decodes to six
 * nulls.
 */
@JsonClass(generateAdapter = true)
data class JsonSeriesSubThumbnail(
    @Json(name = "vertical_with_logo_uri_template")
    val verticalWithLogoUriTemplate: String?,
    @Json(name = "horizontal_with_logo_uri_template")
    val horizontalWithLogoUriTemplate: String?,
    @Json(name = "square_with_logo_uri_template")
    val squareWithLogoUriTemplate: String?,
    @Json(name = "vertical_without_logo_uri_template")
    val verticalWithoutLogoUriTemplate: String?,
    @Json(name = "horizontal_without_logo_uri_template")
    val horizontalWithoutLogoUriTemplate: String?,
    @Json(name = "square_without_logo_uri_template")
    val squareWithoutLogoUriTemplate: String?
) {
    /**
     * Empty; gives a receiver for companion extension functions.
     */
    companion object
}
