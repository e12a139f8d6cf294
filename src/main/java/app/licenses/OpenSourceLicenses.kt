/*
 * Holds the library and license lists for an open-source notices screen.
 */
package app.licenses

import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License

class OpenSourceLicenses(
    val libraries: List<Library>,
    val licenses: List<License>
)
