/*
 * Draws a rounded sign-up promotion banner with four parts. At the start sit a decorative icon,
 * the given number, a count label and bonus text. Next comes a register button whose colours
 * invert the banner's, and a small close button is pinned to the top-right corner. The public
 * wrapper forwards its arguments to the internal composable, passing closeTint as the content
 * colour.
 */
package feature.mypage.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.StringIds
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageStringIds

/**
 * サインアップ促進バナー。
 */
@Composable
internal fun MyPageSignUpPromotionBanner(
        number: Int,
        onSignUpButtonClick: () -> Unit,
        onCloseButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
) {
    // The 8dp rounded shape applies only to the outer Surface; the register button takes its own
    // shape from the theme further down.
    val shape = RoundedCornerShape(8.dp)
    Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
    ) {
        // The Box takes the Row's size, so the close button aligned to TopEnd overlaps the Row's
        // corner instead of widening the banner; CenterStart places the Row itself.
        Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
            // The 12dp horizontal padding and the trailing 48dp spacer together keep the row's
            // content clear of the overlaid close button.
            Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon, number and labels share one inner Row with 4dp gaps, so they stay grouped
                // at the start while the weighted spacer pushes the button away.
                Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Image(
                            painter = painterResource(ColorIds.bannerIcon),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                    )
                    // The number is shown through plain toString with no digit grouping, so 1500
                    // renders as "1500" and a negative value keeps its minus sign.
                    Text(
                            text = number.toString(),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                            text = stringResource(StringIds.countLabel),
                            style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                            text = stringResource(MyPageStringIds.signUpPromotionBonus),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Weight 1 takes whatever width is left after the other children, pushing the
                // register button toward the end; if nothing is left, the spacer gets zero width.
                Spacer(modifier = Modifier.weight(1f))
                // This shadows the banner's 8dp shape within this scope; only the register button
                // below uses it.
                val shape = MaterialTheme.shapes.small
                // ボタンは外側の配色を反転させる
                val colors = ButtonColors(
                        containerColor = contentColor,
                        contentColor = containerColor,
                        disabledContainerColor = contentColor.copy(alpha = 0.12f),
                        disabledContentColor = contentColor.copy(alpha = 0.38f),
                )
                // The register button gets 8dp of padding on every side, replacing the button's
                // default content padding to keep it compact.
                val values = PaddingValues(8.dp)
                Button(
                        onClick = onSignUpButtonClick,
                        shape = shape,
                        colors = colors,
                        contentPadding = values,
                ) {
                    Text(
                            text = stringResource(MyPageStringIds.signUpPromotionRegister),
                            fontWeight = FontWeight.Bold,
                    )
                }
                // Reserves 48dp at the end so the 24dp close button in the top-right corner does
                // not cover the register button.
                Spacer(modifier = Modifier.width(48.dp))
            }
            // Declared after the Row, so it is drawn on top and receives touches in the
            // overlapping corner.
            IconButton(
                    modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(24.dp),
                    onClick = onCloseButtonClick,
            ) {
                // The 12dp glyph sits inside a 24dp touch target, and the description lets screen
                // readers announce the button as close.
                Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(StringIds.close),
                        modifier = Modifier.size(12.dp),
                )
            }
        }
    }
}

/**
 * The banner under the names my page calls it by: the register button signs up, the close button
 * hides it; [closeTint] colours the text, icon and button.
 */
@Composable
fun SignUpPromotionBanner(
        number: Int,
        onRegisterClick: () -> Unit,
        onCloseClick: () -> Unit,
        modifier: Modifier = Modifier,
        closeTint: Color = MaterialTheme.colorScheme.onPrimary,
        containerColor: Color = MaterialTheme.colorScheme.primary,
) = MyPageSignUpPromotionBanner(number, onRegisterClick, onCloseClick, modifier, containerColor, closeTint)
