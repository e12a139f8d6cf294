/*
 * Wraps a string that ImageBannerFileType.fromRawValue did not match. Instances with equal
 * rawValue are equal and hash alike, and each prints as UNKNOWN__(value).
 */
package app.cyvezo.schema

internal class UnknownImageBannerFileType(
  override val rawValue: String,
) : ImageBannerFileType {
  override fun equals(other: Any?): Boolean {
    if (other !is UnknownImageBannerFileType) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String = "UNKNOWN__($rawValue)"
}
