package app.catalog

/**
 * hasMore is not exposed but still counts in equals and copy.
 */
data class VolumeHasMoreModel(private val hasMore: Boolean, val volumes: List<VolumeModel>)
