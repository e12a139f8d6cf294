/*
 * Renders a Material3 button with 8dp rounded corners that promotes signing up. Its content is a
 * centred column holding a row with a bold title, an icon and a bold count label, followed by a
 * small note. The caller supplies the count, the click handler and an optional modifier.
 */
package purchase.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.IconResources
import jp.co.jalvozo.cyvezo.feature.purchase.StringIds

@Composable
fun SignUpPromotionButton(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the Button itself. Inner spacing comes from the fixed
    // paddings below.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(StringIds.signUpPromotionTitle),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold
                )
                // The 24dp icon sits between the title and the count. Its 4dp horizontal padding
                // keeps it apart from the text on both sides.
                Image(
                    painter = painterResource(IconResources.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(24.dp)
                )
                // count is passed as a format argument to stringResource, so a count of 3 fills
                // the string's placeholder with 3.
                Text(
                    text = stringResource(StringIds.signUpPromotionCount, count),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The note goes below the row in labelSmall, with no bold weight.
            Text(
                text = stringResource(StringIds.signUpPromotionNote),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
