/*
 * Pairs a list of volumes with a flag for whether more exist.
 */
package app.catalog

data class VolumeHasMore(private val hasMore: Boolean, val volumes: List<VolumeModel>)
