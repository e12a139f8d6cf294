/*
 * Defines composable lambdas once as top-level values, so each is a single shared instance rather
 * than a new lambda on every use: two empty content slots, and private menu and notification icon
 * buttons whose clicks do nothing.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 空のコンポーザブル関数を事前定義
val emptyContentFirst: @Composable () -> Unit = { }
val emptyContentSecond: @Composable () -> Unit = { }

// IconButton の Lambda Composable を事前定義
private val menuIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "メニュー",
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * A 20dp Box bounds the menu IconButton and centres it inside.
 */
private val menuButtonContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center
    ) {
        IconButton(
            onClick = { },
            content = menuIcon
        )
    }
}

/**
 * onSurfaceVariant gives this icon a more muted tint than the menu icon's onSurface.
 */
private val notificationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Notifications,
        contentDescription = "通知",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * The 20dp size goes on the IconButton itself, not on a wrapping Box as in the menu button.
 */
private val notificationButtonContent: @Composable () -> Unit = {
    IconButton(
        onClick = { },
        modifier = Modifier.size(20.dp),
        content = notificationIcon
    )
}
