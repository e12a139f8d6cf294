/*
 * Keeps the top-bar title text and overflow-menu icon as composable lambdas stored once in an
 * object, so title() and menuIcon() hand callers the same lambda instance on every call.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.annotation.SuppressLint
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object HistoryComposables {

    val titleLambda: @Composable () -> Unit = { renderTitle() }

    @SuppressLint("ComposableNaming")
    @Composable
    private fun renderTitle() {
        Text(text = stringResource(MyPageStringIds.title))
    }

    val menuIconLambda: @Composable () -> Unit = { renderMenuIcon() }

    @SuppressLint("ComposableNaming")
    @Composable
    private fun renderMenuIcon() {
        // The icon has a fixed content description, and its tint comes from the theme's onSurface
        // color, so it follows the active color scheme.
        Icon(
            Icons.Filled.MoreVert,
            "メニュー",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * This returns the stored property rather than building a new lambda, so the instance stays
     * the same across recompositions.
     */
    fun title(): @Composable () -> Unit = titleLambda

    fun menuIcon(): @Composable () -> Unit = menuIconLambda
}
