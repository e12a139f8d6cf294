package metadata.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about the source control management system.
 */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Scm")
public data class Scm(
    public val connection: String?,
    public val developerConnection: String?,
    public val url: String?,
)
