/*
 * Renders a volume's table of contents as a scrolling list: a header row, then, when contents are
 * present, one cover row followed by one row per content item, each with a divider under it.
 * TableOfVolumeContentsSheet hands its arguments to buildContentList, which emits the lazy items.
 * Each row composable asks its item whether the reading position falls inside it; if so, the title
 * is tinted primary and a current-position icon is shown. Both row kinds report taps through the
 * same onTapContent callback, so the cover item is also passed as a VolumeContentItem.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition

import app.view.ColorIds
import app.view.StringIds
import app.view.UriTemplateImage

import app.theme.titleStyle

import app.volumes.TableOfVolumeContents
import app.volumes.VolumeContentItem
import app.volumes.VolumeCoverItem

@Composable
fun TableOfVolumeContentsSheet(
    tableOfContents: TableOfVolumeContents?,
    readingPosition: ReadingPosition,
    onTapContent: (VolumeContentItem) -> Unit,
) {
    // LazyColumn composes only the rows currently in view, so long tables of contents stay cheap.
    LazyColumn {
        buildContentList(tableOfContents, readingPosition, onTapContent)
    }
}

/**
 * When contents is null, only the header is emitted, and the sheet shows just that row.
 */
private fun LazyListScope.buildContentList(
    contents: TableOfVolumeContents?,
    readingPosition: ReadingPosition,
    onTapContent: (VolumeContentItem) -> Unit,
) {
    // Fixed keys for the header and cover keep their item state stable across recompositions.
    item(key = "header") {
        Header(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp))
    }
    contents?.let {
        val cover = it.leadContent
        val items = it.contentItems
        item(key = "cover") {
            VolumeCoverContentListItem(
                cover = cover,
                readingPosition = readingPosition,
                onTapContent,
            )
            // The divider sits inside the item, so it scrolls and is keyed together with its row.
            Divider()
        }
        // Keys come from startPage, so each item's start page must be unique in the list, because
        // the lazy list rejects duplicate keys.
        items(
            items = items,
            key = { content -> content.startPage },
        ) { content ->
            VolumeContentListItem(content, readingPosition, onTapContent)
            Divider()
        }
    }
}

@Composable
private fun VolumeContentListItem(
    content: VolumeContentItem,
    readingPosition: ReadingPosition,
    onTapContent: (VolumeContentItem) -> Unit,
) {
    // This one flag drives both the title color and the icon's visibility.
    val isInVolume = content.isInVolume(readingPosition)
    val color = if (isInVolume) MaterialTheme.colorScheme.primary
    else MaterialTheme.colorScheme.onSurface
    // IntrinsicSize.Min makes the row only as tall as its content needs, which gives the trailing
    // fillMaxHeight Box a bounded height to fill so the page label can sit at the bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .defaultMinSize(minWidth = 57.dp)
            .clickable {
                // The sheet only reports the tapped item; any navigation is up to the caller.
                onTapContent(content)
            }
            .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width the trailing box leaves, and one ellipsized
        // line keeps every row the same height.
        Text(
            text = content.title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle(MaterialTheme.typography),
        )
        Box(
            modifier = Modifier.fillMaxHeight(),
        ) {
            // The icon is always laid out and is only hidden with alpha 0, so the trailing box has
            // the same width in every row and the titles line up.
            Icon(
                painter = painterResource(ColorIds.currentIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .size(24.dp)
                    .alpha(if (isInVolume) 1f else 0f),
                tint = MaterialTheme.colorScheme.primary
            )
            // The page label is drawn in the same box as the icon, but it is anchored bottom-end
            // while the icon is centered at the end.
            Text(
                text = stringResource(id = StringIds.pageLabel, content.startPage),
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd)
                    .padding(end = 4.dp, bottom = 6.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
private fun VolumeCoverContentListItem(
    cover: VolumeCoverItem,
    readingPosition: ReadingPosition,
    onTapContent: (VolumeContentItem) -> Unit,
) {
    // Uses the same rule as content rows: primary color and a visible icon when the reading
    // position is inside the cover's range.
    val isInVolume = cover.isInVolume(readingPosition)
    val color = if (isInVolume) MaterialTheme.colorScheme.primary
    else MaterialTheme.colorScheme.onSurface
    val context = LocalContext.current
    val dateTimeDisplayInfo = cover.displayInfo
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .defaultMinSize(minWidth = 117.dp)
            .clickable { onTapContent(cover) }
            .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageUriTemplate = cover.imageUriTemplate
        // The fixed 60 by 85 frame with its background and outline still shows as a placeholder
        // when there is no image template.
        Box(
            modifier = Modifier
                .size(width = 60.dp, height = 85.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outline,
                ),
        ) {
            // The image is drawn only when the cover has a URI template; otherwise the empty frame
            // stays.
            imageUriTemplate?.also {
                UriTemplateImage(imageUriTemplate = it, contentDescription = null)
            }
        }
        Spacer(Modifier.width(8.dp))
        // The text column is pinned to the top with 16dp top padding, so the title and date start
        // near the top edge of the cover instead of being centered beside it.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Top)
                .padding(
                    top = 16.dp, end = 24.dp,
                ),
        ) {
            Text(
                text = cover.volumeTitle,
                color = color,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall,
            )
            // The date line is left out entirely when the display info has no date; formatting it
            // needs the context read above.
            if (dateTimeDisplayInfo.hasDate()) {
                Text(
                    text = dateTimeDisplayInfo.format(context),
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // This trailing box repeats the content row's layout, so cover and content rows line up in
        // one column.
        Box(
            modifier = Modifier.fillMaxHeight(),
        ) {
            // Hidden with alpha 0 rather than removed, for the same width-alignment reason as in
            // content rows.
            Icon(
                painter = painterResource(ColorIds.currentIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .alpha(if (isInVolume) 1f else 0f),
                tint = MaterialTheme.colorScheme.primary
            )
            // The cover's start page is shown with the same label resource as content rows.
            Text(
                text = stringResource(id = StringIds.pageLabel, cover.startPage),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp, bottom = 6.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
