/*
 * Converts the required ranking id navigation argument to and from a Bundle under the key
 * "rankingId". fromBundle throws IllegalArgumentException when the key is missing or its value is
 * null. Both directions throw UnsupportedOperationException when RankingId is neither Parcelable
 * nor Serializable.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId

data class RankingFragmentArgs(
    val rankingId: RankingId
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingFragmentArgs {
            bundle.setClassLoader(RankingFragmentArgs::class.java.classLoader)
            val __rankingId : RankingId?
            if (bundle.containsKey("rankingId")) {
                if (Parcelable::class.java.isAssignableFrom(RankingId::class.java) ||
                        Serializable::class.java.isAssignableFrom(RankingId::class.java)) {
                    __rankingId = bundle.get("rankingId") as RankingId?
                } else {
                    throw UnsupportedOperationException(RankingId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Catches a key that is present but explicitly null, which the non-null property
                // cannot accept.
                if (__rankingId == null) {
                    throw IllegalArgumentException("Argument \"rankingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue")
            }
            // The checks above ensure __rankingId is non-null here.
            return RankingFragmentArgs(__rankingId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a RankingId that implements both interfaces is written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RankingId::class.java)) {
            result.putParcelable("rankingId", this.rankingId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RankingId::class.java)) {
            result.putSerializable("rankingId", this.rankingId as Serializable)
        } else {
            throw UnsupportedOperationException(RankingId::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
