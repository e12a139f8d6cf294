package app.data.model

/**
 * シリーズサムネイル画像を集めたオブジェクト.
 */
data class SeriesSubThumbnailEntity(
    val horizontalWithLogoUriTemplate: String?,
    val horizontalWithoutLogoUriTemplate: String?,
    val squareWithLogoUriTemplate: String?,
    val squareWithoutLogoUriTemplate: String?,
    val verticalWithLogoUriTemplate: String?,
    val verticalWithoutLogoUriTemplate: String?
)
