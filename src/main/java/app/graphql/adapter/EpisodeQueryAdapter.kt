/*
 * Converts the episode viewer query's response between JSON and its Kotlin model, using one nested
 * adapter object per selection level: QueryData, then Episode, then Series, then the free, paid
 * and serial-info children. Each fromJson loop asks the reader which known name comes next, stores
 * the value in a local, and builds the model once the loop exits. Each toJson writes the same
 * names in list order. Parents reach children through obj(false), which opens and closes the
 * nested JSON object, and through nullable() where the value may be null. Required fields are
 * checked after the loop, so a missing one fails the whole read.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.LoadEpisodeViewerQuery
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter2.SerialStatusAdapter
/**
 * Adapter for LoadEpisodeViewerQuery.QueryData
 */
object EpisodeQueryAdapter : Adapter<LoadEpisodeViewerQuery.QueryData> {
  /**
   * List of response names of the surrounding object
   */
  private val RESPONSE_NAMES = listOf("episode")

  /**
   * Returns QueryData with episode null when the key is absent or its JSON value is null. This
   * level has no missingField check, so an empty object {} still yields a valid result.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoadEpisodeViewerQuery.QueryData {
    var episode: LoadEpisodeViewerQuery.QueryData.Episode? = null

    while (true) {
      // selectName returns an index into RESPONSE_NAMES, so case 0 means "episode". Any other
      // index falls to else and ends the loop, which is how reading stops at the end of the
      // object.
      when (reader.selectName(RESPONSE_NAMES)) {
        // b uses the same EpisodeAdapter.obj(false).nullable() chain, so reading and writing stay
        // symmetric.
        0 ->
          episode = EpisodeAdapter.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
        else -> break
      }
    }

    return LoadEpisodeViewerQuery.QueryData(
        episode = episode
    )
  }

  /**
   * This writes only the name and value, with no beginObject here. For nested levels the parent's
   * obj() wrapper supplies the braces. A null episode is written as JSON null by nullable() rather
   * than being omitted.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoadEpisodeViewerQuery.QueryData,
  ) {
    writer.name("episode")
    EpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.episode)
  }

  /**
   * Adapter for LoadEpisodeViewerQuery.QueryData.Episode
   */
  private object EpisodeAdapter : Adapter<LoadEpisodeViewerQuery.QueryData.Episode> {
    /**
     * List of response names of the surrounding object
     */
    private val RESPONSE_NAMES = listOf("id", "databaseId", "series")

    /**
     * All three fields are required. Each is collected in a nullable local and checked after the
     * loop, so the keys may arrive in any order but none may be absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadEpisodeViewerQuery.QueryData.Episode {
      var id: Id? = null
      var databaseId: String? = null
      var series: LoadEpisodeViewerQuery.QueryData.Episode.Series? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Id is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // IdScalar.type instead of being a fixed built-in adapter. The same lookup is repeated
          // in toJson and in the free and paid episode adapters.
          0 ->
            id =
                (customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)).fromJson(reader,
                    customScalarAdapters)
          1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
          // series goes through obj(false) but not nullable(), which matches the non-null series
          // property checked below.
          2 -> series = SeriesAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, which is why the !! conversions below never see null. The checks run
      // in this order, so if both id and series are absent, the error names id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (databaseId == null) {
        missingField(reader, "databaseId")
      }
      if (series == null) {
        missingField(reader, "series")
      }
      return LoadEpisodeViewerQuery.QueryData.Episode(
          id = id!!,
          databaseId = databaseId!!,
          series = series!!
      )
    }

    /**
     * Writes id, databaseId and series in the order of RESPONSE_NAMES. fromJson accepts them in
     * any order, so the order matters only for the shape of the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadEpisodeViewerQuery.QueryData.Episode,
    ) {
      writer.name("id")
      (customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("databaseId")
      StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
      writer.name("series")
      SeriesAdapter.obj(false).toJson(writer, customScalarAdapters, value.series)
    }

    /**
     * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series
     */
    private object SeriesAdapter : Adapter<LoadEpisodeViewerQuery.QueryData.Episode.Series> {
      /**
       * List of response names of the surrounding object
       */
      private val RESPONSE_NAMES = listOf("latestPaidEpisode", "latestFreeEpisode", "serialInfo")

      /**
       * Unlike Episode, every field here is optional and none has a missingField check. A series
       * object with no keys therefore produces a Series whose three properties are all null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          LoadEpisodeViewerQuery.QueryData.Episode.Series {
        var latestPaidEpisode: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode? = null
        var latestFreeEpisode: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode? = null
        var serialInfo: LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 ->
              latestPaidEpisode = PaidEpisodeAdapter.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
            1 ->
              latestFreeEpisode = FreeEpisodeAdapter.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
            // SerialInfoAdapter goes through the same ....obj().nullable() chain as the episode
            // adapters, so serialInfo may be null.
            2 ->
              serialInfo = SerialInfoAdapter.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
            else -> break
          }
        }

        return LoadEpisodeViewerQuery.QueryData.Episode.Series(
            latestPaidEpisode = latestPaidEpisode,
            latestFreeEpisode = latestFreeEpisode,
            serialInfo = serialInfo
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoadEpisodeViewerQuery.QueryData.Episode.Series,
      ) {
        // All three names are always written, with JSON null for absent values. Reading them back
        // gives the same result as if the keys were missing.
        writer.name("latestPaidEpisode")
        PaidEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
            value.latestPaidEpisode)
        writer.name("latestFreeEpisode")
        FreeEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
            value.latestFreeEpisode)
        writer.name("serialInfo")
        SerialInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
            value.serialInfo)
      }

      /**
       * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode
       */
      private object FreeEpisodeAdapter :
          Adapter<LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode> {
        /**
         * List of response names of the surrounding object
         */
        private val RESPONSE_NAMES = listOf("id", "databaseId")

        /**
         * Has the same rules as PaidEpisodeAdapter: id and databaseId are both required, and the
         * two adapters differ only in the model type they build.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode {
          var id: Id? = null
          var databaseId: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 ->
                id =
                    (customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)).fromJson(reader,
                        customScalarAdapters)
              1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Example: an object carrying only id passes this check and then throws at the
          // databaseId check.
          if (id == null) {
            missingField(reader, "id")
          }
          if (databaseId == null) {
            missingField(reader, "databaseId")
          }
          return LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode(
              id = id!!,
              databaseId = databaseId!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode,
        ) {
          writer.name("id")
          (customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)).toJson(writer, customScalarAdapters,
              value.id)
          writer.name("databaseId")
          StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
        }
      }

      /**
       * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode
       */
      private object PaidEpisodeAdapter :
          Adapter<LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode> {
        /**
         * List of response names of the surrounding object
         */
        private val RESPONSE_NAMES = listOf("id", "databaseId")

        /**
         * Uses identical RESPONSE_NAMES to FreeEpisodeAdapter, so the mapping of 0 to id and 1 to
         * databaseId holds in both.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode {
          var id: Id? = null
          var databaseId: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 ->
                id =
                    (customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)).fromJson(reader,
                        customScalarAdapters)
              1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          if (id == null) {
            missingField(reader, "id")
          }
          if (databaseId == null) {
            missingField(reader, "databaseId")
          }
          return LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode(
              id = id!!,
              databaseId = databaseId!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode,
        ) {
          writer.name("id")
          (customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)).toJson(writer, customScalarAdapters,
              value.id)
          writer.name("databaseId")
          StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
        }
      }

      /**
       * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo
       */
      private object SerialInfoAdapter :
          Adapter<LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo> {
        /**
         * List of response names of the surrounding object
         */
        private val RESPONSE_NAMES = listOf("status")

        /**
         * status is the only field and it is optional. A missing key and an explicit JSON null
         * both leave it null, and no missingField check follows.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo {
          var status: SerialStatus? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // SerialStatusAdapter is passed to IntAdapter without r1.b_2.d, unlike the object adapters
              // in this file.
              0 ->
                status = SerialStatusAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
              else -> break
            }
          }

          return LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo(
              status = status
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo,
        ) {
          writer.name("status")
          // This is the same SerialStatusAdapter.nullable() chain used when reading, keeping both
          // directions symmetric.
          SerialStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }
      }
    }
  }
}
