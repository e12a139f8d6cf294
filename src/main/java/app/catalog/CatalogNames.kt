package app.catalog

/*
 * The names the callers use for the REST catalogue models (series/{id}/volumes, volume/{id}): the same classes under their response-model names.
 */
typealias SeriesVolumesModel = ResponseSeriesVolumesModel
typealias VolumeInfo = ListedVolumeInfo
typealias VolumeDetail = VolumeDetailModel
typealias Volume = VolumeModel
