/*
 * Viewer page that ties a page position to the episode, series and author ids. The companion
 * builds it from catalog models through FinishReadingPageFactory. The class round-trips through an
 * Android Parcel by writing two ints and then each id in its own parcel form.
 */
package viewer.page

import android.os.Parcel
import android.os.Parcelable
import app.catalog.EpisodeDetailModel
import app.catalog.SeriesDetailModel
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class FinishReadingPage(
    override val number: Int,
    override val contentNumber: Int,
    val episodeId: EpisodeId,
    val seriesId: SeriesId,
    val authorId: AuthorId
) :
    Page, Parcelable {
  /**
   * Field order must mirror writeToParcel: two ints, then the episode, series and author ids, each
   * decoded by its own CREATOR.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readInt(),
      EpisodeId.CREATOR.createFromParcel(parcel),
      SeriesId.CREATOR.createFromParcel(parcel),
      AuthorId.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(number)
    parcel.writeInt(contentNumber)
    episodeId.writeToParcel(parcel, flags)
    seriesId.writeToParcel(parcel, flags)
    authorId.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun withNumber(number: Int): Page {
    return copy(number = number)
  }

  companion object CREATOR : Parcelable.Creator<FinishReadingPage> {
    override fun createFromParcel(parcel: Parcel): FinishReadingPage {
      return FinishReadingPage(parcel)
    }

    override fun newArray(size: Int): Array<FinishReadingPage?> {
      return arrayOfNulls(size)
    }

    val FACTORY = FinishReadingPageFactory()

    /**
     * Shortcut that delegates to the one FACTORY instance held by the companion.
     */
    fun create(
        number: Int, contentNumber: Int, episode: EpisodeDetailModel,
        series: SeriesDetailModel, author: AuthorModel
    ): FinishReadingPage = FACTORY.create(number, contentNumber, episode, series, author)
  }

  class FinishReadingPageFactory {
    fun create(
        number: Int, contentNumber: Int, episode: EpisodeDetailModel,
        series: SeriesDetailModel, author: AuthorModel
    ): FinishReadingPage {
      // Only the ids are kept from the models: the episode's through episodeIdValue, and the
      // series and author through their conversion calls.
      return FinishReadingPage(
          number, contentNumber, episode.episodeIdValue,
          series.toSeriesId(), author.toAuthorId()
      )
    }
  }
}
