/*
 * Draws the empty search state as a full-screen column centred both ways: an image, a 12 dp gap,
 * then a message in the theme's onSurface colour and bodyLarge style. The public composable only
 * delegates to the private one.
 */
package com.torritor.cyvezo.presentation.discover.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.StringIds

@Composable
private fun SearchEmptyViewContent() {
  Column(
    Modifier.fillMaxSize(),
    Arrangement.Center,
    Alignment.CenterHorizontally
  ) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(painterResource(ColorIds.searchEmptyImage), null)
    Spacer(Modifier.size(12.dp))
    Text(
      stringResource(StringIds.searchEmptyMessage),
      Modifier,
      MaterialTheme.colorScheme.onSurface,
      style = MaterialTheme.typography.bodyLarge
    )
  }
}

@Composable
public fun SearchEmptyView() {
  SearchEmptyViewContent()
}
