package ui.license

import metadata.entity.Library

/**
 * A non-empty j() whose a() values are all null yields "", skipping the n() fallback.
 */
fun formatAuthors(library: Library): String {
  return library.j()
      .takeIf { it.isNotEmpty() }
      ?.mapNotNull { it.a() }
      ?.joinToString(", ")
    ?: library.n()?.name
    ?: ""
}

fun formatLicenseContent(library: Library): String {
  return library.l()
      .joinToString("<br /><br /><br /><br />") {
        it.toHtmlLineBreaks() ?: ""
      }
}

fun metadata.entity.License.toHtmlLineBreaks(): String? =
  b()?.replace("\n", "<br />")
