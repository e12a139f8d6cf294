/*
 * Image request that holds only a uri, with no decryption data.
 */
package app.image

import android.net.Uri

class PlainUriRequest(val uri: Uri) : ContentRequest()
