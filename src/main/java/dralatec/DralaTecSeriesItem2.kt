/*
 * Draws one series card as a fixed-width column: a bordered thumbnail, then a row with the author
 * icon beside the title and author name, then a one-line description. The click handler sits on
 * the outer column, so a tap anywhere on the card calls onClick. Both image slots keep their fixed
 * sizes even when their URL is null, so the text always starts at the same place.
 */
package dralatec

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.descriptionTextStyle
import app.theme.titleTextStyle
import app.view.ThumbnailUriImage
import kotlin.math.sqrt

/**
 * Sets both the column width and the thumbnail size, so changing it scales the thumbnail's width
 * and height together.
 */
private val CardSize = 250.dp

/**
 * @param title 만화 타이틀
 * @param author 작가명
 * @param shortDescription 만화 짧은 설명
 * @param authorIconUrl 작성자 아이콘 url
 * @param thumbnailUrl 썸네일 url
 * @param onClick 클릭 콜백 함수
 */
@Composable
fun SeriesItem(
    title: String,
    author: String,
    shortDescription: String,
    authorIconUrl: String?,
    thumbnailUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The thumbnail Box below is CardSize wide and CardSize·√2 tall, about 250 by 353.6dp, which
    // is the 1:√2 shape of ISO paper. spacedBy(4.dp) puts 4dp between the thumbnail, the author
    // row and the description.
    Column(
        modifier = modifier
            .width(CardSize)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // 썸네일 이미즈
        Box(
            modifier = Modifier
                .size(
                    width = CardSize,
                    height = CardSize * sqrt(2f)
                )
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurface
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null thumbnailUrl draws no image, but the Box keeps its size and 1dp border, so
            // the card shows an empty outlined frame.
            thumbnailUrl?.let { thumbnailUri ->
                ThumbnailUriImage(
                    imageUrl = thumbnailUri,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )
            }
        }

        // 작가/작품 표시
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp),

            ) {
            // 작가아이콘
            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The lambda parameter shadows the nullable outer authorIconUrl with its non-null
                // value. When it is null, the 40dp square stays blank, so the title and name keep
                // their offset.
                authorIconUrl?.let { authorIconUrl ->
                    ThumbnailUriImage(
                        imageUrl = authorIconUrl,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }

            // 작가 정보
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // 타이틀
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleTextStyle(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // 닉네임
                Text(
                    text = author,
                    style = MaterialTheme.typography.labelMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // 본문
        Text(
            text = shortDescription,
            color = AppColors.background,
            style = MaterialTheme.typography.descriptionTextStyle(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
