/*
 * Parcelable book id contract; asMagazineId yields null for any implementation other than
 * MagazineId.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcelable
import app.viewer2.ContentType

interface BookId : Parcelable {
    val code: String
    val kind: ContentType

    fun asMagazineId(): MagazineId? = this as? MagazineId
}
