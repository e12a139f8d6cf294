/*
 * Holds the two required navigation arguments of the episode list screen, a series id and an
 * author id, and rebuilds them from a Bundle. fromBundle sets the bundle's class loader, then
 * reads seriesId and then authorId. It rejects a missing key, a null value or an id class that is
 * neither Parcelable nor Serializable. equals, hashCode and toString all go by both ids, so two
 * instances with equal ids compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

class EpisodeListFragmentArgs(
    public val seriesId: SeriesId,
    public val authorId: AuthorId
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EpisodeListFragmentArgs

        if (seriesId != other.seriesId) return false
        if (authorId != other.authorId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * seriesHash + authorHash; for example, hashes 2 and 5
        // give 31 * 2 + 5 = 67.
        var result = seriesId.hashCode()
        result = 31 * result + authorId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpisodeListFragmentArgs(seriesId=$seriesId, authorId=$authorId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EpisodeListFragmentArgs {
            // The class loader is set before the first get, because that get may unmarshal the id
            // objects and needs a loader that can find their classes.
            val seriesId: SeriesId?
            bundle.setClassLoader(EpisodeListFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("seriesId")) {
                // The check looks at the declared class, not at the stored value, so it gives the
                // same answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) || Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    // A key that is present but holds null casts to null here and is rejected just
                    // below, the same as a missing key would be.
                    seriesId = bundle.get("seriesId") as SeriesId?
                    if (seriesId == null) {
                        throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${SeriesId::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
            }
            val authorId: AuthorId?
            if (bundle.containsKey("authorId")) {
                if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java) || Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    authorId = bundle.get("authorId") as AuthorId?
                    if (authorId == null) {
                        throw IllegalArgumentException("Argument \"authorId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${AuthorId::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue")
            }
            return EpisodeListFragmentArgs(seriesId, authorId)
        }
    }
}
