/*
 * Holds ready-made composable lambdas as properties of a singleton object, so each is initialized
 * once on first access to the object and the same instance is reused by every caller. The public
 * lambdas draw only text: a section heading sized for a lazy grid cell, two badge labels, and two
 * button labels for row-scoped button content. The private lambdas compose this feature's series
 * cards, headers, chip and buttons with fixed sample data and empty callbacks.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.x
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.StringIds
import java.time.ZonedDateTime
import app.publisher.PublisherMagazine
import app.theme.AppColors
import app.theme.TextStyles

object DayOfWeekContentSingletons {

    /**
     * The LazyGridItemScope receiver lets this be passed straight as a grid item's content. The
     * heading string is resolved by stringResource during composition, so it follows the current
     * configuration.
     */
    @Suppress("FunctionName")
    val gridItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        (StringIds.sectionHeading).let {
            Text(
                text = stringResource(it),
                style = TextStyles.sectionTitle(MaterialTheme.typography),
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
    }

    /**
     * Badge text with 4.dp horizontal padding, styled from the theme's colorScheme and typography.
     */
    @Suppress("FunctionName")
    val labelLambda: @Composable () -> Unit = {
        (StringIds.badgeLabel).let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(
                    horizontal = 4.dp,
                    vertical = 2.dp
                ),
                color = MaterialTheme.colorScheme.z,
                style = MaterialTheme.typography.w,
            )
        }
    }

    /**
     * Same text and color as labelLambda but with 6.dp horizontal padding and
     * TextStyles.smallLabel, so switching between the two changes only spacing and type style.
     */
    @Suppress("FunctionName")
    val paddedLabelLambda: @Composable () -> Unit = {
        (StringIds.badgeLabel).let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(
                    horizontal = 6.dp,
                    vertical = 2.dp
                ),
                color = MaterialTheme.colorScheme.z,
                style = TextStyles.smallLabel(MaterialTheme.typography),
            )
        }
    }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so this can be passed
     * as a button's content.
     */
    @Suppress("FunctionName")
    val buttonLambda: @Composable RowScope.() -> Unit = {
        (FreeLatestEpisodeStyleIds.primaryButtonLabel).let {
            Text(
                text = stringResource(it),
                style = TextStyles.buttonText(MaterialTheme.typography),
            )
        }
    }

    /**
     * Identical to buttonLambda except that it uses the secondary label resource.
     */
    @Suppress("FunctionName")
    val secondButtonLambda: @Composable RowScope.() -> Unit = {
        (FreeLatestEpisodeStyleIds.secondaryButtonLabel).let {
            Text(
                text = stringResource(it),
                style = TextStyles.buttonText(MaterialTheme.typography),
            )
        }
    }

    /**
     * Shows the shared sample series with every flag set to true and a no-op header callback. A
     * 180.dp value is passed through the modifier call.
     */
    @Suppress("FunctionName")
    private val sizedLambda: @Composable () -> Unit = {
        FreeLatestEpisodeSeries(
            item = SampleSeriesProvider.instance.series,
            isBookmarked = true,
            isCardSelectable = true,
            showsTitle = true,
            onHeaderSelected = {},
            modifier = Modifier.x(180.dp),
        )
    }

    /**
     * Large card variant with the same sample data and flags; it passes no modifier, so the
     * component's default applies.
     */
    @Suppress("FunctionName")
    private val pageSelectorLambda: @Composable () -> Unit = {
        FreeLatestEpisodeSeriesLarge(
            item = SampleSeriesProvider.instance.series,
            isBookmarked = true,
            isCardSelectable = true,
            showsTitle = true,
            onHeaderSelected = {},
        )
    }

    /**
     * ZonedDateTime.now() is evaluated each time this lambda composes, so the header shows the
     * time at composition rather than a fixed moment.
     */
    @Suppress("FunctionName")
    private val timeLambda: @Composable () -> Unit = {
        DaysSerialSeriesHeader(
            ZonedDateTime.now(),
        )
    }

    /**
     * Uses the fixed magazine PublisherMagazine.Morning with the current time read at composition.
     */
    private val morningLambda: @Composable () -> Unit = {
        MagazineSerialSeriesHeader(
            publisherMagazine = PublisherMagazine.Morning,
            dateTime = ZonedDateTime.now(),
        )
    }

    /**
     * The quantity is handed over as the already formatted string "（12）", so no number formatting
     * happens here.
     */
    private val countButtonLambda: @Composable () -> Unit = {
        FreeLatestEpisodeSeriesChipPlaceholder(
            label = ColorIds.chipColor,
            quantity = "（12）",
            tint = Color.h,
            trailingTint = AppColors.secondary,
            onClick = {},
            backgroundTint = Color.h
        )
    }

    /**
     * Both footer actions are no-ops.
     */
    private val dualButtonLambda: @Composable () -> Unit = {
        FreeLatestEpisodeFooterButtons(
            onPrimaryClick = {},
            onSecondaryClick = {},
        )
    }

    private val actionButtonLambda: @Composable () -> Unit = {
        SeeMoreMagazineSeriesButton(
            onClick = {},
        )
    }

    /**
     * The count 6 is passed positionally as the first argument.
     */
    private val refreshButtonLambda: @Composable () -> Unit = {
        SeeMoreSeriesCountButton(
            6,
            onClick = {},
        )
    }
}
