/*
 * Maps each AdPage.AdUnitKey to string-resource identifiers used by AdPageFragment: the primary
 * one names the MAX ad unit, the secondary one the Amazon slot.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import viewer.page.AdPage
import android.content.Context
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerThemeIds

fun AdPage.AdUnitKey.getPrimaryLabel(context: Context): String {
    // With no else branch, adding an AdUnitKey value stops compilation until both functions map
    // it.
    return when (this) {
        AdPage.AdUnitKey.KEY_1 -> {
            context.getString(ViewerThemeIds.maxAdUnitIdFirstKey)
        }

        AdPage.AdUnitKey.KEY_2 -> {
            context.getString(ViewerThemeIds.maxAdUnitIdSecondKey)
        }
    }
}

fun AdPage.AdUnitKey.getSecondaryLabel(context: Context): String {
    return when (this) {
        AdPage.AdUnitKey.KEY_1 -> {
            context.getString(ViewerThemeIds.amazonSlotIdFirstKey)
        }

        AdPage.AdUnitKey.KEY_2 -> {
            context.getString(ViewerThemeIds.amazonSlotIdSecondKey)
        }
    }
}
