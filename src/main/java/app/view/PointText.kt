/*
 * Shows a point count as the number followed by "pt". It gives accessibility services a localized
 * description instead, built from a string resource with the count as its argument.
 */
package app.view

import android.content.res.Resources
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

@Composable
fun PointText(points: Int, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    // Resources are read during composition and captured by the semantics lambda below.
    val resources = LocalContext.current.resources
    // The visible text and the spoken text differ. For example, 5 renders as "5pt" but is read as
    // the resource text formatted with 5.
    Text("${points}pt", modifier = modifier.semantics { describePoints(resources, points) }, style = style)
}

private fun SemanticsPropertyReceiver.describePoints(resources: Resources, points: Int) {
    contentDescription = resources.getString(R.string.label_talk_number_points, points)
}
