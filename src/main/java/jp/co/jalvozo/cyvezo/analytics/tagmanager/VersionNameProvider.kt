/*
 * Supplies the app version string as a Tag Manager custom variable; @Keep preserves the class
 * through code shrinking.
 */
package jp.co.jalvozo.cyvezo.analytics.tagmanager

import androidx.annotation.Keep
import app.navigation3.AppLinks
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class VersionNameProvider : CustomVariableProvider {

    override fun getValue(map: MutableMap<String, Any>): String {
        return AppLinks.appVersion
    }
}
