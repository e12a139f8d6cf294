/*
 * Holds parsed library and license metadata. Instances come from the internal Builder, which takes
 * a JSON string, parses it with LicenseParser and sorts the libraries by name. Two instances are
 * equal whenever both the library list and the license set are equal.
 */
package app.licenses.libs

import app.licenses.LicenseParser
import kotlinx.serialization.Serializable
import metadata.entity.Library
import metadata.entity.License
import java.util.Locale

@Serializable
class Libs internal constructor(
    val libraries: List<Library>,
    private val licenses: Set<License>
) {
    internal class Builder {
        private var stringData: String? = null

        /**
         * Supplies the data for [Libs].
         */
        fun withJson(stringData: String): Builder = apply {
            this.stringData = stringData
        }

        /**
         * Builds the [Libs] with the data supplied via [withJson].
         */
        fun build(): Libs {
            // If withJson was never called, build throws IllegalStateException with the message
            // below. Calling withJson again replaces the earlier string.
            val parsed = checkNotNull(stringData) {
                """
                Please provide the required library data via the available APIs.
                Depending on the platform this can be done for example via `Libs.Builder().withJson()`.
                For Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.
                When using compose or other parent modules, please check their corresponding APIs.
                """.trimIndent()
            }.let { LicenseParser.parse(it) }

            // Lowercasing with Locale.ROOT makes the order case-insensitive and independent of the
            // device locale. For example, "okio" sorts before "Retrofit", whereas a plain
            // comparison would put the uppercase R first.
            val sortedLibraries = parsed.libraries.sortedBy { it.name.lowercase(Locale.ROOT) }

            // toSet removes licenses that are equal to one another.
            return Libs(sortedLibraries, parsed.licenses.toSet())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Libs) return false

        if (libraries != other.libraries) return false
        if (licenses != other.licenses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = libraries.hashCode()
        // Hashing combines the same two fields that equals compares, with the usual multiplier of
        // 31.
        result = 31 * result + licenses.hashCode()
        return result
    }

    override fun toString(): String {
        return "Libs(libraries=$libraries, licenses=$licenses)"
    }
}
