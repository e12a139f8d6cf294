/*
 * Provides two centered progress spinners: one fills whatever space its parent allows, and the
 * other is a full-width row with vertical padding.
 */
package app.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FullScreenLoadingIndicator(
  modifier: Modifier = Modifier,
) {
  // fillMaxSize comes before wrapContentSize, so the Box takes all the space while the spinner
  // keeps its own size in the middle.
  Box(
    modifier = modifier
      .fillMaxSize()
      .wrapContentSize(Alignment.Center),
  ) {
    CircularProgressIndicator()
  }
}

@Composable
fun LoadingIndicatorItem() {
  // Takes no modifier; it always has 8dp of padding above and below and spans the full width.
  Box(
    modifier = Modifier
      .padding(vertical = 8.dp)
      .fillMaxWidth()
      .wrapContentSize(Alignment.Center),
  ) {
    CircularProgressIndicator()
  }
}
