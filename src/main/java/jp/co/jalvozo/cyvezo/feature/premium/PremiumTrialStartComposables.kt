package jp.co.jalvozo.cyvezo.feature.premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import component.TitledTopAppBar
import app.view.IconResources
import app.view.UiState
import theme.buttonLabel
import theme.featureDetail
import theme.featureSubtitle
import theme.featureTitle

@Composable
fun PremiumTrialStartScreen(
    uiState: UiState<Unit>,
    snackbarHostState: SnackbarHostState,
    onStartTrial: () -> Unit,
    onBack: () -> Unit
) {
    // The Scaffold's contentPadding is applied before verticalScroll, so the scroll viewport is
    // inset below the top app bar and content never scrolls underneath it; the caller owns
    // snackbarHostState and shows messages through it.
    Scaffold(
        topBar = {
            TitledTopAppBar(
                title = stringResource(id = PremiumStringIds.premiumTrialStartTitle),
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The four sections are stacked top to bottom in a single scrolling Column, so on
            // short screens the trial button and notices are reached by scrolling rather than
            // being pinned.
            MainVisualSection()
            FeatureComparisonSection()
            // Only isLoading is read from uiState; with a Unit payload there is no data to
            // display, so the state only switches the button between label and spinner.
            TrialStartButtonSection(
                isLoading = uiState.isLoading,
                onStartTrial = onStartTrial
            )
            NoticeSection()
        }
    }
}

/**
 * The modifier parameter is applied to the outer Column before the background drawing and padding;
 * the only caller here passes none.
 */
@Composable
private fun MainVisualSection(modifier: Modifier = Modifier) {
    // Remembered with no keys, so the vertical gradient from the first colour at the top to the
    // second at the bottom is built once and reused across recompositions.
    val gradient = remember {
        Brush.verticalGradient(
            listOf(Color(0xFFDC9E48), Color(0xFFF2BA13))
        )
    }

    val resources = LocalContext.current.resources
    // Keyed on the Resources instance so the drawable is decoded to a bitmap again only when
    // Resources changes; the non-null assertion throws if getDrawable returns null, and toBitmap
    // with no size arguments uses the drawable's intrinsic size.
    val patternBitmap = remember(resources) {
        ResourcesCompat.getDrawable(resources, IconResources.premiumPatternTile, null)!!
            .toBitmap()
            .asImageBitmap()
    }
    // The pattern drawable is tiled over the gradient background
    val pattern = remember(patternBitmap) {
        ShaderBrush(
            ImageShader(
                patternBitmap,
                TileMode.Repeated,
                TileMode.Repeated
            )
        )
    }

    // drawWithCache comes before padding in the chain, so the background covers the full bounds
    // including the 32dp top and bottom padding, not just the content area.
    Column(
        modifier = modifier
            .drawWithCache {
                // onDrawBehind paints before the Column's children, so every image is drawn on top
                // of the background.
                onDrawBehind {
                    drawRect(gradient)
                    // Drawn after the gradient at 48% alpha, so the tiled pattern tints the
                    // gradient instead of hiding it; swapping the two drawRect calls would cover
                    // the pattern with the opaque gradient.
                    drawRect(pattern, alpha = 0.48f)
                }
            }
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // FillHeight scales the artwork to the available height while keeping its aspect ratio,
        // and the 36dp side padding narrows the width it can take.
        Image(
            painter = painterResource(PremiumDrawableIds.premiumIconPrimary),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            contentScale = ContentScale.FillHeight
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // heightIn(max = 28.dp) caps the row, so each FillHeight badge is scaled down to at
            // most 28dp tall with its proportions kept; the 16dp spacing is added between badges
            // only, not at the ends.
            Row(
                modifier = Modifier
                    .heightIn(max = 28.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(IconResources.premiumBadgeRow1Start),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                Image(
                    painter = painterResource(IconResources.premiumBadgeRow1End),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
            }
            // Second badge row with three images, centred under the first by the parent Column's
            // horizontal alignment.
            Row(
                modifier = Modifier
                    .heightIn(max = 28.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(IconResources.premiumBadgeRow2Start),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                Image(
                    painter = painterResource(IconResources.premiumBadgeRow2Center),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                Image(
                    painter = painterResource(IconResources.premiumBadgeRow2End),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
            }
        }
        Image(
            painter = painterResource(PremiumDrawableIds.premiumIconSecondary),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
private fun FeatureComparisonSection() {
    Surface(
        color = MaterialTheme.colorScheme.surface
    ) {
        // Both columns carry weight(1f), so they split what is left after padding and spacing
        // equally; on a 360dp-wide screen that is 360 - 32 - 12 = 316dp, giving 158dp each, and
        // the shorter column is centred vertically against the taller one.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Free-plan column, placed on the left so it sits before the premium column for
            // comparison.
            FeatureColumn(
                title = stringResource(id = PremiumStringIds.freeFeatureTitle),
                subtitle = stringResource(id = PremiumStringIds.freeFeatureSubtitle),
                detail = stringResource(id = PremiumStringIds.freeFeatureDetail),
                modifier = Modifier.weight(1f)
            )
            FeatureColumn(
                title = stringResource(id = PremiumStringIds.premiumFeatureTitle),
                subtitle = stringResource(id = PremiumStringIds.premiumFeatureSubtitle),
                detail = stringResource(id = PremiumStringIds.premiumFeatureDetail),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun FeatureColumn(
    title: String,
    subtitle: String,
    detail: String,
    modifier: Modifier = Modifier
) {
    // The modifier received from the caller carries the weight, so the bordered Surface itself
    // takes the allotted share of the row.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outline
        ),
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All three texts share the outline colour and centre alignment and differ only in
            // typography style, so the visual hierarchy comes entirely from featureTitle,
            // featureSubtitle and featureDetail.
            Text(
                title,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.featureTitle,
                textAlign = TextAlign.Center,
            )
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.featureSubtitle,
                textAlign = TextAlign.Center,
            )
            Text(
                detail,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.featureDetail,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun TrialStartButtonSection(
    isLoading: Boolean,
    onStartTrial: () -> Unit
) {
    Surface(
        color = MaterialTheme.colorScheme.surface,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // widthIn(max = 336.dp) placed before fillMaxWidth caps the fill, so on a 411dp screen
            // the button is 336dp wide and centred by the Box, while on narrower screens it fills
            // the width left after the 16dp padding.
            Button(
                onClick = onStartTrial,
                modifier = Modifier
                    .widthIn(max = 336.dp)
                    .fillMaxWidth(),
                enabled = !isLoading,
                shape = RoundedCornerShape(8.dp)
            ) {
                // While loading, the spinner replaces the label inside the same Button, so the
                // button keeps its place in the layout rather than being removed.
                if (isLoading) {
                    // The colour is passed explicitly, so the indicator uses the theme's primary
                    // colour instead of the content colour of the disabled button.
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = stringResource(id = PremiumStringIds.startTrialButton),
                        style = MaterialTheme.typography.buttonLabel
                    )
                }
            }
        }
    }
}

@Composable
private fun NoticeSection() {
    // background is applied before padding, so the surfaceVariant fill reaches the edges and the
    // 16dp padding only insets the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The six notices are shown as separate Text items in fixed order, each 8dp apart, and
        // they are all drawn from string resources, so their wording is changed there rather than
        // here.
        NoticeText(text = stringResource(id = PremiumStringIds.trialNoticeFirst))
        NoticeText(text = stringResource(id = PremiumStringIds.trialNoticeSecond))
        NoticeText(text = stringResource(id = PremiumStringIds.trialNoticeThird))
        NoticeText(text = stringResource(id = PremiumStringIds.trialNoticeFourth))
        NoticeText(text = stringResource(id = PremiumStringIds.trialNoticeFifth))
        NoticeText(text = stringResource(id = PremiumStringIds.trialNoticeSixth))
    }
}

@Composable
private fun NoticeText(text: String) {
    // Every notice uses bodySmall in onSurfaceVariant, which pairs with the surfaceVariant
    // background of the enclosing NoticeSection.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
