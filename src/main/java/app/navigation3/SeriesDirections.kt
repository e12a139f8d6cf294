/*
 * Builds the NavDirections handed to navigation for the series, ranking, purchase, login and
 * prompt screens. Companion factories return either an ActionOnlyNavDirections that carries just
 * an action id, or a private class that holds the arguments and writes them into a fresh Bundle
 * each time arguments is read. Those classes compare by value, so two directions built from equal
 * inputs are equal and hash alike. Each factory is marked @CheckResult because building the object
 * moves nowhere until it is passed to a navigate call.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer

class SeriesDirections {
    companion object {
        /**
         * The list, ranking, purchase history and recommendations routes take no arguments, so
         * only the action id is sent.
         */
        @CheckResult
        fun toSeriesList(): NavDirections = ActionOnlyNavDirections(NavActionIds.seriesList)

        @CheckResult
        fun toSeriesRanking(): NavDirections = ActionOnlyNavDirections(NavActionIds.seriesRanking)

        /**
         * Both identifiers may be null and are passed on as given; nothing here checks that at
         * least one of them is set.
         */
        @CheckResult
        fun toSeriesDetail(seriesId: SeriesId? = null, seriesIdString: String? = null, focusVolumeList: Boolean = false): NavDirections =
            SeriesDetailAction(seriesId, seriesIdString, focusVolumeList)

        @CheckResult
        fun toSignUpPromotion(seriesId: SeriesId): NavDirections = SignUpPromotionAction(seriesId)

        @CheckResult
        fun toPurchaseHistory(): NavDirections = ActionOnlyNavDirections(NavActionIds.purchaseHistory)

        @CheckResult
        fun toDralaTecEnableSheet(seriesId: SeriesId, referrer: DralaTecReferrer): NavDirections =
            DralaTecAction(seriesId, referrer)

        @CheckResult
        fun toRecommendations(): NavDirections = ActionOnlyNavDirections(NavActionIds.recommendations)

        // Names ZenvelixDirections and MyPageDirections call.
        @CheckResult
        fun actionToSeries(seriesId: SeriesId? = null, seriesIdString: String? = null, focusVolumeList: Boolean = false): NavDirections =
            toSeriesDetail(seriesId, seriesIdString, focusVolumeList)

        @CheckResult
        fun actionMyToLogin(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionMyToLogin)

        // Global prompts that TopActivity opens over home.
        @CheckResult
        fun actionGlobalLoginBonusDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_login_bonus_dialog)

        @CheckResult
        fun actionGlobalTrialFollowUp(): NavDirections = ActionOnlyNavDirections(R.id.action_global_trial_follow_up)
    }

    /**
     * Carries the detail arguments; the destination reads them by the keys written below, so
     * renaming a key changes what it receives.
     */
    private class SeriesDetailAction(
        private val seriesId: SeriesId?,
        private val seriesIdString: String?,
        private val focusVolumeList: Boolean
    ) : NavDirections {
        /**
         * The action id is fixed per class, so every instance targets the same destination and
         * only the arguments differ.
         */
        override val actionId: Int = NavActionIds.seriesDetail

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    when {
                        // The checks test the SeriesId class, not the value, so the same branch is
                        // taken on every read; a null seriesId is still written under its key.
                        Parcelable::class.java.isAssignableFrom(SeriesId::class.java) -> putParcelable("seriesId", seriesId)
                        Serializable::class.java.isAssignableFrom(SeriesId::class.java) -> putSerializable("seriesId", seriesId as Serializable?)
                    }
                    putString("seriesIdString", seriesIdString)
                    putBoolean("focus_volume_list", focusVolumeList)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesDetailAction) return false

            if (seriesId != other.seriesId) return false
            if (seriesIdString != other.seriesIdString) return false
            return focusVolumeList == other.focusVolumeList
        }

        /**
         * Combines the fields with multiplier 31, with nulls counting as 0: both ids null and
         * focusVolumeList true gives 0, then 31*0+0 = 0, then 31*0+1231 = 1231, since true hashes
         * to 1231.
         */
        override fun hashCode(): Int {
            var result = seriesId?.hashCode() ?: 0
            result = 31 * result + (seriesIdString?.hashCode() ?: 0)
            result = 31 * result + (focusVolumeList.hashCode())
            return result
        }

        override fun toString(): String {
            return "ActionGlobalSeriesDetail(seriesId=$seriesId, seriesIdString=$seriesIdString, focusVolumeList=$focusVolumeList)"
        }
    }

    /**
     * Carries only a non-null seriesId, under the same key as the detail action.
     */
    private class SignUpPromotionAction(
        private val seriesId: SeriesId
    ) : NavDirections {
        override val actionId: Int = NavActionIds.signUpPromotion

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A SeriesId that is neither Parcelable nor Serializable makes reading arguments
                // throw UnsupportedOperationException.
                when {
                    Parcelable::class.java.isAssignableFrom(SeriesId::class.java) -> {
                        result.putParcelable("seriesId", seriesId as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(SeriesId::class.java) -> {
                        result.putSerializable("seriesId", seriesId as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(SeriesId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUpPromotionAction) return false

            return seriesId == other.seriesId
        }

        override fun hashCode(): Int {
            return seriesId.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalSignUpPromotion(seriesId=$seriesId)"
        }
    }

    /**
     * Carries a seriesId and a DralaTecReferrer, written under the keys seriesId and referrer.
     */
    private class DralaTecAction(
        private val seriesId: SeriesId,
        private val referrer: DralaTecReferrer
    ) : NavDirections {
        override val actionId: Int = NavActionIds.dralaTecEnableSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(SeriesId::class.java) -> {
                        result.putParcelable("seriesId", seriesId as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(SeriesId::class.java) -> {
                        result.putSerializable("seriesId", seriesId as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(SeriesId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                when {
                    // The referrer goes through the same type test as seriesId; because seriesId
                    // is written first, a failing referrer check throws after seriesId was put,
                    // and that Bundle is never returned.
                    Parcelable::class.java.isAssignableFrom(DralaTecReferrer::class.java) -> {
                        result.putParcelable("referrer", referrer as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(DralaTecReferrer::class.java) -> {
                        result.putSerializable("referrer", referrer as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(DralaTecReferrer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }

        /**
         * Equal only when both seriesId and referrer are equal; hashCode combines the same two
         * fields, so equal actions hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DralaTecAction) return false

            if (seriesId != other.seriesId) return false
            return referrer == other.referrer
        }

        override fun hashCode(): Int {
            var result = seriesId.hashCode()
            result = 31 * result + referrer.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionGlobalDralaTecEnableSheet(seriesId=$seriesId, referrer=$referrer)"
        }
    }
}
