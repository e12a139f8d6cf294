package label

import app.publisher.PublisherMagazine

/**
 * The magazine brands the home shows units for: a magazine label's brand key is its publisher id,
 * and only labels of a known publisher magazine (with its logo and colours) have a brand.
 */
object MagazineBrand {
    fun from(brandKey: String?): PublisherMagazine? = brandKey?.let(PublisherMagazine::findByPublisherId)
}
