/*
 * Builds the settings screen in three layers. A view-model-bound entry point collects the settings
 * data, the current theme and a cache-cleared flag as Compose state, and turns view-model methods
 * into plain callbacks. A stateless overload wraps everything in a scaffold with a top bar and
 * passes the scaffold's inner padding down. The content function then fills a lazy list with
 * titled sections whose rows only invoke those callbacks. The cache-cleared flag drives a one-shot
 * snackbar that is dismissed through the view model once it has shown, and callers may append
 * extra list items just before the closing divider.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.*
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import app.view.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.graphql2.SettingsQuery
import app.view.DaysTopAppBar
import app.view.PointText
import app.view.StringIds
import app.view.UiState
import account2.MembershipTier
import app.navigation3.AppStringIds
import app.common.strings.ThemeMode

/**
 * Stateful entry point that wires the view model into the stateless overload below; the optional
 * builder is forwarded untouched so callers can extend the list without knowing about the view
 * model.
 */
@Composable
fun Settings(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    additionItemBuilder: (LazyListScope.() -> Unit)? = null,
) {
    // Each collectAsState recomposes this function whenever its flow emits, so new settings data
    // or a theme change redraws the screen without any explicit refresh call.
    val uiState by viewModel.getSettings().collectAsState()
    val currentTheme by viewModel.getTheme().collectAsState()
    val resources = LocalResources.current

    val scaffoldState = rememberScaffoldState()

    // Holds the view model's cache-cleared flag despite its name; the effect below is keyed on
    // this value, so it restarts every time the flag changes.
    val showError by viewModel.getCacheCleared().collectAsState()
    // When the key turns true, the snackbar is shown. showSnackbar suspends until the snackbar is
    // dismissed or times out, so the steps after it run only once the message has left the screen.
    // A change back to false also restarts the effect but does nothing.
    LaunchedEffect(showError) {
        if (showError) {
            scaffoldState.snackbarHostState.showSnackbar(
                resources.getString(SettingsStringIds.cacheClearedMessage)
            )
            // Runs only after the snackbar finishes. Because the effect key changes only when the
            // flag changes, another snackbar can appear only after the flag has gone back to
            // false.
            viewModel.dismissCacheCleared()
        }
    }

    // Article links resolve their title string here with the current resources, so the view model
    // receives plain text plus the link rather than a resource id.
    Settings(
        scaffoldState = scaffoldState,
        uiState = uiState,
        onBack = onBack,
        onClickAccount = viewModel::openAccount,
        onClickPurchasePoint = viewModel::openPurchasePoint,
        onClickInformation = viewModel::openInformation,
        onClickDownloadSettings = viewModel::openDownloadSettings,
        onClickClearCache = viewModel::clearCache,
        onClickPurchasePointAndBonusHistory = viewModel::openPurchasePointAndBonusHistory,
        onClickPurchaseSeriesHistory = viewModel::openPurchaseSeriesHistory,
        onClickContact = viewModel::openContact,
        currentTheme = currentTheme,
        onThemeChange = viewModel::updateTheme,
        onClickAccountTransfer = viewModel::openAccountTransfer,
        onClickLicenses = viewModel::openLicenses,
        onClickLinkItem = {
            viewModel.openArticle(it.articleLink, resources.getString(it.titleRes))
        },
        additionItemBuilder = additionItemBuilder,
    )
}

/**
 * Stateless overload that takes all state and callbacks as parameters, so it can be driven without
 * a view model. It owns only layout concerns: insets, the top bar and turning scaffold padding
 * into list padding.
 */
@Composable
fun Settings(
    scaffoldState: ScaffoldState,
    uiState: UiState<SettingsQuery.Data2>,
    onBack: () -> Unit,
    onClickAccount: () -> Unit,
    onClickPurchasePoint: () -> Unit,
    onClickInformation: () -> Unit,
    onClickDownloadSettings: () -> Unit,
    onClickClearCache: () -> Unit,
    onClickPurchasePointAndBonusHistory: () -> Unit,
    onClickPurchaseSeriesHistory: () -> Unit,
    onClickContact: () -> Unit,
    onClickAccountTransfer: () -> Unit,
    onClickLicenses: () -> Unit,
    onClickLinkItem: (SettingsLink) -> Unit,
    currentTheme: ThemeMode,
    onThemeChange: (ThemeMode) -> Unit,
    additionItemBuilder: (LazyListScope.() -> Unit)? = null,
) {
    // Status and navigation bar insets are merged into one set. The top bar takes only the top and
    // horizontal sides, so it pads itself below the status bar, and the scaffold subtracts the
    // rest from the content padding.
    val mergedInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars)

    // The scaffold's content lambda receives padding that already includes the top bar and the
    // merged insets. It is rebuilt side by side, with start and end resolved for the current
    // layout direction, and passed as the list's contentPadding rather than as a modifier. That
    // way rows scroll beneath the system bars instead of the list being clipped.
    Scaffold(
        contentWindowInsets = mergedInsets,
        scaffoldState = scaffoldState,
        topBar = {
            DaysTopAppBar(
                title = stringResource(AppStringIds.settings),
                insets = mergedInsets.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
                onNavigationClick = onBack,
            )
        }
    ) { padding ->
        SettingsContent(
            data = uiState.data,
            onClickAccount = onClickAccount,
            onClickPurchasePoint = onClickPurchasePoint,
            onClickInformation = onClickInformation,
            onClickDownloadSettings = onClickDownloadSettings,
            onClickClearCache = onClickClearCache,
            onClickPurchasePointAndBonusHistory = onClickPurchasePointAndBonusHistory,
            onClickPurchaseSeriesHistory = onClickPurchaseSeriesHistory,
            onClickContact = onClickContact,
            onClickAccountTransfer = onClickAccountTransfer,
            onClickLicenses = onClickLicenses,
            onClickLinkItem = onClickLinkItem,
            currentTheme = currentTheme,
            onThemeChange = onThemeChange,
            modifier = Modifier,
            additionItemBuilder = additionItemBuilder,
            contentPadding = PaddingValues(
                start = padding.calculateStartPadding(LocalLayoutDirection.current),
                top = padding.calculateTopPadding(),
                end = padding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = padding.calculateBottomPadding(),
            )
        )
    }
}

/**
 * Renders every section even when data is null, as it is while loading. Rows that depend on
 * account data then show an empty subtitle, or none at all for points, instead of being hidden.
 */
@Composable
fun SettingsContent(
    data: SettingsQuery.Data2?,
    onClickAccount: () -> Unit,
    onClickPurchasePoint: () -> Unit,
    onClickInformation: () -> Unit,
    onClickDownloadSettings: () -> Unit,
    onClickClearCache: () -> Unit,
    onClickPurchasePointAndBonusHistory: () -> Unit,
    onClickPurchaseSeriesHistory: () -> Unit,
    onClickContact: () -> Unit,
    onClickAccountTransfer: () -> Unit,
    onClickLicenses: () -> Unit,
    onClickLinkItem: (SettingsLink) -> Unit,
    currentTheme: ThemeMode,
    onThemeChange: (ThemeMode) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    additionItemBuilder: (LazyListScope.() -> Unit)? = null,
) {
    // Section headers are built inside the LazyColumn builder, which is not a composable scope, so
    // stringResource cannot be used there. Plain strings from resources are passed instead, while
    // the composable item bodies still use stringResource.
    val resources = LocalResources.current

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding,
    ) {
        // Each settingsSection call receives a header string and a block that adds that section's
        // items, so the sections appear in the order of these calls.
        settingsSection(resources.getString(StringIds.account)) {
            item {
                SettingsItem(
                    title = stringResource(StringIds.account),
                    subtitle = (if (data?.userAccount == null) {
                        null
                    } else {
                        data.userAccount?.premiumPlan?.title
                            ?: stringResource(
                                (if (data.userAccount?.isLoggedIn ?: false) {
                                    MembershipTier.NORMAL
                                } else {
                                    MembershipTier.GUEST
                                }).labelRes
                            )
                    }).orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Person, contentDescription = null) },
                    onClick = onClickAccount,
                )
            }
        }

        settingsSection(resources.getString(StringIds.purchasePoint)) {
            item {
                // A null point total, whether from missing data or a missing wallet, leaves the
                // subtitle slot empty instead of showing zero.
                PurchasePointSettingsItem(
                    pointCount = data?.userAccount?.pointWallet?.total,
                    onClick = onClickPurchasePoint,
                )
            }
            // The subtitle is the account's event ticket count followed by a fixed suffix, or an
            // empty string when there is no account. No onClick is passed to this row.
            item {
                SettingsItem(
                    title = stringResource(StringIds.eventTicket),
                    subtitle = data?.userAccount?.let {
                        "${it.eventTicketCount}枚"
                    }.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.ConfirmationNumber, contentDescription = null) },
                )
            }
        }

        settingsSection(resources.getString(StringIds.information)) {
            item {
                SettingsItem(
                    title = stringResource(StringIds.information),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Info, contentDescription = null) },
                    onClick = onClickInformation,
                )
            }
        }

        // The dropdown offers ThemeMode.availableEntries. Both the menu labels and the subtitle
        // come from titleRes, so the subtitle always matches the label of the selected entry.
        // Choosing an entry only reports it through onThemeChange, and the new selection arrives
        // back as currentTheme.
        settingsSection(resources.getString(AppStringIds.settings)) {
            item {
                SelectableDropdownMenuSettingsItem(
                    title = stringResource(AppStringIds.theme),
                    items = ThemeMode.availableEntries,
                    selected = currentTheme,
                    labelProducer = { resources.getString(it.titleRes) },
                    onValueChange = { onThemeChange(it) },
                    subtitle = stringResource(currentTheme.titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Palette, contentDescription = null) }
                )
            }
        }

        settingsSection(resources.getString(StringIds.download)) {
            item {
                SettingsItem(
                    title = stringResource(AppStringIds.downloadSettings),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Download, contentDescription = null) },
                    onClick = onClickDownloadSettings,
                )
            }
            // Tapping this row only calls the callback. The visible confirmation comes back
            // through the cache-cleared flag that the stateful overload turns into a snackbar.
            item {
                SettingsItem(
                    title = stringResource(StringIds.clearCache),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = stringResource(StringIds.clearCacheDescription),
                    icon = { Icon(Icons.Outlined.AutoDelete, contentDescription = null) },
                    onClick = onClickClearCache,
                )
            }
        }

        settingsSection(resources.getString(StringIds.history)) {
            item {
                SettingsItem(
                    title = stringResource(StringIds.purchasePointAndBonusHistory),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.History, contentDescription = null) },
                    onClick = onClickPurchasePointAndBonusHistory,
                )
            }
            item {
                SettingsItem(
                    title = stringResource(StringIds.purchaseSeriesHistory),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.MenuBook, contentDescription = null) },
                    onClick = onClickPurchaseSeriesHistory,
                )
            }
        }

        settingsSection(resources.getString(StringIds.support)) {
            item {
                SettingsItem(
                    title = stringResource(StringIds.contact),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Mail, contentDescription = null) },
                    onClick = onClickContact,
                )
            }

            item {
                SettingsItem(
                    title = stringResource(StringIds.accountTransfer),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.SwitchAccount, contentDescription = null) },
                    onClick = onClickAccountTransfer,
                )
            }

            // Rows for external documents do not take their own callbacks. They pass a
            // SettingsLink value to onClickLinkItem, and the stateful overload resolves that
            // value's link and title.
            item {
                SettingsItem(
                    title = stringResource(StringIds.faq),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.QuestionAnswer, contentDescription = null) },
                    onClick = {
                        onClickLinkItem(SettingsLink.FAQ)
                    },
                )
            }
        }

        settingsSection(resources.getString(StringIds.about)) {
            item {
                SettingsItem(
                    title = stringResource(StringIds.termsOfUse),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Lock, contentDescription = null) },
                    onClick = {
                        onClickLinkItem(SettingsLink.TermsOfUse)
                    },
                )
            }

            item {
                SettingsItem(
                    title = stringResource(StringIds.privacyPolicy),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.CreditCard, contentDescription = null) },
                    onClick = {
                        onClickLinkItem(SettingsLink.PrivacyPolicy)
                    },
                )
            }

            item {
                SettingsItem(
                    title = stringResource(StringIds.externalTransmissionRules),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Analytics, contentDescription = null) },
                    onClick = {
                        onClickLinkItem(SettingsLink.ExternalTransmissionRules)
                    },
                )
            }

            item {
                SettingsItem(
                    title = stringResource(AppStringIds.licenses),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Copyright, contentDescription = null) },
                    onClick = onClickLicenses,
                )
            }

            item {
                SettingsItem(
                    title = stringResource(StringIds.sctLawNotation),
                    modifier = Modifier.fillMaxWidth(),
                    icon = { Icon(Icons.Outlined.Gavel, contentDescription = null) },
                    onClick = {
                        onClickLinkItem(SettingsLink.SctLawNotation)
                    },
                )
            }
        }

        // Items added by the caller go after every fixed section and before the final divider. A
        // null builder adds nothing.
        additionItemBuilder?.invoke(this)

        // The list always ends with a divider that has 24dp of space above it, placed after any
        // caller-added items.
        item {
            Divider(
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }
}

/**
 * Builds its row with SettingsItemLayout directly because the subtitle here is a composable slot
 * holding PointText, not a string. The slot stays empty when pointCount is null.
 */
@Composable
private fun PurchasePointSettingsItem(
    pointCount: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsItemLayout(
        modifier = modifier.fillMaxWidth(),
        title = {
            Text(text = stringResource(StringIds.purchasePoint))
        },
        icon = { Icon(Icons.Outlined.Paid, contentDescription = null) },
        subtitle = {
            pointCount?.let {
                // Runs only for a non-null count, so a count of zero is still shown while a
                // missing wallet shows nothing.
                PointText(points = it)
            }
        },
        onClick = onClick,
    )
}

/**
 * Maps each theme to its display string. Because this when has no else branch, adding a ThemeMode
 * entry makes this code fail to compile until the new entry is mapped here.
 */
private val ThemeMode.titleRes: Int
    get() = when (this) {
        ThemeMode.Light -> AppStringIds.themeLight
        ThemeMode.Dark -> AppStringIds.themeDark
        ThemeMode.FollowSystem -> AppStringIds.themeFollowSystem
    }
