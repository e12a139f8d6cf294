/*
 * Shared Compose content for the create-comment screen's buttons, given as RowScope lambdas that a
 * button places in its row, plus private preview layouts. The send icon and the loading spinner
 * are both 18dp, so switching between them keeps the leading graphic the same size.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CreateCommentComposables {

    /**
     * The icons here pass a null contentDescription because the text beside them names the action.
     * An 8dp spacer separates each icon from its label.
     */
    val helpButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Help, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text = "中の人からのお願い")
    }

    val sendButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "送信")
    }

    /**
     * This shows only the spinner, with no label, tinted with the theme's primary color.
     */
    val loadingButtonContent: @Composable (RowScope.() -> Unit) = {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }

    private val previewColumnContent: @Composable (() -> Unit) = {
        Column {
            // Renders one CommentLengthCounter per count, from zero up to ten thousand, so several
            // magnitudes appear together in one column.
            listOf(0, 1, 10, 100, 140, 141, 999, 1_000, 10_000).forEach { count ->
                CommentLengthCounter(count)
            }
        }
    }

    private val previewColumnAltContent: @Composable (() -> Unit) = {
        Column {
            listOf(0, 1, 10, 100, 140, 141, 999, 1_000, 10_000).forEach { count ->
                CommentLengthCounter(count)
            }
        }
    }
}
