/*
 * Draws a promotional banner whose two inputs, an area name and a renewal timing, default to
 * string resources and flow down into a framed ticket area and a small label at the bottom. The
 * public entry point wraps everything in a banner surface whose content lambda supplies the
 * BoxScope that bannerContent needs for centering. Fixed marketing phrases are built from several
 * separately styled Text pieces, and each phrase block gets a resource-based content description.
 */
package dralatec

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.view.ColorIds
import jp.co.jalvozo.cyvezo.feature.top.TopStringIds
import view.dralatec.DralaTecBannerSurface

/**
 * The default arguments are resolved through stringResource during composition, so callers that
 * omit them get the resource text.
 */
@Composable
fun dralaTecSection(
    modifier: Modifier = Modifier,
    areaName: String = stringResource(TopStringIds.ticketAreaDefault),
    renewTiming: String = stringResource(TopStringIds.renewTimingDefault)
) {
    // Merging descendants with an empty semantics block adds no properties of its own; it lets
    // accessibility services treat the whole banner as one focusable node built from its
    // children's semantics.
    DralaTecBannerSurface(
        modifier = modifier.semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(4.dp)
    ) {
        // bannerContent is a BoxScope extension, so it can only be called here because the
        // surface's content lambda has that receiver.
        bannerContent(areaName, renewTiming)
    }
}

@Composable
private fun BoxScope.bannerContent(ticketAreaText: String, renewTimingText: String) {
    // Align.Center centres the padded column inside the banner box, and the arrangement and
    // alignment centre the children within the column.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Blocks stack top to bottom with 8, 8 and 16 dp gaps, so the renewal label sits farther
        // from the lower text than the other blocks sit from each other.
        upperText()
        Spacer(modifier = Modifier.height(8.dp))
        ticketArea(ticketAreaText)
        Spacer(modifier = Modifier.height(8.dp))
        lowerText()
        Spacer(modifier = Modifier.height(16.dp))
        renewTimingLabel(renewTimingText)
    }
}

@Composable
private fun upperText(modifier: Modifier = Modifier) {
    val content = stringResource(TopStringIds.upperTextDescription)
    // The content description is set on the column rather than on each Text, so the phrase split
    // across differently styled pieces gets one whole description from the resource.
    Column(
        modifier = modifier.semantics(mergeDescendants = false) {
            upperTextSemantics(content, this)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "毎週 1作品",
            style = TextStyles.subheadline(MaterialTheme.typography)
        )
        // alignByBaseline keeps the emphasized headline word and the plain headline word on a
        // shared text baseline even though their styles differ in size.
        Row {
            Text(
                text = "無料",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.emphasizedHeadline(MaterialTheme.typography)
            )
            Text(
                text = "で",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.headline(MaterialTheme.typography)
            )
        }
        Text(
            text = "読み放題",
            style = TextStyles.emphasizedHeadline(MaterialTheme.typography)
        )
    }
}

/**
 * Writes the given string as the content description of whichever node's semantics block passes
 * its receiver here.
 */
private fun upperTextSemantics(content: String, semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.contentDescription = content
}

@Composable
private fun lowerText(modifier: Modifier = Modifier) {
    val content = stringResource(TopStringIds.lowerTextDescription)
    Column(
        modifier = modifier.semantics(mergeDescendants = false) {
            applyTextSemantics(content, this)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each Row mixes emphasized and plain body styles; alignByBaseline on every piece lines
        // them up on one baseline.
        Row {
            Text(
                text = "作品チケット",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.emphasizedBody(MaterialTheme.typography)
            )
            Text(
                text = "が",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.body(MaterialTheme.typography)
            )
        }
        Row {
            Text(
                text = "何度",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.emphasizedBody(MaterialTheme.typography)
            )
            Text(
                text = "でも",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.body(MaterialTheme.typography)
            )
            Text(
                text = "使える！",
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.emphasizedBody(MaterialTheme.typography)
            )
        }
    }
}

/**
 * Same assignment as upperTextSemantics, used by lowerText's semantics block.
 */
private fun applyTextSemantics(content: String, semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.contentDescription = content
}

@Composable
private fun renewTimingLabel(text: String, modifier: Modifier = Modifier) {
    // contentColor sets the default color for the Text inside, so the label text takes
    // AppColors.background without setting it directly.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        color = Color.h(),
        contentColor = AppColors.background
    ) {
        renewTimingLabelContent(text)
    }
}

@Composable
private fun renewTimingLabelContent(text: String) {
    // The caller's timing string is inserted as the format argument of renewTimingLabelFormat, so
    // the label shows the formatted sentence, not the raw value.
    Text(
        text = stringResource(TopStringIds.renewTimingLabelFormat, text),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        style = TextStyles.body(MaterialTheme.typography)
    )
}

@Composable
private fun ticketArea(ticketAreaText: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = Color.f(),
        border = BorderStroke(width = 3.dp, color = Color.h())
    ) {
        ticketAreaContent(ticketAreaText)
    }
}

@Composable
private fun ticketAreaContent(ticketAreaText: String) {
    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height instead of the
    // largest height allowed.
    Column(
        modifier = Modifier
            .padding(3.dp)
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative. Its padding and size give a 96
        // by 72 dp box (64 + 2×16 wide, 64 + 2×4 tall).
        Icon(
            painter = painterResource(ColorIds.ticketIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .size(64.dp)
        )
        // fillMaxWidth makes the colored background span the column's width as a band, not just
        // the text's own width.
        Text(
            text = stringResource(TopStringIds.ticketAreaFormat, ticketAreaText),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.h()),
            color = AppColors.background,
            textAlign = TextAlign.Center,
            style = TextStyles.body(MaterialTheme.typography)
        )
    }
}
