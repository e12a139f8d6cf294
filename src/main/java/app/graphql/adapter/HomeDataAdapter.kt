/*
 * Apollo adapters that read and write the free-serial home data: serialsDaily with its seven day
 * objects, and the magazine banner list. The day, episode and series fragments appear under
 * several generated classes. They are read once into private shared shapes (Day, FreeSerialEpisode
 * and SeriesFields) and then copied into the class of the place they came from. On the way out,
 * toJson copies values back into those shapes so that one adapter writes them all. Every fromJson
 * reads names with selectName until it returns -1, then checks required fields with missingField,
 * which throws. Dates, ids and series ids are custom scalars fetched from the CustomScalarAdapters
 * passed down through each call.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ImageBannerFileType
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.SortOrderAdapter
import app.graphql2.LatestEpisodesQuery
import app.graphql2.LatestEpisodesQuery.Data2.MagazineBanner
import app.graphql2.LatestEpisodesQuery.Data2.SerialsDaily
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Reads and writes the Data2 of the FreeSerial query (LatestEpisodesQuery): serialsDaily with its
 * seven days and the magazineBanners banner group. fromJson expects the reader to be inside the
 * object already; the nested adapters get their braces from .obj().
 */
object HomeDataAdapter : Adapter<LatestEpisodesQuery.Data2> {
  /**
   * Index 0 is serialsDaily and index 1 is magazineBanners. The when in fromJson depends on this
   * order.
   */
  private val RESPONSE_NAMES = listOf("serialsDaily", "magazineBanners")

  /**
   * Neither field is checked after the loop. An absent name leaves its value null, just as a JSON
   * null does through nullable().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestEpisodesQuery.Data2 {
    var serialsDaily: SerialsDaily? = null
    var magazineBanners: List<MagazineBanner>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() wraps obj(), so a JSON null comes back as null before any brace is read.
        // Otherwise SerialsDailyAdapter reads the seven days inside the opened object.
        0 -> serialsDaily = SerialsDailyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The order is nullable(list(obj())). A null array stays null, an empty array gives an
        // empty list, and each element is a banner object.
        1 -> magazineBanners = MagazineBannerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LatestEpisodesQuery.Data2(serialsDaily, magazineBanners)
  }

  /**
   * Writes both names every time, with null for an absent value. The braces around Data2 are left
   * to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestEpisodesQuery.Data2) {
    writer.name("serialsDaily")
    SerialsDailyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.serialsDaily)
    writer.name("magazineBanners")
    MagazineBannerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.magazineBanners)
  }

  /**
   * The fields of one UpdateOfTheDay (the LatestDayOfWeekEpisodes fragment), shared by the seven
   * day classes.
   */
  private class Day(
    val __typename: String,
    val name: String,
    val serialUpdatedDate: ZonedDateTime,
    val latestEpisodes: List<SerialsDaily.LatestEpisode>,
    val pastEpisodes: List<SerialsDaily.PastEpisode>,
    val publishedMagazines: List<SerialsDaily.PublishedMagazine>?,
  )

  /**
   * Reads one day object into Day. latestEpisodes and pastEpisodes share the same EpisodeAdapter;
   * only the mapping after each read decides which generated class the episodes become.
   */
  private object DayAdapter : Adapter<Day> {
    /**
     * These indexes drive the when below. publishedMagazines, at index 5, is the one name left
     * unchecked after the loop.
     */
    private val RESPONSE_NAMES = listOf("__typename", "name", "serialUpdatedDate", "latestEpisodes", "pastEpisodes", "publishedMagazines")

    /**
     * All six vars start null and are filled as their names appear. The loop ends when selectName
     * gives -1 at the day object's closing brace.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Day {
      var __typename: String? = null
      var name: String? = null
      var serialUpdatedDate: ZonedDateTime? = null
      var latestEpisodes: List<SerialsDaily.LatestEpisode>? = null
      var pastEpisodes: List<SerialsDaily.PastEpisode>? = null
      var publishedMagazines: List<SerialsDaily.PublishedMagazine>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> serialUpdatedDate = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
          // Each FreeSerialEpisode is copied into a LatestEpisode, and its SeriesFields becomes
          // LatestEpisode.Series through toLatest, so the list has the type SerialsDaily expects.
          3 -> latestEpisodes = EpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
              .map { SerialsDaily.LatestEpisode(it.__typename, it.databaseId, it.title, it.isNewOngoing, it.series.toLatest()) }
          // Same read as latestEpisodes, but each result is copied into PastEpisode and its series
          // goes through toPast.
          4 -> pastEpisodes = EpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
              .map { SerialsDaily.PastEpisode(it.__typename, it.databaseId, it.title, it.isNewOngoing, it.series.toPast()) }
          // A JSON null for publishedMagazines, or its absence, leaves it null. Otherwise each
          // element is read by PublishedMagazineAdapter inside obj().
          5 -> publishedMagazines = PublishedMagazineAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so after these five checks the vars are non-null and Day can be
      // built. publishedMagazines goes in as read.
      if (__typename == null) missingField(reader, "__typename")
      if (name == null) missingField(reader, "name")
      if (serialUpdatedDate == null) missingField(reader, "serialUpdatedDate")
      if (latestEpisodes == null) missingField(reader, "latestEpisodes")
      if (pastEpisodes == null) missingField(reader, "pastEpisodes")
      return Day(__typename, name, serialUpdatedDate, latestEpisodes, pastEpisodes, publishedMagazines)
    }

    /**
     * Writes the six names in RESPONSE_NAMES order. publishedMagazines is written as null when the
     * day has none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Day) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("serialUpdatedDate")
      customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.serialUpdatedDate)
      writer.name("latestEpisodes")
      // Each LatestEpisode is turned back into FreeSerialEpisode, with its series through
      // toFields, so the one EpisodeAdapter can write it.
      EpisodeAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.latestEpisodes.map { FreeSerialEpisode(it.__typename, it.databaseId, it.title, it.isNewOngoing, it.series.toFields()) })
      writer.name("pastEpisodes")
      // The past list takes the same path back as the latest one, using the PastEpisode.Series
      // overload of toFields.
      EpisodeAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.pastEpisodes.map { FreeSerialEpisode(it.__typename, it.databaseId, it.title, it.isNewOngoing, it.series.toFields()) })
      writer.name("publishedMagazines")
      PublishedMagazineAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.publishedMagazines)
    }
  }

  /**
   * Reads and writes the object that holds the seven day objects. Day is the shared shape and
   * DayAdapter does the per-day work.
   */
  internal object SerialsDailyAdapter : Adapter<SerialsDaily> {
    /**
     * The position in this list is also the slot in the days array and in toJson's list: friday 0,
     * monday 1, saturday 2, sunday 3, thursday 4, tuesday 5, wednesday 6.
     */
    private val RESPONSE_NAMES = listOf("friday", "monday", "saturday", "sunday", "thursday", "tuesday", "wednesday")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SerialsDaily {
      // One slot per day, filled by index as names arrive. If a day's name appears twice, the
      // later value overwrites the earlier one.
      val days = arrayOfNulls<Day>(RESPONSE_NAMES.size)
      while (true) {
        val index = reader.selectName(RESPONSE_NAMES)
        // selectName gives -1 when the object is done. The range test stops on that without a when
        // branch for each of the seven indexes.
        if (index !in RESPONSE_NAMES.indices) break
        // For example, a "sunday" key gives index 3, so its Day goes into days[3] and later
        // becomes SerialsDaily.Sunday.
        days[index] = DayAdapter.obj().fromJson(reader, customScalarAdapters)
      }
      // Any day still null throws here, with that day's name as the missing field. As a result,
      // requireNoNulls below never fails and only gives the array a non-null element type.
      RESPONSE_NAMES.forEachIndexed { index, name -> if (days[index] == null) missingField(reader, name) }
      // d[i] must stay aligned with RESPONSE_NAMES[i]. Reordering the names without changing these
      // indexes would put days into the wrong fields.
      return days.requireNoNulls().let { d ->
        SerialsDaily(
          friday = d[0].let { SerialsDaily.Friday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
          monday = d[1].let { SerialsDaily.Monday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
          saturday = d[2].let { SerialsDaily.Saturday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
          sunday = d[3].let { SerialsDaily.Sunday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
          thursday = d[4].let { SerialsDaily.Thursday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
          tuesday = d[5].let { SerialsDaily.Tuesday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
          wednesday = d[6].let { SerialsDaily.Wednesday(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        )
      }
    }

    /**
     * Copies each day class back into Day, in the same order as RESPONSE_NAMES, so days[index]
     * below pairs with its name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SerialsDaily) {
      val days = listOf(
        value.friday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        value.monday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        value.saturday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        value.sunday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        value.thursday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        value.tuesday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
        value.wednesday.let { Day(it.__typename, it.name, it.serialUpdatedDate, it.latestEpisodes, it.pastEpisodes, it.publishedMagazines) },
      )
      // The output order follows RESPONSE_NAMES, friday first and wednesday last, not the order of
      // the week. Each day's braces come from obj().
      RESPONSE_NAMES.forEachIndexed { index, name ->
        writer.name(name)
        DayAdapter.obj().toJson(writer, customScalarAdapters, days[index])
      }
    }
  }

  /**
   * The FreeSerialSeries fragment; each episode type wraps it in its own Series class.
   */
  private class SeriesFields(
    val __typename: String,
    val databaseId: SeriesId,
    val title: String,
    val shortDescription: String?,
    val supportsTicket: Boolean?,
    val likeCount: Int?,
    val thumbnailUriTemplate: String?,
    val subThumbnailHorizontalWithLogo: String?,
  ) {
    /**
     * toLatest, toPast and toFree copy the same eight values into the Series class that each
     * episode list needs.
     */
    fun toLatest() = SerialsDaily.LatestEpisode.Series(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)

    fun toPast() = SerialsDaily.PastEpisode.Series(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)

    fun toFree() = SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue.FreeEpisode.Series(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)
  }

  /**
   * These extension functions undo toLatest, toPast and toFree for the toJson paths. They are
   * private to HomeDataAdapter, so only these adapters can call them.
   */
  private fun SerialsDaily.LatestEpisode.Series.toFields() = SeriesFields(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)

  private fun SerialsDaily.PastEpisode.Series.toFields() = SeriesFields(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)

  private fun SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue.FreeEpisode.Series.toFields() = SeriesFields(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)

  /**
   * Reads the series object of any free-serial episode. Only __typename, databaseId and title are
   * required; the other five may be null or absent.
   */
  private object SeriesAdapter : Adapter<SeriesFields> {
    private val RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "shortDescription", "supportsTicket", "likeCount", "thumbnailUriTemplate", "subThumbnailHorizontalWithLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesFields {
      var __typename: String? = null
      var databaseId: SeriesId? = null
      var title: String? = null
      var shortDescription: String? = null
      var supportsTicket: Boolean? = null
      var likeCount: Int? = null
      var thumbnailUriTemplate: String? = null
      var subThumbnailHorizontalWithLogo: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // databaseId is decoded by the registry adapter for SeriesIdType, which yields a
          // SeriesId rather than a String.
          1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter returns null for a JSON null, and so does NullableIntAdapter on
          // the next line. supportsTicket and likeCount therefore stay null rather than turning
          // into false or 0.
          4 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> likeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the three required names are checked. The five optional ones reach SeriesFields as
      // read.
      if (__typename == null) missingField(reader, "__typename")
      if (databaseId == null) missingField(reader, "databaseId")
      if (title == null) missingField(reader, "title")
      return SeriesFields(__typename, databaseId, title, shortDescription, supportsTicket, likeCount, thumbnailUriTemplate, subThumbnailHorizontalWithLogo)
    }

    // Writes all eight names every time, with null written for any optional value that is absent.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("databaseId")
      customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("supportsTicket")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
      writer.name("likeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("thumbnailUriTemplate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
      writer.name("subThumbnailHorizontalWithLogo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
    }
  }

  /**
   * The FreeSerialEpisode fragment, before it is given the class of the list it belongs to.
   */
  private class FreeSerialEpisode(
    val __typename: String,
    val databaseId: String,
    val title: String,
    val isNewOngoing: Boolean,
    val series: SeriesFields,
  )

  /**
   * Reads every free-serial episode, whatever list it belongs to. The caller maps the result into
   * LatestEpisode, PastEpisode or FreeEpisode.
   */
  private object EpisodeAdapter : Adapter<FreeSerialEpisode> {
    private val RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "isNewOngoing", "series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FreeSerialEpisode {
      var __typename: String? = null
      var databaseId: String? = null
      var title: String? = null
      var isNewOngoing: Boolean? = null
      var series: SeriesFields? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isNewOngoing is read with the non-null BooleanAdapter and is checked below, so an
          // episode that lacks it throws.
          3 -> isNewOngoing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required. After these checks the vars are smart-cast to non-null for
      // FreeSerialEpisode.
      if (__typename == null) missingField(reader, "__typename")
      if (databaseId == null) missingField(reader, "databaseId")
      if (title == null) missingField(reader, "title")
      if (isNewOngoing == null) missingField(reader, "isNewOngoing")
      if (series == null) missingField(reader, "series")
      return FreeSerialEpisode(__typename, databaseId, title, isNewOngoing, series)
    }

    /**
     * Writes the same five names in RESPONSE_NAMES order. The series goes through SeriesAdapter
     * inside obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FreeSerialEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("databaseId")
      StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isNewOngoing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNewOngoing)
      writer.name("series")
      SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * The FreeSerialMagazine fragment: openAt, title and the magazine label with its latest free
   * back issue.
   */
  private object PublishedMagazineAdapter : Adapter<SerialsDaily.PublishedMagazine> {
    /**
     * Index 3, magazineLabel, is the only nested object. All four names are required and checked
     * after the loop.
     */
    private val RESPONSE_NAMES = listOf("__typename", "openAt", "title", "magazineLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SerialsDaily.PublishedMagazine {
      var __typename: String? = null
      var openAt: ZonedDateTime? = null
      var title: String? = null
      var magazineLabel: SerialsDaily.PublishedMagazine.MagazineLabel? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // openAt is a date-time scalar taken from the registry by DateTimeType, like
          // serialUpdatedDate in DayAdapter.
          1 -> openAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // magazineLabel is required, unlike its own latestFreeBackIssue, which
          // MagazineLabelAdapter reads as nullable.
          3 -> magazineLabel = MagazineLabelAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      if (openAt == null) missingField(reader, "openAt")
      if (title == null) missingField(reader, "title")
      if (magazineLabel == null) missingField(reader, "magazineLabel")
      return SerialsDaily.PublishedMagazine(__typename, openAt, title, magazineLabel)
    }

    /**
     * Mirrors fromJson: it writes the four names in order and opens the label object through
     * obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SerialsDaily.PublishedMagazine) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("openAt")
      customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.openAt)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("magazineLabel")
      MagazineLabelAdapter.obj().toJson(writer, customScalarAdapters, value.magazineLabel)
    }
  }

  /**
   * Reads the label under a published magazine: three required strings and an optional latest free
   * back issue.
   */
  private object MagazineLabelAdapter : Adapter<SerialsDaily.PublishedMagazine.MagazineLabel> {
    private val RESPONSE_NAMES = listOf("title", "databaseId", "publisherId", "latestFreeBackIssue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SerialsDaily.PublishedMagazine.MagazineLabel {
      var title: String? = null
      var databaseId: String? = null
      var publisherId: String? = null
      var latestFreeBackIssue: SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> publisherId = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null gives null without reading an object.
          // Absence also leaves the value null, since there is no check below.
          3 -> latestFreeBackIssue = LatestFreeBackIssueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (title == null) missingField(reader, "title")
      if (databaseId == null) missingField(reader, "databaseId")
      if (publisherId == null) missingField(reader, "publisherId")
      return SerialsDaily.PublishedMagazine.MagazineLabel(title, databaseId, publisherId, latestFreeBackIssue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SerialsDaily.PublishedMagazine.MagazineLabel) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("databaseId")
      StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
      writer.name("publisherId")
      StringAdapter.toJson(writer, customScalarAdapters, value.publisherId)
      writer.name("latestFreeBackIssue")
      LatestFreeBackIssueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestFreeBackIssue)
    }
  }

  /**
   * The back issue holds a single required list, freeEpisodes. An empty array is accepted and
   * gives an empty list.
   */
  private object LatestFreeBackIssueAdapter : Adapter<SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue> {
    private val RESPONSE_NAMES = listOf("freeEpisodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue {
      var freeEpisodes: List<SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue.FreeEpisode>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reuses the shared EpisodeAdapter and copies each result into FreeEpisode, with its
          // series converted by toFree.
          0 -> freeEpisodes = EpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters).map {
            SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue.FreeEpisode(it.__typename, it.databaseId, it.title, it.isNewOngoing, it.series.toFree())
          }
          else -> break
        }
      }
      if (freeEpisodes == null) missingField(reader, "freeEpisodes")
      return SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue(freeEpisodes)
    }

    /**
     * Mirrors fromJson. Each FreeEpisode goes back to FreeSerialEpisode through toFields before
     * the shared adapter writes it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SerialsDaily.PublishedMagazine.MagazineLabel.LatestFreeBackIssue) {
      writer.name("freeEpisodes")
      EpisodeAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.freeEpisodes.map { FreeSerialEpisode(it.__typename, it.databaseId, it.title, it.isNewOngoing, it.series.toFields()) })
    }
  }

  /**
   * The Banner fragment. The document selects destination twice with different inline fragments;
   * the response holds one destination object, whose class is picked from its __typename.
   */
  internal object MagazineBannerAdapter : Adapter<MagazineBanner> {
    /**
     * The order sets the when indexes. destination (6) and fileType (7) are the only values not
     * read by a string adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename", "databaseId", "alt", "imageUrl", "linkUrl", "groupName", "destination", "fileType")

    /**
     * Reads one banner. alt, linkUrl and destination may be null; the other five names are
     * required and checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineBanner {
      var __typename: String? = null
      var databaseId: String? = null
      var alt: String? = null
      var imageUrl: String? = null
      var linkUrl: String? = null
      var groupName: String? = null
      var destination: MagazineBanner.Destination? = null
      var fileType: ImageBannerFileType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // imageUrl is read with the non-null StringAdapter and is checked below. alt and
          // linkUrl, on either side of it, accept null.
          3 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> groupName = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null destination stays null. Otherwise DestinationAdapter, inside obj(),
          // chooses the destination class from its __typename.
          6 -> destination = DestinationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // fileType is required and is checked after the loop, so a banner without it throws.
          7 -> fileType = SortOrderAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      if (databaseId == null) missingField(reader, "databaseId")
      if (imageUrl == null) missingField(reader, "imageUrl")
      if (groupName == null) missingField(reader, "groupName")
      if (fileType == null) missingField(reader, "fileType")
      return MagazineBanner(__typename, databaseId, alt, imageUrl, linkUrl, groupName, destination, fileType)
    }

    /**
     * Writes all eight names in RESPONSE_NAMES order. destination is written as null or as an
     * object opened by obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MagazineBanner) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("databaseId")
      StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
      writer.name("alt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("linkUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
      writer.name("groupName")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
      writer.name("destination")
      DestinationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
      writer.name("fileType")
      SortOrderAdapter.toJson(writer, customScalarAdapters, value.fileType)
    }
  }

  /**
   * Reads a destination object whose fields depend on its __typename. These name lists are private
   * to this object and are shared with its nested candidate adapters.
   */
  private object DestinationAdapter : Adapter<MagazineBanner.Destination> {
    private val FEATURED_NAMES = listOf("__typename", "featuredSeriesCollection")
    private val RANDOM_NAMES = listOf("__typename", "candidates")
    private val CANDIDATE_NAMES = listOf("id", "databaseId", "title", "series")
    private val SERIES_NAMES = listOf("id", "databaseId", "title")
    private val COLLECTION_NAMES = listOf("id")

    /**
     * Branches on the typename into the featured-collection case, the random-episode case, or a
     * fallback that keeps only the typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineBanner.Destination {
      // This typename picks the branch. It is also stored in every result, so toJson can write it
      // back.
      val typename = reader.readTypename()
      return when (typename) {
        "ImageBannerDestinationFeaturedSeriesCollection" -> {
          var collection: MagazineBanner.ImageBannerDestinationFeaturedSeriesCollection.FeaturedSeriesCollection? = null
          while (true) {
            when (reader.selectName(FEATURED_NAMES)) {
              // A __typename met inside the loop is read and dropped, since typename already holds
              // it.
              0 -> StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> {
                // The collection object is opened and closed by hand here rather than through
                // obj(). endObject after the inner loop brings the reader back to the
                // destination's level before the outer loop asks for the next name.
                reader.beginObject()
                var id: Id? = null
                while (true) {
                  when (reader.selectName(COLLECTION_NAMES)) {
                    0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                reader.endObject()
                // Only id is selected from the collection, and it is required. missingField throws
                // if the object lacked it.
                if (id == null) missingField(reader, "id")
                collection = MagazineBanner.ImageBannerDestinationFeaturedSeriesCollection.FeaturedSeriesCollection(id)
              }
              else -> break
            }
          }
          // A featured-collection destination without featuredSeriesCollection throws here.
          if (collection == null) missingField(reader, "featuredSeriesCollection")
          MagazineBanner.ImageBannerDestinationFeaturedSeriesCollection(typename, collection)
        }
        "ImageBannerDestinationRandomEpisode" -> {
          var candidates: List<MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate>? = null
          while (true) {
            when (reader.selectName(RANDOM_NAMES)) {
              0 -> StringAdapter.fromJson(reader, customScalarAdapters)
              // candidates is a required list. Each element is opened by obj() and read by
              // CandidateAdapter.
              1 -> candidates = CandidateAdapter.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          if (candidates == null) missingField(reader, "candidates")
          MagazineBanner.ImageBannerDestinationRandomEpisode(typename, candidates)
        }
        else -> {
          // Any other typename: the loop reads and drops __typename values until selectName
          // returns something other than 0. The result keeps only the typename, in
          // OtherDestination.
          while (reader.selectName(listOf("__typename")) == 0) StringAdapter.fromJson(reader, customScalarAdapters)
          MagazineBanner.OtherDestination(typename)
        }
      }
    }

    /**
     * Branches on the value's class, not on __typename, and writes the names fromJson reads for
     * that class.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MagazineBanner.Destination) {
      when (value) {
        is MagazineBanner.ImageBannerDestinationFeaturedSeriesCollection -> {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("featuredSeriesCollection")
          // Braces written by hand, matching the beginObject and endObject that fromJson uses for
          // this object.
          writer.beginObject()
          writer.name("id")
          customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.featuredSeriesCollection.id)
          writer.endObject()
        }
        is MagazineBanner.ImageBannerDestinationRandomEpisode -> {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("candidates")
          CandidateAdapter.obj().list().toJson(writer, customScalarAdapters, value.candidates)
        }
        is MagazineBanner.OtherDestination -> {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }
    }

    /**
     * Reads with CANDIDATE_NAMES from the enclosing DestinationAdapter. All four fields are
     * required.
     */
    private object CandidateAdapter : Adapter<MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate {
        var id: Id? = null
        var databaseId: String? = null
        var title: String? = null
        var series: MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate.Series? = null
        while (true) {
          when (reader.selectName(CANDIDATE_NAMES)) {
            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
            // The candidate's series is read by CandidateSeriesAdapter inside obj(), which opens
            // and closes its braces.
            3 -> series = CandidateSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        if (id == null) missingField(reader, "id")
        if (databaseId == null) missingField(reader, "databaseId")
        if (title == null) missingField(reader, "title")
        if (series == null) missingField(reader, "series")
        return MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate(id, databaseId, title, series)
      }

      /**
       * Writes the four names in CANDIDATE_NAMES order, taking the id value from nodeId.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.nodeId)
        writer.name("databaseId")
        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("series")
        CandidateSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
      }
    }

    /**
     * The series of a candidate: a node id, a SeriesId scalar and a title. All three are required
     * and read with SERIES_NAMES.
     */
    private object CandidateSeriesAdapter : Adapter<MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate.Series> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate.Series {
        var id: Id? = null
        var databaseId: SeriesId? = null
        var title: String? = null
        while (true) {
          when (reader.selectName(SERIES_NAMES)) {
            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
            2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        if (id == null) missingField(reader, "id")
        if (databaseId == null) missingField(reader, "databaseId")
        if (title == null) missingField(reader, "title")
        return MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate.Series(id, databaseId, title)
      }

      /**
       * Writes id, databaseId and title, using the IdScalar and SeriesIdType registry adapters for
       * the two ids.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate.Series) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.nodeId)
        writer.name("databaseId")
        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
      }
    }
  }
}
