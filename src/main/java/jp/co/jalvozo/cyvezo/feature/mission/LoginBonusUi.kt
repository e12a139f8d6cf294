/*
 * Builds the login bonus dialog in Compose: a tiled bitmap background, a header with title image,
 * period and description, and a four-column grid of per-day reward cells, or a loading indicator
 * while the mission is null. Each grid cell is a LoginBonusCalendarItem that draws a reward icon,
 * a stamp or a star Lottie animation, the amount with its unit, and a day badge. The dialog holds
 * one isFirstOpen flag shared by every cell. The first cell whose animation finishes clears it,
 * and that drops shouldPlayAnimation to false for all cells.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import app.view.ColorIds
import app.view.DateFormat2
import app.view.DimenIds
import app.view.LoadingIndicatorItem as LoadingIndicator
import app.view.formatDateTime as dateTimeString
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.jalvozo.cyvezo.feature.mission.RewardType as LoginBonusItemType

import app.cyvezo.schema.LoginBonusType

/**
 * Day badge resources in day order, so day N sits at index N - 1; it holds exactly 31 entries.
 */
private val dayResourceIds = intArrayOf(
    ColorIds.login_bonus_day_1,
    ColorIds.login_bonus_day_2,
    ColorIds.login_bonus_day_3,
    ColorIds.login_bonus_day_4,
    ColorIds.login_bonus_day_5,
    ColorIds.login_bonus_day_6,
    ColorIds.login_bonus_day_7,
    ColorIds.login_bonus_day_8,
    ColorIds.login_bonus_day_9,
    ColorIds.login_bonus_day_10,
    ColorIds.login_bonus_day_11,
    ColorIds.login_bonus_day_12,
    ColorIds.login_bonus_day_13,
    ColorIds.login_bonus_day_14,
    ColorIds.login_bonus_day_15,
    ColorIds.login_bonus_day_16,
    ColorIds.login_bonus_day_17,
    ColorIds.login_bonus_day_18,
    ColorIds.login_bonus_day_19,
    ColorIds.login_bonus_day_20,
    ColorIds.login_bonus_day_21,
    ColorIds.login_bonus_day_22,
    ColorIds.login_bonus_day_23,
    ColorIds.login_bonus_day_24,
    ColorIds.login_bonus_day_25,
    ColorIds.login_bonus_day_26,
    ColorIds.login_bonus_day_27,
    ColorIds.login_bonus_day_28,
    ColorIds.login_bonus_day_29,
    ColorIds.login_bonus_day_30,
    ColorIds.login_bonus_day_31
)

@DrawableRes
private fun dayResourceId(day: Int): Int {
    // Clamps rather than throwing on an out-of-range day: day 0 maps to index 0 (the day 1 badge)
    // and day 40 maps to index 30 (the day 31 badge).
    return dayResourceIds[(day - 1).coerceIn(0, dayResourceIds.lastIndex)]
}

/**
 * Picks the reward icon drawn in the middle of each calendar cell; the when has one branch for
 * each of the two reward types.
 */
private fun LoginBonusItemType.resourceId(): Int {
    return when (this) {
        LoginBonusItemType.Ticket -> ColorIds.login_bonus_ticket
        LoginBonusItemType.Point -> ColorIds.login_bonus_point
    }
}

/**
 * Suffix appended after the amount in the cell label, for example amount 3 of Ticket renders as
 * "×3枚" and amount 50 of Point as "×50pt".
 */
private fun LoginBonusItemType.unit(): String {
    return when (this) {
        LoginBonusItemType.Ticket -> "枚"
        LoginBonusItemType.Point -> "pt"
    }
}

/**
 * Draws one calendar cell. A receivable cell dims its icon and overlays either the star animation
 * (when shouldPlayAnimation is set) or a stamp, and onLootAnimationEnd fires once that animation
 * has played through.
 */
@Composable
private fun LoginBonusCalendarItem(
    day: Int,
    receivable: Boolean,
    amount: Int,
    shouldPlayAnimation: Boolean,
    onLootAnimationEnd: () -> Unit,
    modifier: Modifier = Modifier,
    itemType: LoginBonusItemType = LoginBonusItemType.Ticket,
) {
    // The composition loads asynchronously and stays null until ready, which is why the effect
    // below is keyed on it.
    val starComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(MissionResourceIdsB.resourceId))
    val starDrawerState = rememberLottieAnimatable()

    // Play the animation once after the composition has loaded, then report its end
    LaunchedEffect(starComposition) {
        // The effect is keyed only on starComposition, so a later change of shouldPlayAnimation
        // does not start or stop playback; it only changes which branch of the overlay is drawn.
        if (starComposition == null || !shouldPlayAnimation) return@LaunchedEffect
        // animate suspends until playback completes, so the callback runs only after a full play;
        // if the cell leaves composition first, the coroutine is cancelled and the callback never
        // runs.
        starDrawerState.animate(starComposition)
        onLootAnimationEnd()
    }

    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp),
        ) {
            // The 8dp top padding leaves room for the day badge, which the outer Box stacks over
            // the top-left corner.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .border(
                        width = 2.dp,
                        color = colorResource(DimenIds.login_bonus_item_border),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .widthIn(max = 52.dp)
                    .heightIn(max = 48.dp)
                    .aspectRatio(1.0833334f),
                contentAlignment = Alignment.Center,
            ) {
                // Point rewards get an extra background image behind the icon, while Ticket
                // rewards draw nothing here.
                when (itemType) {
                    LoginBonusItemType.Point -> {
                        Image(
                            painter = painterResource(ColorIds.login_bonus_point_background),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }

                    LoginBonusItemType.Ticket -> Unit
                }
                Image(
                    painter = painterResource(itemType.resourceId()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .then(
                            if (receivable) {
                                Modifier.alpha(ContentAlpha.disabled)
                            } else {
                                Modifier
                            }
                        )
                )

                // Branch order matters: receivable with animation shows the Lottie star driven by
                // the animatable's progress, receivable alone shows the stamp, and a
                // non-receivable cell gets no overlay.
                when {
                    receivable && shouldPlayAnimation -> LottieAnimation(
                        starComposition,
                        { starDrawerState.progress },
                        Modifier.fillMaxSize()
                    )

                    receivable -> {
                        Image(
                            painter = painterResource(ColorIds.login_bonus_stamp),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                    }
                }
            }
            Text(
                text = "×$amount${itemType.unit()}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
        // This is the last child of a Box with default TopStart alignment, so the badge is drawn
        // on top of the cell content at its top-left.
        Image(
            painter = painterResource(dayResourceId(day)),
            contentDescription = "${day}日",
        )
    }
}

@Composable
internal fun LoginBonusDialog(
    mission: LoginBonusPeriod?,
) {
    val resources = LocalContext.current.resources
    // Decodes the background drawable into a bitmap once per Resources instance; the !! throws if
    // the drawable cannot be loaded.
    val bgBitmap = remember(resources) {
        val drawable = ResourcesCompat.getDrawable(resources, ColorIds.login_bonus_background, null)!!
        drawable.toBitmap().asImageBitmap()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RectangleShape)
            .drawWithCache {
                onDrawBehind {
                    // Tile the background bitmap over the whole area
                    drawIntoCanvas {
                        // The shader repeats the bitmap on both axes and drawPaint fills the whole
                        // canvas, while the clip(RectangleShape) above keeps the fill inside this
                        // Column's bounds.
                        val paint = Paint().asFrameworkPaint()
                        paint.isAntiAlias = true
                        paint.shader = ImageShader(
                            image = bgBitmap,
                            tileModeX = TileMode.Repeated,
                            tileModeY = TileMode.Repeated,
                        )
                        it.nativeCanvas.drawPaint(paint)

                        // Clears the shader and flags from this locally created paint after
                        // drawing.
                        paint.reset()
                    }
                }
            }
            .testTag("login_bonus_dialog"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null mission means the data is not ready yet, so only the loading indicator is shown.
        if (mission != null) {
            Column(
                modifier = Modifier
                    .background(
                        color = colorResource(DimenIds.login_bonus_header_background),
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = ColorIds.login_bonus_title),
                    contentDescription = "毎日アプリ起動するだけでもらえる！ログインボーナス",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                )

                val startDate = dateTimeString(mission.startAt, DateFormat2.YMD)
                val endDate = dateTimeString(
                    remember(mission.endAt) {
                        // Subtracting one second makes an end instant that falls exactly at
                        // midnight display as the previous date, so an endAt of the 8th at 00:00
                        // shows the 7th.
                        mission.endAt.minusSeconds(1)
                    },
                    DateFormat2.YMD,
                )
                Text(
                    text = "${mission.title} : $startDate 〜 $endDate",
                    style = MaterialTheme.typography.body2,
                    color = Color.White,
                )
                Text(
                    text = mission.description,
                    modifier = Modifier
                        .background(Color.Black)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
                // A single flag for the whole grid, kept only while this non-null branch stays
                // composed; leaving the branch resets it to true.
                var isFirstOpen by remember {
                    mutableStateOf(true)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Four fixed columns within at most 300dp, so 31 days fill eight rows, the
                    // last row holding three cells.
                    LazyVerticalGrid(
                        modifier = Modifier
                            .widthIn(max = 300.dp),
                        columns = GridCells.Fixed(4),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                    ) {
                        items(mission.dialogLoginBonuses) {
                            LoginBonusCalendarItem(
                                day = it.number.coerceIn(1, 31),
                                amount = it.amount,
                                receivable = it.receivable,
                                shouldPlayAnimation = it.playsAnimation && isFirstOpen,
                                onLootAnimationEnd = {
                                    isFirstOpen = false
                                },
                                itemType = it.type.loginBonusCalendarItemType()
                            )
                        }

                        // The extra note occupies a single grid cell right after the last day.
                        if (mission.hasExtraItem) {
                            item {
                                Text(
                                    text = "コミックス作家陣によるコメントあり",
                                )
                            }
                        }
                        // An empty item spanning all four columns, which places a full-width blank
                        // row at the end of the grid.
                        item(span = { GridItemSpan(4) }) { }
                    }
                }
            }
        } else {
            LoadingIndicator()
        }
    }
}

/**
 * Maps the schema's bonus type onto the two cell reward types; Unknown falls back to Ticket, so
 * every schema value yields a drawable cell.
 */
private fun LoginBonusType.loginBonusCalendarItemType(): LoginBonusItemType {
    return when (this) {
        is LoginBonusType.EventTicket -> LoginBonusItemType.Ticket
        is LoginBonusType.Point -> LoginBonusItemType.Point
        is LoginBonusType.Unknown -> LoginBonusItemType.Ticket
    }
}
