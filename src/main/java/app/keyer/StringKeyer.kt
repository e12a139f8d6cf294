/*
 * Keys any URI by its string form and never returns null.
 */
package app.keyer

import app.milatro.UriData
import request.Options

class StringKeyer : Keyer<UriData> {
    override fun key(data: UriData, options: Options): String {
        return data.toString()
    }
}
