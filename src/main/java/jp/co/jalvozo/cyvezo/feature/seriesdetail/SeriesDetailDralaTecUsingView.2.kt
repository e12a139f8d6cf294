package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.view.IconResources

// Icon content for the unlimited charge ticket view
private val iconLambda = @Composable {
    // The description comes from a string resource, so accessibility services announce the ticket
    // icon.
    Icon(
        painter = painterResource(IconResources.ticketIcon),
        contentDescription = stringResource(SeriesDetailStrings.ticketIconDescription),
    )
}
