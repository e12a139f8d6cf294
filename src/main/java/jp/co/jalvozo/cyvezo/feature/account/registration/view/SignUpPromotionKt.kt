/*
 * Builds a sign-up promotion screen with Jetpack Compose. SignUpPromotion puts a top app bar in a
 * Scaffold and lets UiState.Content pick one of three views: a loading indicator, an error message
 * with a retry button, or the loaded promotion. The promotion is a scrolling column. It holds a
 * header, a free-membership comparison, a list of steps, a my-list card and sign-up/hide buttons,
 * and the same bonus point value feeds several formatted strings. Every user action goes up
 * through the callbacks passed in. The only local state is the remembered scroll position and the
 * cached bold description text.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import account.AgreementStringIds
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.view.DaysTopAppBar
import app.view.UiState
import app.view.UriTemplateImage
import app.view.FullScreenLoadingIndicator
import app.view.IconResources
import app.view.StringIds
import app.view.ErrorMessage
import kotlin.text.Regex

/**
 * Stateless entry point: the caller owns the UiState and decides what each callback does,
 * including what onRetry reloads.
 */
@Composable
internal fun SignUpPromotion(
    state: UiState<SignUpPromotionState>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onMyListClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onHideClick: () -> Unit,
) {
    // The Scaffold gets the union of status and navigation bar insets, so innerPadding covers both
    // bars. The top bar gets only the start, end and top sides, so it never pads for the bottom
    // navigation bar.
    val contentWindowInsets = WindowInsets.statusBars
        .union(WindowInsets.navigationBars)
    Scaffold(
        topBar = {
            DaysTopAppBar(
                title = stringResource(StringIds.signUpPromotionTitle),
                insets = contentWindowInsets
                    .only(
                        WindowInsetsSides.Start + WindowInsetsSides.End + WindowInsetsSides.Top
                    ),
                onNavigationClick = onBack
            )
        },
        contentWindowInsets = contentWindowInsets
    ) { innerPadding ->
        state.Content(
            loading = { FullScreenLoadingIndicator(Modifier.padding(innerPadding)) },
            error = {
                ErrorMessage(
                    message = stringResource(StringIds.errorMessage),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // Shown only in the error branch; pressing it just calls onRetry and changes
                    // no state here.
                    Button(onClick = onRetry) {
                        Text(text = stringResource(StringIds.retry))
                    }
                }
            },
        ) { data, _ ->
            SignUpPromotionContent(
                signUpBonusPoint = data.signUpBonusPoint,
                thumbnailUriString = data.thumbnailUriString,
                mylisted = data.mylisted,
                innerPadding = innerPadding,
                onMyListClick = onMyListClick,
                onSignUpClick = onSignUpClick,
                onHideClick = onHideClick,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Takes the Scaffold padding as a parameter instead of having it applied outside, so the scroll
 * container can fill the whole screen while its children stay clear of the bars.
 */
@Composable
private fun SignUpPromotionContent(
    signUpBonusPoint: Int,
    thumbnailUriString: String,
    mylisted: Boolean,
    innerPadding: PaddingValues,
    onMyListClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onHideClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before both paddings, so the padding sits inside the scrolled content
    // and scrolls with it. The two bottom paddings add up: with an innerPadding bottom of 48dp,
    // 64dp of space follows the buttons.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 16.dp)
            .padding(innerPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Call order sets the visual order from top to bottom; spacedBy(16.dp) separates the
        // sections, and the header, membership and steps sections all get the same bonus value.
        SignUpPromotionHeader(signUpBonusPoint = signUpBonusPoint)
        FreeMembership(signUpBonusPoint = signUpBonusPoint)
        SignUpSteps(signUpBonusPoint = signUpBonusPoint)
        MyListRegistration(
            thumbnailUriString = thumbnailUriString,
            mylisted = mylisted,
            onClick = onMyListClick
        )
        // The 336dp width matches the my-list card above, so the buttons line up with its edges.
        Column(
            modifier = Modifier.width(336.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons use the shared buttonHeight, so they are the same 48dp height.
            Button(
                onClick = onSignUpClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(buttonHeight),
                shape = MaterialTheme.shapes.medium
            ) {
                Text(text = stringResource(AgreementStringIds.signUp))
            }
            // The content color is forced to the surrounding LocalContentColor instead of the
            // outlined-button default, and the border brush is switched to the outline color, so
            // this reads as the secondary action.
            OutlinedButton(
                onClick = onHideClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(buttonHeight),
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = LocalContentColor.current
                ),
                border = ButtonDefaults.outlinedButtonBorder.copy(
                    brush = SolidColor(MaterialTheme.colorScheme.outline)
                ),
            ) {
                Text(text = stringResource(AgreementStringIds.hide))
            }
        }
    }
}

/**
 * Banner on the primary color; every text uses onPrimary and the logo is tinted onPrimary, so all
 * of it keeps contrast against the banner background.
 */
@Composable
private fun SignUpPromotionHeader(
    signUpBonusPoint: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(IconResources.logo),
                contentDescription = null,
                modifier = Modifier.width(96.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Text(
                text = stringResource(account.AgreementStringIds.headerTitle),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(IconResources.pointIcon),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            // The point amount is passed as a format argument. Android formats with Java
            // String.format, which ignores arguments a resource has no placeholder for.
            Text(
                text = stringResource(account.AgreementStringIds.bonusPointAmount, signUpBonusPoint),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            // Also receives signUpBonusPoint, so the description text can include the amount too.
            Text(
                text = stringResource(account.AgreementStringIds.headerBonusDescription, signUpBonusPoint),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

/**
 * Primary-colored headings over a bordered card of steps, then a completion line that repeats the
 * bonus with the point icon.
 */
@Composable
private fun SignUpSteps(
    signUpBonusPoint: Int
) {
    val color = MaterialTheme.colorScheme.primary
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(account.AgreementStringIds.stepsTitle),
                fontWeight = FontWeight.Bold,
                color = color,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(account.AgreementStringIds.stepsSubtitle),
                fontWeight = FontWeight.Bold,
                color = color,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The 344dp width matches the comparison row in FreeMembership, so the two bordered blocks
        // line up.
        Column(
            modifier = Modifier
                .width(344.dp)
                .border(1.dp, MaterialTheme.colorScheme.outline)
                .padding(cardPadding)
        ) {
            Text(
                text = stringResource(account.AgreementStringIds.firstStep),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(account.AgreementStringIds.secondStep),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(account.AgreementStringIds.stepsCompletion),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Spacers around the icon set 4dp gaps by hand, because this Row has no
                // spacedBy arrangement.
                Text(
                    text = stringResource(account.AgreementStringIds.stepsBonusPrefix),
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(IconResources.pointIcon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Only the amount uses AppColors.point; the text around it stays primary.
                Text(
                    text = stringResource(account.AgreementStringIds.bonusPointAmount, signUpBonusPoint),
                    color = AppColors.point,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
                Text(
                    text = stringResource(account.AgreementStringIds.stepsBonusDescription, signUpBonusPoint),
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
    }
}


/**
 * A logo title, then a row with two bordered cards joined by a plus icon: membership features on
 * the left, the sign-up bonus on the right.
 */
@Composable
private fun FreeMembership(
    signUpBonusPoint: Int
) {
    val color = MaterialTheme.colorScheme.primary
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(IconResources.logo),
                contentDescription = null,
                modifier = Modifier.width(96.dp)
            )
            Text(
                text = stringResource(account.AgreementStringIds.freeMembershipTitle),
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // IntrinsicSize.Max makes the row as tall as its tallest child. That gives the bonus
        // card's fillMaxHeight a finite height to match, so both bordered boxes end up the same
        // height.
        Row(
            modifier = Modifier
                .width(344.dp)
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed width for the features card. The row is 344dp, so after 235dp here and the
            // 24dp icon, the bonus card gets at most 85dp.
            Column(
                modifier = Modifier
                    .width(235.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .padding(cardPadding),
            ) {
                Text(
                    text = stringResource(account.AgreementStringIds.freeMembershipCardTitle),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    stringResource(account.AgreementStringIds.freeMembershipFirstFeature),
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    stringResource(account.AgreementStringIds.freeMembershipSecondFeature),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Image does not tint the way Icon does, so the plus sign is drawn in the vector's own
            // color.
            Image(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // Has no width of its own, so it takes the width left in the row; Arrangement.Center
            // centers its content within the height set by the intrinsic row.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .padding(cardPadding),
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(IconResources.pointIcon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = stringResource(account.AgreementStringIds.bonusPointAmount, signUpBonusPoint),
                        color = AppColors.point,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Text(
                    text = stringResource(account.AgreementStringIds.freeMembershipBonusLabel),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Shared by the sign-up and hide buttons.
 */
private val buttonHeight = 48.dp
/**
 * Inner padding for the bordered cards in FreeMembership and SignUpSteps.
 */
private val cardPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)

/**
 * A thumbnail with a my-list button on the left and a title, subtitle and emphasized description
 * on the right, all on a rounded surfaceContainer background.
 */
@Composable
private fun MyListRegistration(
    thumbnailUriString: String,
    mylisted: Boolean,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .width(336.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The string is wrapped in ImageUriTemplate before loading. 96 by 54dp is a 16:9
            // frame.
            UriTemplateImage(
                jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate(thumbnailUriString),
                null,
                Modifier
                    .width(96.dp)
                    .height(54.dp)
            )
            // Passes null once the item is on the list, so the click handler only exists while
            // adding is still possible.
            MyListRegistrationButton(
                mylisted = mylisted,
                onClick = if (mylisted) null else onClick
            )
        }
        Column {
            Text(
                text = stringResource(account.AgreementStringIds.myListRegistrationTitle),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = stringResource(account.AgreementStringIds.myListRegistrationSubtitle),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(4.dp))
            MyListDescriptionText()
        }
    }
}

// Shows the description with every match of the emphasis pattern in bold.
@Composable
private fun MyListDescriptionText() {
    // The text comes from one resource and the pattern to bold from another, so translators
    // control both the text and which parts are bold.
    val string = stringResource(AgreementStringIds.myListDescription)
    val regex = stringResource(AgreementStringIds.myListDescriptionEmphasis)
    // Keyed on both strings, so the annotated text is rebuilt only when either resource value
    // changes, not on every recomposition. A pattern that fails to compile throws from Regex here,
    // during composition.
    val text = remember(string, regex) {
        buildAnnotatedString {
            // The fold carries the index of the first character not yet appended. Each match
            // appends the plain gap before it, then the bold match, then moves the index past the
            // match's end. Example: text "Add it to My List now" with pattern "My List" gives one
            // match at 10..16; this appends "Add it to " plain and "My List" bold, then returns
            // 17.
            Regex(regex).findAll(string).fold(0) { index, result ->
                if (index < result.range.first) {
                    append(string.substring(index, result.range.first))
                }
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(string.substring(result.range))
                }
                // range.last is inclusive, so adding 1 points just past the match. For a
                // zero-length match, last is first minus 1, so the index stays at first and
                // nothing bold is added.
                result.range.last + 1
            }.let {
                // Appends the text after the last match. In the example, 17 is less than 21, so "
                // now" is added plain. With no matches the fold returns 0 and the whole text is
                // added unstyled.
                if (it < string.length) {
                    append(string.substring(it))
                }
            }
        }
    }
    Text(
        text = text,
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
private fun MyListRegistrationButton(
    mylisted: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The fixed 133 by 32dp size is added after any caller modifier and applies to both button
    // variants.
    val mod = modifier.size(133.dp, 32.dp)
    if (mylisted) {
        MyListRegisteredButton(mod)
    } else {
        MyListButton(mod) {
            // When onClick is null the button still looks enabled and takes presses, but a press
            // does nothing.
            onClick?.invoke()
        }
    }
}

@Composable
private fun MyListRegisteredButton(
    modifier: Modifier = Modifier,
) {
    // A disabled button whose disabled colors are set to primary and onPrimary, so it looks like a
    // filled button but ignores presses. The empty onClick is never called.
    Button(
        onClick = {},
        modifier = modifier,
        enabled = false,
        colors = ButtonDefaults.buttonColors(
            disabledContainerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = MaterialTheme.colorScheme.onPrimary
        ),
        contentPadding = PaddingValues()
    ) {
        // Inside the button, LocalContentColor is the disabledContentColor, so the icon and text
        // draw in onPrimary.
        MyListIcon(
            id = IconResources.myListRegistered,
            color = LocalContentColor.current
        )
        Spacer(Modifier.width(4.dp))
        MyListButtonText(
            id = StringIds.myListRegistered,
            color = LocalContentColor.current
        )
    }
}

@Composable
private fun MyListButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val primary = MaterialTheme.colorScheme.primary
    // The border, icon and text all use the primary color, so this button and the registered one
    // look like a matched pair.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, primary),
        contentPadding = PaddingValues()
    ) {
        MyListIcon(
            id = IconResources.myList,
            color = primary
        )
        Spacer(Modifier.width(4.dp))
        MyListButtonText(
            id = StringIds.addToMyList,
            color = primary
        )
    }
}

@Composable
private fun MyListIcon(
    @DrawableRes id: Int,
    color: Color
) {
    // contentDescription is null because the label next to it already says what the button does,
    // so screen readers skip the icon.
    Icon(
        painter = painterResource(id),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = color
    )
}

@Composable
private fun MyListButtonText(
    @StringRes id: Int,
    color: Color
) {
    // Shared by both my-list buttons; each passes its own color, because the registered variant
    // reads its color from LocalContentColor.
    Text(
        text = stringResource(id),
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall
    )
}
