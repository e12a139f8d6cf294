/*
 * Read-only shape of a content entry: key, title, new flag, optional image template.
 */
package app.comic

import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

interface ContentItem {

    val key: String
    val title: String
    val isNew: Boolean
    val imageTemplate: ImageUriTemplate?
}
