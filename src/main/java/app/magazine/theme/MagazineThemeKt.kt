/*
 * Maps each PublisherMagazine value to its theming resources: logo drawable, primary color and the
 * color drawn on it, the updated-background color and the color drawn on it, the updated-at format
 * string, and an optional accent tint. Five mappings are `when` expressions with no else, so
 * adding an enum entry stops compilation until each gets a branch. updatedAtFormat,
 * accentColorStateList and logoResIdForTheme fall back to defaults instead. The lookups share no
 * state. Only accentColorStateList reads the Context theme, and logoResIdForTheme delegates to
 * logoResId for cases it does not special-case.
 */
package app.magazine.theme

import android.content.Context
import android.content.res.ColorStateList

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.view.R

import app.publisher.PublisherMagazine

import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * Returns the light-theme logo; logoResIdForTheme falls back to this for every magazine and theme
 * combination it does not special-case.
 */
@DrawableRes
fun PublisherMagazine.logoResId() = when (this) {
    PublisherMagazine.YoungMagazine -> R.drawable.logo_young_magazine
    PublisherMagazine.Morning -> R.drawable.logo_morning
    PublisherMagazine.Afternoon -> R.drawable.logo_afternoon
    PublisherMagazine.Kiss -> R.drawable.logo_kiss
    PublisherMagazine.BeLove -> R.drawable.logo_belove
    PublisherMagazine.Hatsukiss -> R.drawable.logo_hatsukiss
    PublisherMagazine.ComicTint -> R.drawable.logo_comic_tint
    PublisherMagazine.MonthlyYoungMagazine -> R.drawable.logo_young_magazine_monthly
    PublisherMagazine.MorningTwo -> R.drawable.logo_morning_two
    PublisherMagazine.MorningTwoWeb -> R.drawable.logo_sf_morning_two
    PublisherMagazine.GoodAfternoon -> R.drawable.logo_good_afternoon
    PublisherMagazine.Nakasyoshi -> R.drawable.logo_nakasyoshi
    PublisherMagazine.BessatsuFriend -> R.drawable.logo_bessatsu_friend
    PublisherMagazine.Dessert -> R.drawable.logo_dessert
    PublisherMagazine.ShonenSirius -> R.drawable.logo_shonen_sirius
    PublisherMagazine.GekkanShonenMagazine -> R.drawable.logo_shonen_magazine_monthly
    PublisherMagazine.ShonenMagazineEdge -> R.drawable.logo_shonen_magazine_edge
}

/**
 * Color for content drawn on primaryColorResId: black for every magazine except
 * MonthlyYoungMagazine, which gets white.
 */
@ColorRes
fun PublisherMagazine.onPrimaryColorResId() = when (this) {
    PublisherMagazine.YoungMagazine,
    PublisherMagazine.Morning,
    PublisherMagazine.Afternoon,
    PublisherMagazine.Kiss,
    PublisherMagazine.BeLove,
    PublisherMagazine.Hatsukiss,
    PublisherMagazine.ComicTint -> android.R.color.black
    PublisherMagazine.MonthlyYoungMagazine -> android.R.color.white
    PublisherMagazine.MorningTwo,
    PublisherMagazine.MorningTwoWeb,
    PublisherMagazine.GoodAfternoon,
    PublisherMagazine.Nakasyoshi,
    PublisherMagazine.BessatsuFriend,
    PublisherMagazine.Dessert,
    PublisherMagazine.ShonenSirius,
    PublisherMagazine.GekkanShonenMagazine,
    PublisherMagazine.ShonenMagazineEdge -> android.R.color.black
}

/**
 * Text color placed on updatedBackgroundColorResId, with each group the inverse of that function
 * (white on dark_gray5, or dark_gray5 on white), so regrouping one needs the matching change in
 * the other to keep contrast.
 */
@ColorRes
fun PublisherMagazine.onUpdatedBackgroundColorResId() = when (this) {
    PublisherMagazine.YoungMagazine,
    PublisherMagazine.Morning,
    PublisherMagazine.Afternoon,
    PublisherMagazine.Kiss,
    PublisherMagazine.BeLove,
    PublisherMagazine.Hatsukiss -> android.R.color.white
    PublisherMagazine.ComicTint,
    PublisherMagazine.MonthlyYoungMagazine -> R.color.dark_gray5
    PublisherMagazine.MorningTwo,
    PublisherMagazine.MorningTwoWeb,
    PublisherMagazine.GoodAfternoon,
    PublisherMagazine.Nakasyoshi,
    PublisherMagazine.BessatsuFriend,
    PublisherMagazine.Dessert,
    PublisherMagazine.ShonenSirius,
    PublisherMagazine.GekkanShonenMagazine,
    PublisherMagazine.ShonenMagazineEdge -> android.R.color.white
}

/**
 * Brand color per magazine, with one resource for each entry.
 */
@ColorRes
fun PublisherMagazine.primaryColorResId() = when (this) {
    PublisherMagazine.YoungMagazine -> R.color.ymCyan500
    PublisherMagazine.Morning -> R.color.morningBlue600
    PublisherMagazine.Afternoon -> R.color.afternoonYellow500
    PublisherMagazine.Kiss -> R.color.kissPink600
    PublisherMagazine.BeLove -> R.color.beloveRed500
    PublisherMagazine.Hatsukiss -> R.color.hatsukissOrange600
    PublisherMagazine.ComicTint -> R.color.comicTintPurple600
    PublisherMagazine.MonthlyYoungMagazine -> R.color.ymMonthlyGreen700
    PublisherMagazine.MorningTwo -> R.color.morningTwoLime
    PublisherMagazine.MorningTwoWeb -> R.color.sfTeal600
    PublisherMagazine.GoodAfternoon -> R.color.goodAfternoonPurple600
    PublisherMagazine.Nakasyoshi -> R.color.shoujoRed
    PublisherMagazine.BessatsuFriend -> R.color.bessatsuFriendGreen500
    PublisherMagazine.Dessert -> R.color.dessertBrown800
    PublisherMagazine.ShonenSirius -> R.color.shonenSiriusBlue600
    PublisherMagazine.GekkanShonenMagazine -> R.color.gekkanShonenMagazineRed
    PublisherMagazine.ShonenMagazineEdge -> R.color.shonenMagazineEdgeOrange800
}

/**
 * MorningTwoWeb has its own format string; every other magazine, including any entry added later,
 * gets the shared default through else.
 */
@StringRes
fun PublisherMagazine.updatedAtFormat() = when (this) {
    PublisherMagazine.MorningTwoWeb -> R.string.sf_updated_at_format
    else -> R.string.updated_at_format
}

/**
 * Background for the updated indicator: dark_gray5 for most magazines, white for ComicTint and
 * MonthlyYoungMagazine.
 */
@ColorRes
fun PublisherMagazine.updatedBackgroundColorResId() = when (this) {
    PublisherMagazine.YoungMagazine,
    PublisherMagazine.Morning,
    PublisherMagazine.Afternoon,
    PublisherMagazine.Kiss,
    PublisherMagazine.BeLove,
    PublisherMagazine.Hatsukiss -> R.color.dark_gray5
    PublisherMagazine.ComicTint,
    PublisherMagazine.MonthlyYoungMagazine -> android.R.color.white
    PublisherMagazine.MorningTwo,
    PublisherMagazine.MorningTwoWeb,
    PublisherMagazine.GoodAfternoon,
    PublisherMagazine.Nakasyoshi,
    PublisherMagazine.BessatsuFriend,
    PublisherMagazine.Dessert,
    PublisherMagazine.ShonenSirius,
    PublisherMagazine.GekkanShonenMagazine,
    PublisherMagazine.ShonenMagazineEdge -> R.color.dark_gray5
}

/**
 * Only Afternoon and ComicTint get a tint, a single-color list built from the theme's
 * colorOnSurface; other magazines return null. MaterialColors.getColor throws with the given
 * message when the context's theme does not define the attribute, so pass a themed context.
 */
fun PublisherMagazine.accentColorStateList(context: Context) = when (this) {
    PublisherMagazine.Afternoon,
    PublisherMagazine.ComicTint -> {
        ColorStateList.valueOf(
            MaterialColors.getColor(
                context,
                MaterialR.attr.colorOnSurface,
                "the attribute is not set in the current theme."
            )
        )
    }
    else -> null
}

/**
 * Swaps in a dark logo only for MorningTwo and MorningTwoWeb. For example, (Morning, true) matches
 * neither branch and returns logo_morning from logoResId, and so does (MorningTwo, false) with
 * logo_morning_two.
 */
fun PublisherMagazine.logoResIdForTheme(isDarkTheme: Boolean): Int {
    return when {
        this == PublisherMagazine.MorningTwo && isDarkTheme ->
            R.drawable.logo_morning_two_dark

        this == PublisherMagazine.MorningTwoWeb && isDarkTheme ->
            R.drawable.logo_sf_morning_two2
        else -> logoResId()
    }
}
