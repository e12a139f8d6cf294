/*
 * Draws a magazine-label card for the top screen, with its header, footer and colours chosen from
 * the given MagazineLabelType. MagazineSerialSeriesCard formats the update date and publication
 * text. It then passes a header slot, a footer slot, the magazine's episodes, the thumbnail
 * callback and card colours to SerialSeriesCard, which lays them out. The footer's two buttons
 * only forward clicks to the caller's callbacks. Sample banner data at the end builds a weekly
 * magazine group with three episodes.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.BannerData
import app.view.formatDateTimeWithPattern
import app.view.placeholderUrl
import label.MagazineLabelType
import magazine.MagazineLabel
import theme.logoResId
import theme.onPrimaryColorResId
import theme.onUpdatedBackgroundColorResId
import theme.primaryColorResId
import theme.updatedAtFormatResId
import theme.updatedBackgroundColorResId
import time.defaultZoneId
import java.time.ZonedDateTime
import app.view.R as UiResources

/**
 * Resolves every label-dependent string and colour once, then hands the header and footer to
 * SerialSeriesCard as composable lambdas, so both render inside the card's colour scope.
 */
@Composable
internal fun MagazineSerialSeriesCard(
    magazineLabel: MagazineLabel,
    latestMagazine: MagazineLabel.LatestMagazine,
    magazine: MagazineLabel.Magazine,
    label: MagazineLabelType,
    onThumbnailClick: (MagazineLabel.Magazine.Episode) -> Unit,
    onMoreLatestEpisodesClick: () -> Unit,
    onMoreFreeEpisodesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The date pattern comes from a label-specific string resource, so each label can format the
    // latest issue's publishedAt differently.
    val updatedAt = formatDateTimeWithPattern(
        latestMagazine.publishedAt,
        stringResource(id = label.updatedAtFormatResId),
    )
    // The publication period is inserted as a format argument into a shared resource from the UI
    // module, not this feature's R.
    val publicationLabel = stringResource(id = UiResources.string.publication_period_title, magazineLabel.publicationPeriod)
    val primaryColor = colorResource(id = label.primaryColorResId)
    // onPrimaryColor is both the card's content colour and the header border colour. Text, the
    // divider and the buttons all read it through LocalContentColor.
    val onPrimaryColor = colorResource(id = label.onPrimaryColorResId)

    // The arguments are positional: header slot, footer slot, episodes, click callback, modifier,
    // colours. Reordering them would swap the slots or colours.
    SerialSeriesCard(
        {
            MagazineSerialSeriesHeader(
                label = label,
                special = latestMagazine.isSpecial,
                updatedAt = updatedAt,
                publicationLabel = publicationLabel,
                borderColor = onPrimaryColor,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        {
            MagazineSerialSeriesFooter(
                onMoreLatestEpisodesClick = onMoreLatestEpisodesClick,
                onMoreFreeEpisodesClick = onMoreFreeEpisodesClick,
                modifier = Modifier.fillMaxWidth()
            )
        },
        magazine.episodes,
        onThumbnailClick,
        modifier,
        CardDefaults.cardColors(
            containerColor = primaryColor,
            contentColor = onPrimaryColor
        )
    )
}

/**
 * Stacks the update badge, the logo and the outlined publication label in a centred column.
 * Spacers set the gaps between them.
 */
@Composable
private fun MagazineSerialSeriesHeader(
    label: MagazineLabelType,
    special: Boolean,
    updatedAt: String,
    publicationLabel: String,
    borderColor: Color,
    modifier: Modifier = Modifier
) {
    // Only top padding is applied here. The bottom gap comes from the final 14dp Spacer.
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The special flag and the label's own badge colours go to UpdateAtText. The formatted
        // date is wrapped once more by this feature's top_updated_at string.
        UpdateAtText(
            special,
            colorResource(id = label.updatedBackgroundColorResId),
            colorResource(id = label.onUpdatedBackgroundColorResId),
            stringResource(id = R.string.top_updated_at, updatedAt)
        )
        Spacer(modifier = Modifier.height(12.dp))
        MagazineLogoImage(painter = painterResource(id = label.logoResId))
        Spacer(modifier = Modifier.height(8.dp))
        // The 1dp border is drawn before the padding, so it outlines the text with 4dp by 2dp of
        // space inside.
        Text(
            text = publicationLabel,
            modifier = Modifier
                .border(1.dp, borderColor)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Splits the footer into two equal-width buttons with a divider between them. Each button calls
 * only its own callback.
 */
@Composable
private fun MagazineSerialSeriesFooter(
    onMoreLatestEpisodesClick: () -> Unit,
    onMoreFreeEpisodesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the row to its tallest button. Without it the VerticalDivider, which
    // fills the available height, would have no bounded height to match.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
    ) {
        // weight(1f) on both buttons gives each half of the width that remains after the divider.
        MagazineSerialSeriesButton(
            primaryText = stringResource(id = R.string.top_wtt),
            secondaryText = stringResource(id = R.string.top_wts),
            onClick = onMoreLatestEpisodesClick,
            modifier = Modifier.weight(1f)
        )
        // The divider takes the card's content colour and is inset 8dp top and bottom, so it stops
        // short of the row edges.
        VerticalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = LocalContentColor.current
        )
        MagazineSerialSeriesButton(
            primaryText = stringResource(id = R.string.top_wft),
            secondaryText = stringResource(id = R.string.top_wfs),
            onClick = onMoreFreeEpisodesClick,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun MagazineSerialSeriesButton(
    primaryText: String,
    secondaryText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // RectangleShape keeps the pressed ripple square to the card edges. The content colour is
    // forced to the inherited one instead of the theme's text-button colour.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalContentColor.current
        )
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = primaryText,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The secondary line is bold at bodyMedium size, under the bodyLarge primary line.
            Text(
                text = secondaryText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun MagazineLogoImage(
    painter: Painter
) {
    // Width follows from the logo's intrinsic proportions. For example, a 300 by 100 logo gives
    // ratio 3, which at 60dp height makes it 180dp wide.
    Image(
        painter = painter,
        contentDescription = null,
        // Fixed height; width follows the logo's intrinsic aspect ratio
        modifier = Modifier
            .height(60.dp)
            .aspectRatio(
                ratio = painter.intrinsicSize.width / painter.intrinsicSize.height,
                matchHeightConstraintsFirst = false
            )
        ,
    )
}

/**
 * The constructor arguments are positional, and the latest issue is marked special. The episode
 * list holds three equal entries from the helper below.
 */
private val magazineLabelSample: BannerData.Data.WeeklyMagazineGroup =
    BannerData.Data.WeeklyMagazineGroup(
        "MagazineLabel",
        "13932016480029229356",
        "モーニング",
        "毎週木曜",
        "0000000935",
        BannerData.Data.WeeklyMagazineGroup.LatestIssue(
            true,
            ZonedDateTime.of(2024, 5, 16, 0, 0, 0, 0, defaultZoneId())
        ),
        BannerData.Data.WeeklyMagazineGroup.LatestFreeBackIssue(
            "Magazine",
            listOf(
                makeSampleMagazineLabelEpisode(),
                makeSampleMagazineLabelEpisode(),
                makeSampleMagazineLabelEpisode(),
            )
        )
    )

/**
 * Each call returns a new Episode with the same values. Its series uses a 100 by 100 placeholder
 * thumbnail and empty strings for its last two fields.
 */
private fun makeSampleMagazineLabelEpisode() = BannerData.Data.WeeklyMagazineGroup.LatestFreeBackIssue.Episode(
    "Episode",
    "2550689798392370031",
    "第１４３話　開業記念！ご招待フルコース！",
    BannerData.Data.WeeklyMagazineGroup.LatestFreeBackIssue.Episode.Series(
        "Series",
        SeriesId("13933686331709408916"),
        "焼いてるふたり",
        placeholderUrl(100, 100),
        "",
        ""
    )
)
