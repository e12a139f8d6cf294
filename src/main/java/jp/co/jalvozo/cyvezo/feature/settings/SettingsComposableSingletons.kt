/*
 * Defines fixed composable content blocks as fields of a singleton, for reuse by the settings
 * feature. Most draw one decorative icon or image; one shows a localized text and one renders a
 * settings footer as lazy-list item content. None takes parameters, and the footer block is the
 * only one that reads outside data, fetching the app version each time it runs.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.AutoDelete
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material.icons.filled.SwitchAccount
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation3.AppLinks
import core.Strings
import app.view.Drawables

/**
 * Each val is initialized once, when the object is first accessed, so every reference returns the
 * same lambda instance. A composable that receives one therefore sees an unchanged parameter
 * across recompositions.
 */
internal object SettingsComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = 
    @Composable {

        // Icon tints its graphic with the current content color by default. A null content
        // description marks it as decorative, so any accessible label must come from neighbouring
        // content.
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = null,
        )

    }

    val `lambda-2`: @Composable () -> Unit = 
    @Composable {

        // Image applies no tint, so this drawable keeps its own colors whatever the surrounding
        // content color is.
        Image(
            painter = painterResource(Drawables.vectorIcLogoMatchBannerJ),
            contentDescription = null
        )

    }

    val `lambda-3`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
        )

    }

    val `lambda-4`: @Composable () -> Unit = 
    @Composable {

        // This Icon draws a drawable resource instead of a vector, but it is still tinted with the
        // content color, which replaces the drawable's own colors.
        Icon(
            painter = painterResource(Drawables.icInformationKoukoku),
            contentDescription = null
        )

    }

    val `lambda-5`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.Download,
            contentDescription = null,
        )

    }

    val `lambda-6`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.AutoDelete,
            contentDescription = null,
        )

    }

    val `lambda-7`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.History,
            contentDescription = null,
        )

    }

    val `lambda-8`: @Composable () -> Unit = 
    @Composable {

        // AutoMirrored icons flip horizontally in right-to-left layouts, so the book faces the
        // reading direction.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.MenuBook,
            contentDescription = null,
        )

    }

    val `lambda-9`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.Mail,
            contentDescription = null,
        )

    }

    val `lambda-10`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.SwitchAccount,
            contentDescription = null,
        )

    }

    val `lambda-11`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.QuestionAnswer,
            contentDescription = null,
        )

    }

    val `lambda-12`: @Composable () -> Unit = 
    @Composable {

        // Like MenuBook, this is an auto-mirrored icon and flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Assignment,
            contentDescription = null,
        )

    }

    val `lambda-14`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
        )

    }

    val `lambda-15`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.Analytics,
            contentDescription = null,
        )

    }

    val `lambda-16`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.Copyright,
            contentDescription = null,
        )

    }

    val `lambda-17`: @Composable () -> Unit = 
    @Composable {

        Icon(
            imageVector = Icons.Filled.CreditCard,
            contentDescription = null,
        )

    }

    /**
     * The LazyItemScope receiver means this block can only run as item content inside a lazy list,
     * unlike the plain no-receiver lambdas above.
     */
    val `lambda-18`: @Composable LazyItemScope.() -> Unit = 
    @Composable {
        // The version is read from AppLinks.holder each time the block composes, not when the
        // object initializes. fillMaxWidth stretches the footer across the item's width.
        settingsFooter(
            version = AppLinks.holder.appVersion,
            modifier = Modifier.fillMaxWidth()
        )
    }

    val `lambda-19`: @Composable () -> Unit = 
    @Composable {

        // stringResource resolves against the current configuration during composition, so the
        // text follows locale changes.
        Text(
            text = stringResource(Strings.chatEnquiry)
        )

    }

    val `lambda-20`: @Composable () -> Unit = 
    @Composable {

        // Image draws this drawable untinted, in its own colors, like the image in lambda-2.
        Image(
            painter = painterResource(Drawables.vectorIcShopSettingEmptyJ),
            contentDescription = null
        )

    }
}
