/*
 * Builds the navigation requests that leave the my-page screen. Each companion function returns a
 * NavDirections whose action id picks the destination in the navigation graph. Most actions carry
 * no arguments and use ActionOnlyNavDirections. The purchased-series action packs a series id and
 * title into a Bundle each time its arguments are read. The login action comes from
 * SeriesDirections, and the private constructor leaves the companion as the only entry point.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import navigation.R
import app.navigation3.SeriesDirections

class MyPageDirections private constructor() {
  /**
   * Being a data class, two requests for the same seriesId and title compare equal.
   */
  private data class ActionMyToPurchasedSeries(
    val seriesId: SeriesId,
    val seriesTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionMyToPurchasedSeries

    /**
     * A new Bundle is filled on every read. The keys "seriesId" and "seriesTitle" must match the
     * ones PurchasedSeriesFragmentArgs.fromBundle reads back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a SeriesId implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable)
        } else {
          // The failure is raised when arguments are read, not when the request is created.
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("seriesTitle", this.seriesTitle)
        return result
      }
  }

  companion object {
    @JvmStatic
    @CheckResult
    fun actionToPurchasedSeriesList(): NavDirections = ActionOnlyNavDirections(R.id.actionToPurchasedSeriesList)

    @JvmStatic
    @CheckResult
    fun actionMyToPurchasedSeries(seriesId: SeriesId, seriesTitle: String): NavDirections =
        ActionMyToPurchasedSeries(seriesId, seriesTitle)

    @JvmStatic
    @CheckResult
    fun actionMyToSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionMyToSettings)

    @JvmStatic
    @CheckResult
    fun actionMyToHistory(): NavDirections = ActionOnlyNavDirections(R.id.actionMyToHistory)

    @JvmStatic
    @CheckResult
    fun actionMyToFavorites(): NavDirections = ActionOnlyNavDirections(R.id.actionMyToFavorites)

    /**
     * The action id for this route comes from SeriesDirections rather than this graph's own ids.
     */
    @JvmStatic
    @CheckResult
    fun actionMyToLogin(): NavDirections = SeriesDirections.actionMyToLogin()
  }
}
