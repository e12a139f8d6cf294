/*
 * Shows a sign-up bonus banner with a centered title and a bold line in which an icon sits between
 * a prefix string and the formatted points string. The icon is bound by the "point" id:
 * appendInlineContent reserves a 16sp slot in the annotated string, and the inlineContent map
 * supplies the composable from SignUpBonusBannerComposables that fills that slot. By default the
 * colors are the theme's onSurface and surface pair, which inverts the usual surface look.
 */
package feature.account.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import account.AgreementStringIds

/**
 * 会員登録特典獲得バナー
 */
@Composable
fun SignUpBonusBanner(
    points: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.onSurface,
    contentColor: Color = MaterialTheme.colorScheme.surface
) {
    // Surface passes contentColor down to its children, so both Text elements take on that color
    // unless they set their own.
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(AgreementStringIds.signUpBonusTitle),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                text = buildAnnotatedString {
                    append(stringResource(AgreementStringIds.signUpBonusPrefix))
                    // This id must match the "point" key in inlineContent below for the icon to be
                    // drawn in this slot.
                    appendInlineContent(id = "point")
                    // points is passed as a format argument, so the resource string decides where
                    // the number appears in the sentence.
                    append(
                        stringResource(
                            AgreementStringIds.signUpBonusPoints,
                            points
                        )
                    )
                },
                inlineContent = mapOf(
                    "point" to InlineTextContent(
                        Placeholder(
                            width = 16.sp,
                            height = 16.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        ),
                        SignUpBonusBannerComposables.bannerContent
                    )
                )
            )
        }
    }
}
