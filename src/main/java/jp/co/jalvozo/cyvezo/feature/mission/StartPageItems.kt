package jp.co.jalvozo.cyvezo.feature.mission

import app.viewmodel.SeriesCredits
import com.torritor.cyvezo.domain.model.id.SeriesId

// The names the start page reads a ranked series by, over the fields StartPageQuery gives.

internal val SeriesCredits.id: SeriesId get() = databaseId

internal val SeriesCredits.description: String? get() = shortDescription

/** The series banner, a thumbnail URI template. */
internal val SeriesCredits.image: String? get() = thumbnailUriTemplate

/** The first episode's database id, as EpisodeId takes it. */
internal val SeriesCredits.FirstEpisode.id: String get() = databaseId

internal val SeriesCredits.FirstEpisode.image: String? get() = firstPageImageUrl

internal val SeriesCredits.FirstEpisode.IchioshiPageImage.middleUrl: String get() = src
