/*
 * Builds display strings for a library's authors and license texts, with license newlines
 * converted to HTML breaks.
 */
package ui.license

import com.mikepenz.aboutlibraries.entity.Library

fun formatAuthors(library: Library): String {
  // Only an empty developer list falls back to the organization; developers that all lack names
  // give an empty string.
  return library.developers
      .takeIf { it.isNotEmpty() }
      ?.mapNotNull { it.name }
      ?.joinToString(", ")
    ?: library.organization?.name
    ?: ""
}

fun formatLicenseContent(library: Library): String {
  return library.licenses
      .joinToString("<br /><br /><br /><br />") {
        it.toHtmlLineBreaks() ?: ""
      }
}

fun com.mikepenz.aboutlibraries.entity.License.toHtmlLineBreaks(): String? =
  licenseContent?.replace("\n", "<br />")
