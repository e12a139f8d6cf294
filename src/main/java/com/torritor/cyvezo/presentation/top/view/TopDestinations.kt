package com.torritor.cyvezo.presentation.top.view

import top.R

// Destination groups of nav_graph that decide TopActivity's chrome for each destination.

/** The bottom tabs: the bar shows and the action bar has no up arrow. */
val topLevelDestinationIds: Set<Int> = setOf(
    R.id.home_fragment,
    R.id.free_serial_fragment,
    R.id.premium_fragment,
    R.id.my_page_fragment,
)

/** Where the mission menu item shows (and its popup may stay up): the tabs. */
val missionMenuDestinationIds: Set<Int> = topLevelDestinationIds

/** Dialogs and sheets: they open over the current screen, whose layout stays as it is. */
val untouchedLayoutDestinationIds: Set<Int> = setOf(
    R.id.login_bonus_dialog_fragment,
    R.id.trial_follow_up_fragment,
    R.id.table_of_episodes_fragment,
    R.id.table_of_magazine_contents_fragment,
    R.id.table_of_volume_contents_fragment,
    R.id.drala_tec_enable_sheet_fragment,
)

/** Screens drawn edge to edge (viewer, the zoom into it, the first-run start page). */
val fullScreenDestinationIds: Set<Int> = setOf(
    R.id.viewer_fragment,
    R.id.immersive_transition_fragment,
    R.id.start_page_fragment,
)

/** Screens without the app bar: the full-screen ones. */
val hiddenAppBarDestinationIds: Set<Int> = fullScreenDestinationIds

/** Full-screen screens let their content show through the status bar. */
val transparentStatusBarDestinationIds: Set<Int> = fullScreenDestinationIds

/** The home tab's app bar joins its content without an outline. */
val noAppBarOutlineDestinationIds: Set<Int> = setOf(R.id.home_fragment)

/** Screens whose pager uses the app bar's tab strip (TabPagerViewModel.ViewPagerOwner): the premium start page's plans. */
val tabLayoutDestinationIds: Set<Int> = setOf(R.id.premium_start_fragment)

/** Prompts over home that TopActivity.awaitLifecycleResume waits out. */
val waitingDestinationIds: Set<Int> = setOf(
    R.id.login_bonus_dialog_fragment,
    R.id.trial_follow_up_fragment,
)
