package app.extensions

import app.catalog.EpisodeDetailModel
import app.catalog.SeriesEpisodesModel

/**
 * Keeps every field of another except episodes, which become this list followed by another's.
 */
operator fun SeriesEpisodesModel.plus(another: SeriesEpisodesModel): SeriesEpisodesModel {
    return another.copy(
        episodes = episodes + another.episodes
    )
}

fun SeriesEpisodesModel.itemCount(): Int {
    return episodes.size
}

fun SeriesEpisodesModel.itemAt(position: Int): EpisodeDetailModel {
    return episodes[position]
}

fun SeriesEpisodesModel.lastItemNumber(): Float {
    // The number of the last episode loaded, where the next page starts; zero when there are none.
    return (episodes.lastOrNull()?.number ?: 0f)
}
