/*
 * Maps version-driven screen requests onto the agreement activity: update intents open it in
 * RE_AGREEMENT mode, release-notes intents open it in INITIAL mode, and each passes the given
 * version string through unchanged.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

import android.content.Context
import android.content.Intent
import app.upgrade.VersionIntentFactory

class AgreementVersionIntentFactory : VersionIntentFactory {
    override fun createUpdateIntent(context: Context, version: String): Intent =
        AgreementActivity.createIntent(
            context = context,
            mode = AgreementType.RE_AGREEMENT,
            version = version,
        )

    override fun createReleaseNotesIntent(context: Context, version: String): Intent =
        AgreementActivity.createIntent(
            context = context,
            mode = AgreementType.INITIAL,
            version = version,
        )
}
