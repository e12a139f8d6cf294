/*
 * Builds Intents from a Context and a version string, one for the update prompt screen and one for
 * the release notes website.
 */
package app.upgrade

import android.content.Context
import android.content.Intent

interface VersionIntentFactory {
    /**
     * アプリのアップデートの促進画面を開く Intent を生成します。
     */
    fun createUpdateIntent(
        context: Context,
        version: String,
    ): Intent

    /**
     * アプリのリリースノートのwebsiteを開く Intent を生成します。
     */
    fun createReleaseNotesIntent(
        context: Context,
        version: String,
    ): Intent
}
