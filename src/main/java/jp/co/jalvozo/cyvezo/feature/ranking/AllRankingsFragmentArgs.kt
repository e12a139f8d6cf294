/*
 * Rebuilds the optional ranking id argument from a navigation Bundle. A missing "rankingId" key
 * yields null rather than an error, which matches the property's null default.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId

data class AllRankingsFragmentArgs(
    val rankingId: RankingId? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllRankingsFragmentArgs {
            // The class loader is set first so that a Parcelable or Serializable RankingId stored
            // in the bundle can be read back as its real class.
            bundle.setClassLoader(AllRankingsFragmentArgs::class.java.classLoader)
            val __rankingId : RankingId?
            if (bundle.containsKey("rankingId")) {
                if (Parcelable::class.java.isAssignableFrom(RankingId::class.java) ||
                        Serializable::class.java.isAssignableFrom(RankingId::class.java)) {
                    // A key that is present but holds null also gives null here.
                    __rankingId = bundle.get("rankingId") as RankingId?
                } else {
                    throw UnsupportedOperationException(RankingId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __rankingId = null
            }
            return AllRankingsFragmentArgs(__rankingId)
        }
    }
}
