package app.licenses

import metadata.entity.Library
import metadata.entity.License

/**
 * Holds the libraries and licenses to be listed together.
 */
class OpenSourceLicenses(
    val libraries: List<Library>,
    val licenses: List<License>
)
