/*
 * Builds a stateless comment-posting screen. The caller owns the body text, the loading and submit
 * flags, the length and the dialog visibility, and it receives every user action through
 * callbacks. CreateComment puts together a Scaffold from private helpers: a title bar, a bottom
 * action row, a snackbar host and a full-size text field. It also draws the notice dialog on top
 * when asked. The status-bar and keyboard insets are shared, so the title clears the status bar
 * and the action row sits above the keyboard.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.view.DaysTopAppBar as TitledTopAppBar

/**
 * Shows a length as a number inside a ring that fills against a limit of 140, and switches to the
 * error color once the length passes that limit.
 */
@Composable
internal fun CommentLengthCounter(
  count: Int,
  modifier: Modifier = Modifier,
) {
  // The fraction of the limit used, for example 70 gives 0.5 and 210 gives 1.5.
  val progress = count / 140f

  // Exactly 140 still counts as within the limit (1.0), while 141 gives about 1.007 and turns both
  // the text and the ring to the error color.
  val color = if (progress <= 1f) {
    MaterialTheme.colorScheme.primary
  } else {
    MaterialTheme.colorScheme.error
  }

  // The 32dp minimum keeps the ring round and visible even for a one-digit number. The Box centers
  // both children, and the ring is drawn over the text.
  Box(modifier = modifier.sizeIn(minWidth = 32.dp, minHeight = 32.dp).border(
    width = 1.dp,
    color = MaterialTheme.colorScheme.outlineVariant,
    shape = CircleShape,
  ), contentAlignment = Alignment.Center) {
    // Counts of 1000 or more collapse to a fixed label, so the number cannot grow wider than the
    // ring.
    Text(
      text = if (count < 1000) count.toString() else "999+",
      color = color,
      style = MaterialTheme.typography.labelSmall,
    )

    // The fill is clamped, so an over-limit count shows a full ring and only the color signals the
    // overflow. A negative count shows an empty ring.
    CircularProgressIndicator(
      progress = { progress.coerceIn(0f, 1f) },
      color = color,
      trackColor = MaterialTheme.colorScheme.outlineVariant,
    )
  }
}

/**
 * Lays out the screen from caller-supplied state only; nothing here changes that state except
 * through the callbacks.
 */
@Composable
fun CreateComment(
  body: String,
  isLoading: Boolean,
  canSubmit: Boolean,
  commentLength: Int,
  showNoticeDialog: Boolean,
  onCommentBodyChange: (String) -> Unit,
  onBack: () -> Unit,
  onSubmit: () -> Unit,
  onShowNoticeDialog: () -> Unit,
  onDismissNoticeDialog: () -> Unit,
  modifier: Modifier = Modifier,
  snackbarHostState: SnackbarHostState = SnackbarHostState(),
) {
  // The union takes the larger inset on each side. It is given to the title bar and used as the
  // Scaffold's content insets.
  val insets = WindowInsets.statusBars.union(WindowInsets.ime)
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = { commentTitle(onBack, insets = insets) },
      bottomBar = {
        commentSurface(
          onShowNoticeDialog = onShowNoticeDialog,
          commentLength = commentLength,
          onSubmit = onSubmit,
          canSubmit = canSubmit,
          isLoading = isLoading
        )
      },
      snackbarHost = { commentSnackbar(snackbarHostState) },
      contentWindowInsets = insets,
    ) { contentPadding ->
      commentContent(
        body = body,
        onCommentBodyChange = onCommentBodyChange,
        isLoading = isLoading,
        contentPadding = contentPadding,
      )
    }

    // The dialog is declared after the Scaffold in the same Box, so it draws above the screen. It
    // closes only when the caller clears the flag in response to the dismiss callback.
    if (showNoticeDialog) {
      CommentNoticeDialog(onDismissRequest = onDismissNoticeDialog)
    }
  }
}

@Composable
private fun commentTitle(
  onBack: () -> Unit,
  insets: WindowInsets,
) {
  // Only the top and horizontal sides are kept, so the keyboard's bottom inset never pads the
  // title bar.
  TitledTopAppBar(
    title = "\u30b3\u30e1\u30f3\u30c8\u6295\u7a3f",
    onNavigationClick = onBack,
    insets = insets.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
  )
}

@Composable
private fun commentSurface(
  onShowNoticeDialog: () -> Unit,
  commentLength: Int,
  onSubmit: () -> Unit,
  canSubmit: Boolean,
  isLoading: Boolean,
) {
  Surface(
    color = MaterialTheme.colorScheme.surfaceContainer,
    shadowElevation = 3.dp,
  ) {
    commentActions(
      onShowNoticeDialog = onShowNoticeDialog,
      commentLength = commentLength,
      onSubmit = onSubmit,
      canSubmit = canSubmit,
      isLoading = isLoading,
    )
  }
}

@Composable
private fun commentActions(
  onShowNoticeDialog: () -> Unit,
  commentLength: Int,
  onSubmit: () -> Unit,
  canSubmit: Boolean,
  isLoading: Boolean,
) {
  // Navigation bars are added so the row clears them when the keyboard is closed, and clears the
  // keyboard when it is open. Only the bottom and horizontal sides are applied below.
  val insets = WindowInsets.statusBars.union(WindowInsets.ime).union(WindowInsets.navigationBars)
  Row(
    modifier = Modifier.fillMaxWidth().padding(end = 8.dp).padding(
      insets.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal).asPaddingValues(),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Button(
      onClick = onShowNoticeDialog,
      colors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colorScheme.primary,
      ),
      content = CreateCommentComposables.helpButtonContent,
    )

    // The weighted spacer takes all free width, pushing the counter and the send button to the end
    // of the row.
    Spacer(modifier = Modifier.weight(1f))

    CommentLengthCounter(
      count = commentLength,
      modifier = Modifier.align(Alignment.CenterVertically),
    )

    Spacer(modifier = Modifier.width(8.dp))
    // Max intrinsic width sizes the Box to its widest child, so the full-width loading button
    // exactly overlays the submit button.
    Box(
      modifier = Modifier.width(IntrinsicSize.Max),
      contentAlignment = Alignment.TopStart,
    ) {
      Button(
        onClick = onSubmit,
        enabled = canSubmit,
        content = CreateCommentComposables.sendButtonContent,
      )
      // Covers the submit button while loading so it cannot be pressed again
      if (isLoading) {
        // The empty click handler makes taps on the overlay do nothing.
        Button(
          onClick = {},
          modifier = Modifier.fillMaxWidth(),
          content = CreateCommentComposables.loadingButtonContent,
        )
      }
    }
  }
}

@Composable
private fun commentSnackbar(
  snackbarHostState: SnackbarHostState,
) {
  SnackbarHost(hostState = snackbarHostState)
}

@Composable
private fun commentContent(
  body: String,
  onCommentBodyChange: (String) -> Unit,
  isLoading: Boolean,
  contentPadding: PaddingValues,
) {
  // Applying the Scaffold's padding keeps the text area between the title bar and the action row.
  Surface(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
    commentTextField(
      body = body,
      onCommentBodyChange = onCommentBodyChange,
      isLoading = isLoading,
    )
  }
}

@Composable
private fun commentTextField(
  body: String,
  onCommentBodyChange: (String) -> Unit,
  isLoading: Boolean,
) {
  // Editing is disabled while a submit is in progress. The container keeps the same surface color
  // whether focused or not, and the transparent indicators hide the underline.
  TextField(
    value = body,
    onValueChange = onCommentBodyChange,
    modifier = Modifier.fillMaxSize(),
    enabled = !isLoading,
    colors = TextFieldDefaults.colors(
      focusedContainerColor = MaterialTheme.colorScheme.surface,
      unfocusedContainerColor = MaterialTheme.colorScheme.surface,
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent,
    ),
  )
}
