package jp.co.jalvozo.cyvezo.feature.viewer

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.binding.viewer.ViewerControlsBinding

// FinishReadingPageView's names for the views of ViewerControlsBinding (layout layout_viewer_controls).

/** The like count row (its icon and count), shown only while the series can be liked. */
internal val ViewerControlsBinding.likeCount: View get() = groupView

/** The series' like count. */
internal val ViewerControlsBinding.likeCountTextView: TextView get() = captionView

/** Where the comment button is composed. */
internal val ViewerControlsBinding.writeCommentButton: ComposeView get() = composeView

/** The card holding the author's name and comment. */
internal val ViewerControlsBinding.authorCommentContainer: View get() = cardView
