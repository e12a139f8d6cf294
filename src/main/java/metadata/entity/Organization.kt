package metadata.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about the managing organization.
 */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Organization")
public data class Organization(
    public val name: String,
    public val url: String?,
)
