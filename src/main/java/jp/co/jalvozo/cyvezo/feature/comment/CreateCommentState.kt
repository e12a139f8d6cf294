/*
 * Snapshot of the create-comment form that derives the counted length and whether the comment may
 * be submitted.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.runtime.Stable
import text.Author

@Stable
data class CreateCommentState(
  val commentText: String,
  val isSubmitting: Boolean
) {
  val commentLength: Int by lazy { computeCommentLength() }

  // Comments must be between 1 and 140 characters long
  private val lengthValid: Boolean = 1 <= commentLength && commentLength < 141

  val canSubmit: Boolean by lazy { computeCanSubmit() }

  /**
   * Whitespace-only text fails the trim check even when its counted length is in range.
   */
  private fun CreateCommentState.computeCanSubmit() =
      !isSubmitting && lengthValid && commentText.trim().isNotEmpty()

  private fun CreateCommentState.computeCommentLength() = Author.countLength(commentText)
}
