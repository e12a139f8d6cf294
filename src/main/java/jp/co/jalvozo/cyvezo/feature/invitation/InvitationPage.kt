/*
 * Shows the friend-invite screen as a Scaffold with a top bar and a two-tab row, and swaps the
 * body between the invite content and the code input content. The selected tab is the only state
 * here. It is kept with rememberSaveable, and the incoming code is passed straight to the code
 * input tab.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.view.DaysTopAppBar

@Composable
internal fun InvitationPage(
    codeToAcceptOnInit: String?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Open the code input tab first when a code was handed in
    var selectedTab by rememberSaveable {
        // This initial value is computed only on first composition, so a later change of
        // codeToAcceptOnInit does not reselect the tab. Null and an empty string both open INVITE.
        mutableStateOf(
            if (!codeToAcceptOnInit.isNullOrEmpty()) InvitationTab.CODE_INPUT else InvitationTab.INVITE,
        )
    }

    // This is the safe drawing area merged with the display cutout. The top bar takes only its top
    // and horizontal sides, and the Scaffold content gets the whole set.
    val safeDrawingInsets =
        WindowInsets.safeDrawing
            .union(WindowInsets.displayCutout)

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                DaysTopAppBar(
                    title = "友達招待",
                    insets = safeDrawingInsets.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
                    onNavigationClick = onBack,
                )

                // The ordinal matches the tab position because the tabs are emitted from entries
                // in declaration order.
                TabRow(selectedTabIndex = selectedTab.ordinal) {
                    InvitationTab.entries.forEach { tab ->
                        Tab(
                            selected = selectedTab == tab,
                            onClick = {
                                selectedTab = tab
                            },
                            text = { Text(tab.label) },
                        )
                    }
                }
            }
        },
        contentWindowInsets =
            safeDrawingInsets,
    ) { contentPadding ->
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .padding(contentPadding)
                    .background(MaterialTheme.colorScheme.surface),
        ) {
            when (selectedTab) {
                InvitationTab.INVITE -> {
                    inviteTabContent()
                }
                InvitationTab.CODE_INPUT -> {
                    // The same initial code is passed each time this tab is shown, including after
                    // switching away and back.
                    CodeInputTabContent(codeToAcceptOnInit)
                }
            }
        }
    }
}
