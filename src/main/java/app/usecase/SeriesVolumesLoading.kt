package app.usecase

/*
 * The names the series/loading classes give the volume-loading steps: the same interfaces as
 * VolumeSingle (first page), VolumeLoader (next page) and VolumeObservable (all pages).
 */
typealias LoadSeriesVolumes = VolumeSingle
typealias LoadMoreSeriesVolumes = VolumeLoader
typealias SeriesVolumesLoader = VolumeObservable
