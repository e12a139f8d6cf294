/*
 * Enumerates product types, pairing each raw string with a viewer ContentType.
 */
package product

import app.viewer2.ContentType

/**
 * 商品の種類。エピソード（EPISODE）と単行本（VOLUME）
 */
enum class ProductType constructor(val rawValue: String, val bookType: ContentType) {
    EPISODE("episode", ContentType.EPISODE), VOLUME("volume", ContentType.VOLUME);

    companion object {
        /**
         * Picks the entry whose rawValue matches exactly, so "volume" gives VOLUME; unknown
         * strings throw NoSuchElementException.
         */
        fun fromRawValue(rawValue: String): ProductType {
            return entries.first { it.rawValue == rawValue }
        }
    }
}
