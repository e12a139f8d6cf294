/*
 * Rebuilds this screen's navigation arguments from a Bundle: it accepts only a non-null episodeId
 * whose type is Parcelable or Serializable, and throws otherwise.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.EpisodeId
import java.io.Serializable

data class ImmersiveTransitionFragmentArgs(
    val episodeId: EpisodeId
): NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImmersiveTransitionFragmentArgs {
            // The bundle's class loader is set before any read so that a Parcelable EpisodeId
            // stored in it can be unmarshalled.
            bundle.setClassLoader(ImmersiveTransitionFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("episodeId")) {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            // This checks EpisodeId's class rather than the stored value, so the outcome never
            // changes from one call to the next.
            if (!Parcelable::class.java.isAssignableFrom(EpisodeId::class.java) && !Serializable::class.java.isAssignableFrom(EpisodeId::class.java)) {
                throw UnsupportedOperationException(EpisodeId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but mapped to null passes the containsKey check, so null has
            // to be rejected separately.
            val episodeId: EpisodeId? = bundle["episodeId"] as EpisodeId?
            if (episodeId == null) {
                throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
            }
            return ImmersiveTransitionFragmentArgs(episodeId)
        }
        
    }

}
