/*
 * Holds the composable pieces of the comment list: surfaces that wrap a column of two sort
 * headers, an edit icon, button text and a list item. Composable lambdas are kept in fields, so
 * every use passes the same lambda instance instead of building a new one. Each surface draws its
 * column through such a field. Both columns render a published-date header above a likes-count
 * header with zero insets, and differ only in the handler functions they pass.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cyvezo.schema.CommentSorting
import app.view.StringIds

object CommentListComposables {
  private val columnLambda: @Composable () -> Unit = { columnContent() }

  private val surfaceWithColumnLambda: @Composable () -> Unit = { surfaceWithColumn() }

  private val secondColumnLambda: @Composable () -> Unit = { secondColumnContent() }

  private val secondSurfaceWithColumnLambda: @Composable () -> Unit = { secondSurfaceWithColumn() }

  val editIconLambda: @Composable () -> Unit = { editIconContent() }

  /**
   * Typed with a RowScope receiver to match content slots such as a Material3 Button's, since
   * buttonText can only be called inside a row.
   */
  val buttonTextLambda: @Composable RowScope.() -> Unit = { buttonText() }

  /**
   * The LazyItemScope receiver lets this be passed as item content of a lazy list.
   */
  val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = { itemSpacer() }

  @Composable
  fun surfaceWithColumn() {
    Surface(
      color = MaterialTheme.colorScheme.surface,
      content = columnLambda
    )
  }

  @Composable
  fun editIconContent() {
    // The content description is what accessibility services announce, since the icon has no
    // visible label.
    Icon(imageVector = Icons.Filled.Edit, contentDescription = "コメントを投稿する")
  }

  @Composable
  fun columnContent() {
    // Each header is fixed to its own sort order, and its click and change events go to the
    // onFirst or onSecond handlers; the change handlers take a CommentSorting.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      showCommentListHeader(
        sortValue = CommentSorting.PublishedAtDesc,
        onclick = ::onFirstAction,
        onChanged = ::onFirstValue,
        contentPadding = WindowInsets(0, 0, 0, 0)
      )
      showCommentListHeader(
        sortValue = CommentSorting.LikesCountDesc,
        onclick = ::onSecondAction,
        onChanged = ::onSecondValue,
        contentPadding = WindowInsets(0, 0, 0, 0)
      )
    }
  }

  private fun onFirstAction() {
  }

  private fun onFirstValue(sortValue: CommentSorting) {
  }

  private fun onSecondAction() {
  }

  private fun onSecondValue(sortValue: CommentSorting) {
  }

  @Composable
  fun secondSurfaceWithColumn() {
    Surface(
      color = MaterialTheme.colorScheme.surface,
      content = secondColumnLambda
    )
  }

  @Composable
  fun secondColumnContent() {
    // Same layout as columnContent, but wired to the third and fourth handlers, so the two columns
    // can react independently.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      showCommentListHeader(
        sortValue = CommentSorting.PublishedAtDesc,
        onclick = ::onThirdAction,
        onChanged = ::onThirdValue,
        contentPadding = WindowInsets(0, 0, 0, 0)
      )
      showCommentListHeader(
        sortValue = CommentSorting.LikesCountDesc,
        onclick = ::onFourthAction,
        onChanged = ::onFourthValue,
        contentPadding = WindowInsets(0, 0, 0, 0)
      )
    }
  }

  private fun onThirdAction() {
  }

  private fun onThirdValue(sorting: CommentSorting) {
  }

  private fun onFourthAction() {
  }

  private fun onFourthValue(sorting: CommentSorting) {
  }

  @Composable
  fun LazyItemScope.itemSpacer() {
    // Full width makes the item span the list's cross axis.
    showSerialFinishedItem(modifier = Modifier.fillMaxWidth())
  }

  @Composable
  fun RowScope.buttonText() {
    // The text is resolved from string resources, so it follows the device locale.
    Text(text = stringResource(StringIds.commentListButtonText))
  }
}
