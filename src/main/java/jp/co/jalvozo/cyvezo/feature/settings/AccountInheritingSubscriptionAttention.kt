/*
 * Shows a full-screen attention page of five titled text sections in a scrolling list, under a top
 * bar whose navigation action leaves the page. The public entry takes a NavController and passes
 * its popBackStack to a private overload that only knows a back callback. That overload sets up
 * the Scaffold, its window insets and the top bar. The Scaffold's content slot then hands its
 * padding to the list builder, and each list item draws one title and body pair through the
 * section helper.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.view.DaysTopAppBar
import layout.PaddingHelper
import app.navigation3.AppStringIds
import com.torritor.cyvezo.R

@Composable
fun AccountInheritingSubscriptionAttention(navController: NavController) {
    // Binding popBackStack here means the inner overload depends only on a plain callback and
    // needs no navigation types.
    AccountInheritingSubscriptionAttention(onBack = navController::popBackStack)
}

@Composable
private fun AccountInheritingSubscriptionAttention(onBack: () -> Unit) {
    // Status bar and navigation bar insets combined. The top bar takes only the top and horizontal
    // sides of them, so the bottom navigation bar inset is left to the Scaffold's content padding.
    val windowInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars)
    Scaffold(
        contentWindowInsets = windowInsets,
        topBar = {
            DaysTopAppBar(
                title = stringResource(AppStringIds.account_inheriting_subscription_attention_title),
                insets =
                    windowInsets.only(
                        WindowInsetsSides.Horizontal + WindowInsetsSides.Top
                    ),
                onNavigationClick = onBack
            )
        }
    ) { contentPaddings ->
        AccountInheritingSubscriptionAttentionContent(
            contentPaddings = contentPaddings,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Lays out the sections in a lazy list that fills the width and starts inside the Scaffold's
 * paddings.
 */
@Composable
private fun AccountInheritingSubscriptionAttentionContent(
    contentPaddings: PaddingValues,
    modifier: Modifier = Modifier
) {
    // The fixed 16dp sides and 32dp top and bottom are passed to PaddingHelper.merge together with
    // the Scaffold paddings to give the list's content padding. spacedBy(32.dp) puts 32dp only
    // between neighbouring sections, not before the first or after the last.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingHelper.merge(
            PaddingValues(horizontal = 16.dp, vertical = 32.dp),
            contentPaddings
        ),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // Each section is its own item, so sections are composed lazily as they scroll into view.
        // Sections 1 to 5 use the same numbered title and text resource pattern.
        item {
            AttentionSection(
                title = stringResource(
                    R.string.account_inheriting_subscription_attention_section_1_title
                ),
                text = stringResource(
                    R.string.account_inheriting_subscription_attention_section_1_text
                )
            )
        }
        item {
            AttentionSection(
                title = stringResource(
                    R.string.account_inheriting_subscription_attention_section_2_title
                ),
                text = stringResource(
                    R.string.account_inheriting_subscription_attention_section_2_text
                )
            )
        }
        item {
            AttentionSection(
                title = stringResource(
                    R.string.account_inheriting_subscription_attention_section_3_title
                ),
                text = stringResource(
                    R.string.account_inheriting_subscription_attention_section_3_text
                )
            )
        }
        item {
            AttentionSection(
                title = stringResource(
                    R.string.account_inheriting_subscription_attention_section_4_title
                ),
                text = stringResource(
                    R.string.account_inheriting_subscription_attention_section_4_text
                )
            )
        }
        item {
            AttentionSection(
                title = stringResource(
                    R.string.account_inheriting_subscription_attention_section_5_title
                ),
                text = stringResource(
                    R.string.account_inheriting_subscription_attention_section_5_text
                )
            )
        }
    }
}

/**
 * Title above body with a fixed 16dp gap between them. The modifier applies only to the wrapping
 * Column.
 */
@Composable
private fun AttentionSection(title: String, text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.subtitle1)
        Spacer(Modifier.height(16.dp))
        Text(text = text, style = MaterialTheme.typography.body2)
    }
}
