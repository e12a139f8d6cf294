/*
 * Builds the recipient, subject and body strings for a contact mail from string resources.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import android.content.Context
import app.feedback2.FeedbackType
import app.view.StringIds

/**
 * The address comes from a single resource; the receiver is not consulted.
 */
fun FeedbackType.getEmailAddress(context: Context): String {
    return context.getString(StringIds.settings_contact_email_address)
}

fun FeedbackType.buildEmailBody(
    context: Context,
    device: String,
    osVersion: String,
    appVersion: String,
): String {
    // The resource is formatted with device, OS version and app version, in that order.
    return context.getString(
        StringIds.settings_contact_body,
        device,
        osVersion,
        appVersion,
    )
}

fun FeedbackType.getEmailSubject(context: Context): String {
    // The subject formats the app name first, then the reason's title.
    return context.getString(
        StringIds.settings_contact_subject,
        context.getString(StringIds.app_name),
        context.getString(titleRes),
    )
}
