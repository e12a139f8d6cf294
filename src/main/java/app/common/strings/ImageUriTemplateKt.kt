/*
 * Wraps a raw string in ImageUriTemplate, as an extension or, for Java callers, as
 * imageUriTemplateOf.
 */
package app.common.strings

import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

@JvmName("imageUriTemplateOf")
fun toImageUriTemplate(value: String): ImageUriTemplate = value.toImageUriTemplate()

fun String.toImageUriTemplate(): ImageUriTemplate {
    return ImageUriTemplate(this)
}
