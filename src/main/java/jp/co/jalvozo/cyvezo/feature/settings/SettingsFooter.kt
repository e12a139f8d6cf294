package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.view.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.StringIds

@Composable
fun SettingsFooter(versionName: String, modifier: Modifier = Modifier) {
    val resources = LocalResources.current
    val appName = resources.getString(StringIds.appName)
    val versionText = resources.getString(StringIds.versionFormat, appName, versionName)
    val copyrightText = resources.getString(StringIds.copyrightFormat, appName)
    Column(
        modifier = modifier.padding(top = 32.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(ColorIds.footerIcon),
            contentDescription = null
        )
        Spacer(Modifier.height(12.dp))
        // Both strings share one Text, split by a newline, so they get the same style, color and
        // centering as a single block.
        Text(
            text = "$versionText\n$copyrightText",
            style = MaterialTheme.typography.caption,
            color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
            textAlign = TextAlign.Center
        )
    }
}
