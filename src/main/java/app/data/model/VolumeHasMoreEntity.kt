/*
 * Immutable result pairing a list of VolumeEntity records with a hasMore flag.
 */
package app.data.model

data class VolumeHasMoreEntity(
  val hasMore: Boolean,
  val volumes: List<VolumeEntity>,
)
