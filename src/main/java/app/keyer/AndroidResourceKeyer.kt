/*
 * Keys only android.resource URIs and returns null for any other scheme. The key includes the
 * current night mode, so one resource gets separate keys under light and dark configurations.
 */
package app.keyer

import app.milatro.UriData
import request.Options
import mimetype.ConfigUtils

class AndroidResourceKeyer : Keyer<UriData> {
    override fun key(data: UriData, options: Options): String? {
        if (data.scheme != "android.resource") {
            return null
        }
        val nightMode = ConfigUtils.nightMode(options.context.resources.configuration)
        return "${data}:${nightMode}"
    }
}
