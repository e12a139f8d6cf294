/*
 * Builds the Compose screen for account inheriting. A public entry point reads the view model's UI
 * state and hands navigation callbacks to a private Scaffold, which places a top app bar above a
 * scrolling content column. The column shows fixed explanatory texts, then two list items that
 * appear only while the user is not logged in, then a description whose matched phrase is a
 * tappable link, and finally a button. Every user action leaves the screen through a callback, so
 * these composables keep no state beyond the scroll position.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.view.DaysTopAppBar
import app.view.StringIds
import app.view.buildTextLinkString

/**
 * Compiled once, on first access, and shared by every composition. Each match of this literal
 * phrase in the description text becomes the link span.
 */
private val contactLinkRegex: Regex by lazy { Regex("""お問い合わせ""") }

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AccountInheritingContent(
    isLoggedIn: Boolean,
    contentPadding: PaddingValues,
    onFirstActionClick: () -> Unit,
    onSecondActionClick: () -> Unit,
    onThirdActionClick: () -> Unit,
    onFourthActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Scrolling is applied before both paddings, so the 32 dp vertical gap and the Scaffold's
    // inner padding sit inside the scrollable content and scroll with it instead of staying fixed
    // at the edges.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 32.dp)
            .padding(contentPadding)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(SettingsStrings.settingsStringF),
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(24.dp))

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
        ) {
            Column(
                Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(SettingsStrings.settingsStringG),
                    style = MaterialTheme.typography.body2
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    text = stringResource(SettingsStrings.settingsStringH),
                    style = MaterialTheme.typography.body2
                )
            }
        }

        // Shown only when isLoggedIn is false. The caller falls back to true while the state data
        // is absent, so these items stay hidden until a loaded state reports a logged-out account,
        // and then they expand in with the default animation.
        AnimatedVisibility(visible = !isLoggedIn) {
            Column {
                Spacer(modifier = Modifier.height(24.dp))
                ListItem(
                    modifier = Modifier.clickable(onClick = onFirstActionClick),
                    text = { Text(text = stringResource(SettingsStrings.settingsStringI)) }
                )
                // Padding comes after clickable, so the extra 12 dp at the bottom lies inside the
                // touch target rather than outside it.
                ListItem(
                    modifier = Modifier
                        .clickable(onClick = onSecondActionClick)
                        .padding(bottom = 12.dp),
                    text = { Text(text = stringResource(SettingsStrings.settingsStringJ)) },
                    secondaryText = { Text(text = stringResource(SettingsStrings.settingsStringK)) }
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        ContactDescriptionText(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onThirdActionClick
        )

        Spacer(modifier = Modifier.height(32.dp))

        Button(
            modifier = Modifier.padding(horizontal = 8.dp),
            onClick = onFourthActionClick
        ) {
            Text(text = stringResource(SettingsStrings.settingsStringL))
        }
    }
}

@Composable
private fun ContactDescriptionText(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A Range end is exclusive while IntRange.last is inclusive, hence the plus one. For example,
    // a match covering indices 10..15 gives an annotation from 10 to 16. The matched text is
    // stored as the annotation item, with HereLabel as its tag.
    val annotatedString = buildTextLinkString(
        pattern = contactLinkRegex,
        text = stringResource(SettingsStrings.settingsStringA),
        linkColor = MaterialTheme.colors.primary,
        annotationProducer = { AnnotatedString.Range(it.value, it.range.first, it.range.last + 1, "HereLabel") }
    )

    ClickableText(
        modifier = modifier,
        text = annotatedString,
        style = MaterialTheme.typography.body1,
        onClick = {
            // Only a tap on the annotated contact link triggers the callback
            annotatedString.getStringAnnotations(it, it)
                .firstOrNull()
                ?.also {
                    // The tag must equal the one set by annotationProducer above, and only the
                    // first annotation at the tapped offset is checked. Renaming one tag without
                    // the other means taps on the link no longer call onClick.
                    if (it.tag == "HereLabel") {
                        onClick()
                    }
                }
        }
    )
}

@Composable
fun AccountInheriting(viewModel: AccountInheritingViewModel, navController: NavController) {
    // The ?: true fallback treats a missing data or userAccount as logged in. collectAsState
    // subscribes to uiState, so each new state value recomposes this screen with the updated flag.
    AccountInheriting(
        isLoggedIn = viewModel.uiState.collectAsState().value.data?.userAccount?.isLoggedIn ?: true,
        onBackClick = { navController.navigateUp() },
        onFirstActionClick = viewModel::navigateToLogin,
        onSecondActionClick = viewModel::navigateToProfile,
        onThirdActionClick = viewModel::navigateToHelp,
        onFourthActionClick = viewModel::navigateToTerms
    )
}

@Composable
private fun AccountInheriting(
    isLoggedIn: Boolean,
    onBackClick: () -> Unit,
    onFirstActionClick: () -> Unit,
    onSecondActionClick: () -> Unit,
    onThirdActionClick: () -> Unit,
    onFourthActionClick: () -> Unit
) {
    // The combined insets go to the Scaffold, which turns them into the content padding passed as
    // it below. The top bar receives only the top and horizontal sides, so it does not pad for the
    // navigation bar at the bottom.
    val insets = WindowInsets.statusBars.union(WindowInsets.navigationBars)
    Scaffold(
        contentWindowInsets = insets,
        topBar = {
            DaysTopAppBar(
                title = stringResource(StringIds.accountInheritingTitle),
                insets = insets.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
                onNavigationClick = onBackClick
            )
        },
        content = {
            AccountInheritingContent(
                isLoggedIn = isLoggedIn,
                contentPadding = it,
                onFirstActionClick = onFirstActionClick,
                onSecondActionClick = onSecondActionClick,
                onThirdActionClick = onThirdActionClick,
                onFourthActionClick = onFourthActionClick,
                modifier = Modifier
            )
        }
    )
}
