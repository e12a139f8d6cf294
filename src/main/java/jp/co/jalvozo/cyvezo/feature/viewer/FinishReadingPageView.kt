/*
 * A custom ConstraintLayout that inflates the viewer controls into itself and shows the
 * end-of-episode panel. Assigning `state` re-runs `updateView`, which binds the list, like, share,
 * comment and author-comment widgets from one `FinishReadingState.Loaded` snapshot. It sends
 * clicks out through the callback properties, which the host sets. In edit mode the init block
 * feeds sample data so the layout preview shows content.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import theme.resolveColor
import app.binding.viewer.ViewerControlsBinding
import format.bindCountFormatted
import app.view.StringIds
import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingState.Loaded as FinishReadingState
import like.model.MyLike
import listbutton.myListIcon
import listbutton.myListLabel
import app.list.ListMembership
import viewer.page.FinishReadingPage
import app.sharing.EpisodeSharable
import app.sharing.Sharable
import app.theme.DaysTheme

import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

import java.util.Date

class FinishReadingPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the controls directly to the layout, so the
     * view needs no extra child setup.
     */
    private val binding = ViewerControlsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning null stores it but leaves the widgets showing the last state, because `updateView`
     * runs only for non-null values.
     */
    var state: FinishReadingState? = null
      set(value) {
        field = value
        if (value != null) {
          updateView(value)
        }
      }

    /**
     * The callbacks start as no-ops, so clicks do nothing until the host replaces them, and the
     * host can replace them at any time.
     */
    var onAddToMyListButtonClick: (seriesId: SeriesId, authorId: AuthorId) -> Unit = { _, _ -> }
    var onRemoveFromMyListButtonClick: (seriesId: SeriesId) -> Unit = {}
    var onLikeButtonClick: (seriesId: SeriesId) -> Unit = {}
    var onShareButtonClick: (sharable: Sharable) -> Unit = {}
    var onCommentActionButtonClick: () -> Unit = {}

    init {
        setBackgroundColor(ContextCompat.getColor(context, ViewerSingleResourceIds.textPrimary))
        // Children may draw outside their bounds.
        clipChildren = false
        // Sample data for the layout editor preview
        if (isInEditMode) {
          // The sample objects use fixed ids and counts, so the preview has a list membership, a
          // like state with count 12345, a visible author comment and enabled comments to render.
          val page = FinishReadingPage(
                  0,
                  0,
                  EpisodeId("12345"),
                  SeriesId("12345"),
                  AuthorId("12345")
          )
          val canLike = LikeState.CanLike(
                  MyLike(
                          SeriesId("12345"),
                          Date(),
                          0L
                  ),
                  12345L
          )
          val updatedViewState = FinishReadingState(
                  page,
                  ListMembership.IN_LIST,
                  AuthorCommentState.Visible(
                          "sample_author",
                          "打ち切りこわい"
                  ),
                  EpisodeSharable(
                          "転生したらKotlinだった",
                          "",
                          "https://comic.example/"
                  ),
                  canLike,
                  true,
                  false
          )
          updateView(updatedViewState)
        }
    }

    private fun updateView(viewState: FinishReadingState) {
        val likeState = viewState.likeState

        // Every like state other than CanLike is handled by the disabled branch further down.
        val canLike = likeState is LikeState.CanLike
        binding.pageNumberView.text = if (canLike) messageCanLike else messageCanNotLike

        // Every update replaces the listeners, so each click reads the membership and ids from the
        // newest state rather than an earlier one.
        binding.prevButton.setOnClickListener {
          // IN_LIST makes the button remove the series; every other membership makes it add the
          // series together with its author.
          if (viewState.membership == ListMembership.IN_LIST) {
            onRemoveFromMyListButtonClick(viewState.page.seriesId)
          } else {
            onAddToMyListButtonClick(viewState.page.seriesId, viewState.page.authorId)
          }
        }
        binding.prevButton.setIcon(viewState.membership.myListIcon())
        binding.prevButton.setLabel(viewState.membership.myListLabel())

        binding.likeCount.visibility = if (canLike) VISIBLE else GONE

        if (canLike) {
          binding.likeCountTextView.bindCountFormatted(likeState.likeCount)
          // The button stays visible once the limit is reached, but it stops accepting taps.
          binding.likeButton.isClickable = !likeState.myLike.isCountReached
          binding.likeButton.setOnClickListener { onLikeButtonClick(viewState.page.seriesId) }
        } else {
          binding.likeButton.isClickable = false
          // Clearing the listener stops a listener from an earlier CanLike state from firing.
          binding.likeButton.setOnClickListener(null)
        }
        binding.nextButton.setOnClickListener { onShareButtonClick(viewState.sharable) }

        // Only an exact true shows the comment button; any other value hides it.
        if (viewState.commentEnabled == true) {
          // The flag is read before `setContent`, so the composition shows the value from this
          // state.
          val liked = viewState.commentLiked
          binding.writeCommentButton.visibility = VISIBLE
          binding.writeCommentButton.setContent {
            DaysTheme {
              Column(
                  verticalArrangement = Arrangement.spacedBy(8.dp),
                  horizontalAlignment = Alignment.CenterHorizontally
              ) {
                // Once liked, the panel shows the edit label plus an explanatory line; otherwise
                // it shows only the create label. Both labels call the same callback.
                if (liked) {
                  CommentActionButton(
                      stringResource(ViewerThemeIds.commentViewEdit),
                      onClick = onCommentActionButtonClick
                  )
                  Text(
                      stringResource(StringIds.commentListWrittenBody),
                      textAlign = TextAlign.Center,
                      style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.secondary)
                  )
                } else {
                  CommentActionButton(
                      stringResource(ViewerThemeIds.commentViewCreate),
                      onClick = onCommentActionButtonClick
                  )
                }
              }
            }
          }
        } else {
          binding.writeCommentButton.visibility = GONE
        }

        val authorComment = viewState.authorComment
        val isVisible = authorComment is AuthorCommentState.Visible
        binding.authorCommentContainer.visibility = if (isVisible) VISIBLE else GONE
        // The name and comment are written only when the comment is visible, so a hidden container
        // keeps its old text.
        if (isVisible) {
          binding.subtitleView.text = authorComment.name
          binding.titleView.text = authorComment.comment
        }
    }

    private var cachedLikeMessage: SpannableStringBuilder? = null
    // Replaces the first match of the highlighted text with a colored version
    private val messageCanLike: SpannableStringBuilder
      get() = cachedLikeMessage ?: run {
        val formatText = context.getString(ViewerThemeIds.messageCanLike, context.getString(ViewerThemeIds.pageUrl))
        val spannable = SpannableStringBuilder(formatText)

        // The highlight text is used as a regular expression, so regex metacharacters in it act as
        // patterns.
        val highlight = context.getString(ViewerThemeIds.highlightedText)
        val spannableString = SpannableString(context.getString(StringIds.likeMessageHighlight))
        val textColor = resolveColor(R.attr.colorAccent)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the highlight takes the accent
        // color, but text added at its end does not.
        spannableString.setSpan(ForegroundColorSpan(textColor), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val result = highlight.toRegex().find(spannable)
        if (result != null) {
          // IntRange is inclusive and `replace` takes an exclusive end, so a match over 5..9
          // replaces characters 5 through 9 via replace(5, 10, …). When nothing matches, the
          // message is left uncolored.
          spannable.replace(result.range.first, result.range.last + 1, spannableString)
        }

        spannable
      }

    private var cachedCannotLikeMessage: String? = null
    private val messageCanNotLike: String
      get() = cachedCannotLikeMessage ?: run {
        val formatText = context.getString(ViewerThemeIds.messageCannotLike, context.getString(ViewerThemeIds.pageUrl))
        formatText
      }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The like button refreshes every time the view attaches to a window, not only when the
        // state changes.
        binding.likeButton.refresh()
    }
}
