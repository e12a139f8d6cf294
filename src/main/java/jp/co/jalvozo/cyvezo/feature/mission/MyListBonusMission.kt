/*
 * Renders a mylist bonus mission screen in Jetpack Compose: a list of mission cards followed by a
 * completion bonus panel. MyListBonusContent unwraps a UiState<MylistBonusState> and passes each
 * Offer in state.missions to MylistBonusMissionItem, and state.completeMission to the bonus panel.
 * Both use MylistBonusMissionRewardLabel for the reward amount and
 * MyListBonusMissionRewardButtonOrText for the control chosen from the Offer's price state. A
 * receive tap goes back to the caller as the whole Offer through onClickReceiveReward, and no
 * state is kept here.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.achievedTextStyle
import theme.bonusRewardTextStyle
import theme.bonusTitleTextStyle
import theme.missionTitleTextStyle
import app.view.ColorIds
import app.view.StringIds
import app.view.UiState
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2 as MylistMissionType
import app.ui.mylist.MylistBonusMissionHalftoneSurface
import app.viewmodel.Offer

/**
 * Draws one mission card: a name and condition chosen from mission.status, then a progress row
 * with total, "/ level", a unit, the reward label and the reward control.
 */
@Composable
fun MylistBonusMissionItem(
    mission: Offer,
    onClickReceiveReward: (Offer) -> Unit,
) {
    // Only the three listed status types map to string ids, and any other status gives a pair of
    // nulls.
    val (resourceIdName, resourceIdCondition) = when (val status = mission.status) {
        is MylistMissionType.MylistMissionTypeMylistCount -> MissionStringIds.mylistCountMissionName to MissionStringIds.mylistCountMissionCondition
        is MylistMissionType.MylistMissionTypeReadFromMylist -> MissionStringIds.readFromMylistMissionName to MissionStringIds.readFromMylistMissionCondition
        is MylistMissionType.MylistMissionTypeVisitMylist -> MissionStringIds.visitMylistMissionName to MissionStringIds.visitMylistMissionCondition
        else -> null to null
    }
    // For an unrecognised status the composable returns before emitting anything, so that mission
    // gets no card at all rather than a card with blank text.
    if (resourceIdName == null || resourceIdCondition == null) return

    // Both CanReceive and Received count here, so a reward already taken keeps the primary
    // colouring; only NotAchieved and Unknown use the neutral colours and plain count unit.
    val canReceiveReward = mission.price == MylistMissionRewardState.CanReceive ||
        mission.price == MylistMissionRewardState.Received
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(resourceIdName),
                style = MaterialTheme.typography.missionTitleTextStyle(),
            )

            Text(
                text = stringResource(resourceIdCondition),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each Text in this inner Row uses alignByBaseline, so the larger
            // missionTitleTextStyle count and the bodyMedium texts share one baseline; the Top
            // alignment applies only to children without baseline alignment.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // 現在の達成数
                Text(
                    text = mission.total.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = if (canReceiveReward) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    style = MaterialTheme.typography.missionTitleTextStyle(),
                )

                // 総達成数
                Text(
                    text = "/ ${mission.level}",
                    modifier = Modifier.alignByBaseline(),
                    color = if (canReceiveReward) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )

                // The unit switches string, colour and style together. For example, a mission in
                // the Received state shows its total, "/ level" and achievedCountUnit, all in
                // primary, with the unit in achievedTextStyle.
                Text(
                    text = stringResource(
                        if (canReceiveReward) {
                            MissionStringIds.achievedCountUnit
                        } else {
                            MissionStringIds.countUnit
                        },
                    ),
                    modifier = Modifier.alignByBaseline(),
                    color = if (canReceiveReward) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = if (canReceiveReward) {
                        MaterialTheme.typography.achievedTextStyle()
                    } else {
                        MaterialTheme.typography.bodyMedium
                    },
                )
            }

            // The weighted Spacer takes all leftover width in the Row, which pushes the reward
            // label and the reward control to the end edge.
            Spacer(modifier = Modifier.weight(1f))

            MylistBonusMissionRewardLabel(
                mission = mission,
                textStyle = MaterialTheme.typography.bodyMedium,
            )

            // The lambda captures mission, which turns the control's no-argument onReceive into
            // onClickReceiveReward(mission).
            MyListBonusMissionRewardButtonOrText(
                rewardState = mission.price,
                onReceive = { onClickReceiveReward(mission) },
            )
        }
    }
}

/**
 * Shows an optional 16dp icon and the text "count + unit" for mission.currency. The caller
 * supplies the text style, so mission cards pass bodyMedium and the bonus panel passes
 * bonusRewardTextStyle.
 */
@Composable
fun MylistBonusMissionRewardLabel(
    mission: Offer,
    textStyle: TextStyle,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconResourceId = iconResourceId(mission.currency)
        if (iconResourceId != null) {
            Image(
                painter = painterResource(iconResourceId),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
        val unitResourceId = unitResourceId(mission.currency)
        // For UnknownMylistMissionRewardType both helpers return null, so no icon is drawn and the
        // text is only the count. For example, a count of 5 renders as "5" with no unit after it.
        val unit = if (unitResourceId == null) {
            ""
        } else {
            stringResource(unitResourceId)
        }
        Text(
            text = "${mission.count}$unit",
            style = textStyle,
        )
    }
}

/**
 * The when is used as an expression and has no else branch, so the compiler requires every
 * MylistMissionRewardType subtype to be listed. Adding a new subtype therefore fails the build
 * until it is handled here and in unitResourceId.
 */
private fun iconResourceId(rewardType: MylistMissionRewardType): Int? {
    return when (rewardType) {
        is MylistMissionRewardType.Ticket -> ColorIds.ticketIcon
        is MylistMissionRewardType.Point -> ColorIds.pointIcon
        is MylistMissionRewardType.UnknownMylistMissionRewardType -> null
    }
}

/**
 * Mirrors iconResourceId branch for branch, so a reward type that has an icon also gets a unit
 * string.
 */
private fun unitResourceId(rewardType: MylistMissionRewardType): Int? {
    return when (rewardType) {
        is MylistMissionRewardType.Ticket -> StringIds.ticketUnit
        is MylistMissionRewardType.Point -> StringIds.pointUnit
        is MylistMissionRewardType.UnknownMylistMissionRewardType -> null
    }
}

/**
 * Lays out a halftone surface at the top and, once the UiState content is shown, the mission list
 * followed by the completion bonus panel.
 */
@Composable
fun MyListBonusContent(
    uiState: UiState<MylistBonusState>,
    onClickReceiveReward: (Offer) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Called with an empty content lambda.
        MylistBonusMissionHalftoneSurface {
        }

        // The loading and error slots get empty lambdas. The content lambda receives the
        // MylistBonusState and ignores its second argument.
        uiState.Content(
            loading = {
            },
            error = {
            },
        ) { state, _ ->
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                    ),
            ) {
                // The LazyColumn above uses weight(1f, fill = false) from the outer Column's
                // scope. A short list shrinks to fit its items, while a long list is capped at the
                // remaining height and scrolls, which keeps the bonus panel below it in view.
                val missions = state.missions
                // Items are addressed by index with no key, and contentType is null for every
                // item, so each row is identified only by its position in missions.
                items(count = missions.size, contentType = { null }) { index ->
                    MylistBonusMissionItem(
                        mission = missions[index],
                        onClickReceiveReward = onClickReceiveReward,
                    )
                }
            }

            // The completion bonus panel reads state.completeMission, which is an Offer like the
            // list items, so it reuses the same label and reward control.
            MylistBonusMissionHalftoneSurface {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(MissionStringIds.completeMissionTitle),
                        style = MaterialTheme.typography.bonusTitleTextStyle(),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // completeMission.total picks the progress image: 0, 1 and 2 each have
                        // their own id, and any other value falls to the else branch. For example,
                        // a total of 5, or a negative total, shows bonusProgressThreeOrMore.
                        Image(
                            painter = painterResource(
                                when (state.completeMission.total) {
                                    0 -> ColorIds.bonusProgressZero
                                    1 -> ColorIds.bonusProgressOne
                                    2 -> ColorIds.bonusProgressTwo
                                    else -> ColorIds.bonusProgressThreeOrMore
                                }
                            ),
                            contentDescription = null,
                        )

                        // The Box holds the reward Surface and two decorative images. align and
                        // offset move each image past a corner of the Surface, for example a 28dp
                        // image shifted 17dp left and 12dp down from the bottom start. The Box
                        // does not clip, and offset does not change its measured size, so the
                        // images overhang without enlarging the layout.
                        Box(
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = MaterialTheme.colorScheme.surfaceVariant,
                                contentColor = MaterialTheme.colorScheme.onSurface,
                            ) {
                                Row(
                                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    MylistBonusMissionRewardLabel(
                                        mission = state.completeMission,
                                        textStyle = MaterialTheme.typography.bonusRewardTextStyle(),
                                    )

                                    // Same control as in the mission cards, but a tap reports
                                    // state.completeMission to onClickReceiveReward.
                                    MyListBonusMissionRewardButtonOrText(
                                        rewardState = state.completeMission.price,
                                        onReceive = { onClickReceiveReward(state.completeMission) },
                                    )
                                }
                            }

                            // エフェクト 左下
                            Image(
                                painter = painterResource(ColorIds.bonusEffectBottomStart),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(28.dp)
                                    .align(Alignment.BottomStart)
                                    .offset(x = (-17).dp, y = 12.dp),
                            )

                            // エフェクト 右上
                            Image(
                                painter = painterResource(ColorIds.bonusEffectTopEnd),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(29.dp)
                                    .align(Alignment.TopEnd)
                                    .offset(x = 16.dp, y = (-15).dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Providing false for LocalMinimumInteractiveComponentEnforcement stops Material3 from padding the
 * Button up to its minimum touch target size, so it can stay as small as the caller's modifier.
 * That local is experimental API, which is why the opt-in is needed. Zero contentPadding lets the
 * label fit inside the narrow width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyListBonusMissionRewardButton(isEnabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = isEnabled,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp,
            ),
            content = {
                Text(
                    text = stringResource(MissionStringIds.receiveRewardLabel),
                    style = MaterialTheme.typography.bodyMedium,
                )
            },
        )
    }
}

/**
 * Maps each reward state to one control. NotAchieved gets a disabled button with a no-op click,
 * and CanReceive gets an enabled button that calls onReceive. Received shows the rewardReceived
 * text in a Box with the same width and minimum height, so the row does not shift when a reward is
 * claimed. Unknown emits nothing, so the slot collapses.
 */
@Composable
fun MyListBonusMissionRewardButtonOrText(
    rewardState: MylistMissionRewardState,
    onReceive: () -> Unit,
) {
    // All visible branches share this 64dp width and 24dp minimum height; heightIn lets taller
    // text grow the control instead of clipping it.
    val modifier = Modifier
        .width(64.dp)
        .heightIn(min = 24.dp)
    when (rewardState) {
        is MylistMissionRewardState.NotAchieved -> {
            MyListBonusMissionRewardButton(
                isEnabled = false,
                onClick = {
                    // Button is disabled
                },
                modifier = modifier,
            )
        }

        is MylistMissionRewardState.CanReceive -> {
            MyListBonusMissionRewardButton(
                isEnabled = true,
                onClick = onReceive,
                modifier = modifier,
            )
        }

        is MylistMissionRewardState.Received -> {
            // 達成済み
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                // Only Received reaches this branch. It uses onSurfaceVariant, unlike the
                // primary-coloured count texts that the same state gets in MylistBonusMissionItem.
                Text(
                    text = stringResource(MissionStringIds.rewardReceived),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        is MylistMissionRewardState.Unknown -> Unit
    }
}
