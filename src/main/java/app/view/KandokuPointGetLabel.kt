/*
 * Shows a one-line label made of a leading text, a point icon and an amount text built from the
 * point count, all drawn with AppColors.divider as the content color. The icon is an inline
 * placeholder 16sp square, centred vertically on the text line, and
 * PointLabelSingletons.labelLambda draws it.
 */
package app.view

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun PointGetLabel(
    points: Int,
    modifier: Modifier = Modifier,
) {
    // Text reads this content color unless the body1 style sets its own.
    CompositionLocalProvider(
        LocalContentColor provides AppColors.divider,
    ) {
        PointGetLabelContent(modifier, points)
    }
}

@Composable
private fun PointGetLabelContent(
    modifier: Modifier,
    points: Int,
) {
    val text = buildAnnotatedString {
        append(stringResource(id = StringIds.kandokuPointGet))
        // This key must match the key in inlineContent below, or no icon is drawn at this spot.
        appendInlineContent("pointIconId")
        append(stringResource(id = StringIds.kandokuPointGetAmount, formatArgs = *arrayOf(points)))
    }
    val inlineContent = mapOf(
        "pointIconId" to InlineTextContent(
            Placeholder(
                width = 16.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            ),
            PointLabelSingletons.labelLambda,
        ),
    )
    Text(
        text = text,
        modifier = modifier,
        maxLines = 1,
        style = MaterialTheme.typography.body1,
        inlineContent = inlineContent,
    )
}
