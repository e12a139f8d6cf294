/*
 * Builds the navigation action from the comment list to the create-comment screen and packs the Id
 * into the action's arguments. The private constructor leaves the companion factories as the only
 * entry points. Both factories produce the same action, one from an Id and one from a raw string
 * wrapped in Id.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class CommentListFragmentDirections private constructor() {
  private data class ActionCommentListToCreateComment(val id: Id) : NavDirections {
    override val actionId: Int = NavActionIds.actionCommentListToCreateComment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. Parcelable is tried before Serializable, so an Id
        // that implements both is stored as Parcelable.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Id::class.java)) {
          result.putParcelable("id", this.id as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Id::class.java)) {
          result.putSerializable("id", this.id as Serializable)
        } else {
          throw UnsupportedOperationException(Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    @CheckResult
    fun actionCommentListToCreateComment(id: Id): NavDirections =
        ActionCommentListToCreateComment(id)

    /** The comment screen of the commentable whose id value is given (the create-comment screen). */
    @CheckResult
    fun actionToCommentDetail(id: String): NavDirections = ActionCommentListToCreateComment(Id(id))
  }
}
