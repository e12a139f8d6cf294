package app.publisher

/**
 * マガジンのレーベル ID。
 *
 * &nbsp;
 *
 * @param rawValue ID の値
 */
data class PublisherMagazineLabelId(
    val rawValue: String,
)
