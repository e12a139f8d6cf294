package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Name of a my-list bonus mission, and its current count. */
fun Typography.missionTitleTextStyle(): TextStyle = titleSmall.copy(fontWeight = FontWeight.Bold)

/** The "achieved" unit after a mission's count once it is reached. */
fun Typography.achievedTextStyle(): TextStyle = bodyMedium.copy(fontWeight = FontWeight.Bold)

/** Title of the completion bonus panel. */
fun Typography.bonusTitleTextStyle(): TextStyle = titleMedium.copy(fontWeight = FontWeight.Bold)

/** Reward label on the completion bonus panel. */
fun Typography.bonusRewardTextStyle(): TextStyle = titleSmall
