/*
 * Holds a volume's summary fields and is parcelable; four of its eight fields are private.
 */
package app.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VolumeModel(
    val id: String,
    private val isClosed: Boolean,
    val isNew: Boolean,
    private val number: Float,
    private val publishedAt: String,
    private val spine: SpineModel,
    val thumbnailUriTemplate: String?,
    val title: String
) : Parcelable
