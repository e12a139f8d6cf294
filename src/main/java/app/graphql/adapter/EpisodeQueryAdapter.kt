package app.graphql.adapter

import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.LoadEpisodeViewerQuery
import r1.a_2
import r1.b_2
import r1.v_2
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter2.SerialStatusAdapter
import v1.f
import v1.h

/**
 * Adapter for LoadEpisodeViewerQuery.QueryData
 */
object EpisodeQueryAdapter : a_2<LoadEpisodeViewerQuery.QueryData> {
  /**
   * List of response names of the surrounding object
   */
  private val RESPONSE_NAMES = listOf("episode")

  override fun a(reader: f, customScalarAdapters: v_2):
      LoadEpisodeViewerQuery.QueryData {
    // episode has no null check after the loop, so a QueryData with a null episode is valid
    // output.
    var episode: LoadEpisodeViewerQuery.QueryData.Episode? = null

    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        // b uses the same b_2.b(b_2.d(EpisodeAdapter, false)) chain, so reading and writing stay
        // symmetric.
        0 ->
          episode = b_2.b(b_2.d(EpisodeAdapter, false)).a(reader,
              customScalarAdapters)
        else -> break
      }
    }

    return LoadEpisodeViewerQuery.QueryData(
        episode = episode
    )
  }

  override fun b(
    writer: h,
    customScalarAdapters: v_2,
    value: LoadEpisodeViewerQuery.QueryData,
  ) {
    writer.y1("episode")
    b_2.b(b_2.d(EpisodeAdapter, false)).b(writer, customScalarAdapters,
        value.episode)
  }

  /**
   * Adapter for LoadEpisodeViewerQuery.QueryData.Episode
   */
  private object EpisodeAdapter : a_2<LoadEpisodeViewerQuery.QueryData.Episode> {
    /**
     * List of response names of the surrounding object
     */
    private val RESPONSE_NAMES = listOf("id", "databaseId", "series")

    /**
     * Branch numbers follow positions in RESPONSE_NAMES: 0 is id, 1 is databaseId and 2 is series.
     * Reordering the list means renumbering the branches.
     */
    override fun a(reader: f, customScalarAdapters: v_2):
        LoadEpisodeViewerQuery.QueryData.Episode {
      var id: Id? = null
      var databaseId: String? = null
      var series: LoadEpisodeViewerQuery.QueryData.Episode.Series? = null

      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          // The Id value comes from the adapter registered for IdScalar.type in
          // customScalarAdapters, not from b_2.
          0 ->
            id =
                (customScalarAdapters.h<Id>(IdScalar.type)).a(reader,
                    customScalarAdapters)
          1 -> databaseId = b_2.a.a(reader, customScalarAdapters)
          2 -> series = b_2.d(SeriesAdapter, false).a(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required. Each null goes to r1.f.a with its response name. The !!
      // below throw NullPointerException if that call returns normally.
      if (id == null) {
        r1.f.a(reader, "id")
      }
      if (databaseId == null) {
        r1.f.a(reader, "databaseId")
      }
      if (series == null) {
        r1.f.a(reader, "series")
      }
      // Response key "id" fills episodeId, and b writes episodeId back under "id". Renaming one
      // side alone breaks the round trip.
      return LoadEpisodeViewerQuery.QueryData.Episode(
          episodeId = id!!,
          databaseId = databaseId!!,
          series = series!!
      )
    }

    override fun b(
      writer: h,
      customScalarAdapters: v_2,
      value: LoadEpisodeViewerQuery.QueryData.Episode,
    ) {
      // Keys are written in RESPONSE_NAMES order: id, databaseId, series.
      writer.y1("id")
      (customScalarAdapters.h<Id>(IdScalar.type)).b(writer, customScalarAdapters,
          value.episodeId)
      writer.y1("databaseId")
      b_2.a.b(writer, customScalarAdapters, value.databaseId)
      writer.y1("series")
      b_2.d(SeriesAdapter, false).b(writer, customScalarAdapters, value.series)
    }

    /**
     * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series
     */
    private object SeriesAdapter : a_2<LoadEpisodeViewerQuery.QueryData.Episode.Series> {
      /**
       * List of response names of the surrounding object
       */
      private val RESPONSE_NAMES = listOf("latestPaidEpisode", "latestFreeEpisode", "serialInfo")

      override fun a(reader: f, customScalarAdapters: v_2):
          LoadEpisodeViewerQuery.QueryData.Episode.Series {
        // None of these three fields is checked for null after the loop. A missing key leaves that
        // field null in Series.
        var latestPaidEpisode: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode? = null
        var latestFreeEpisode: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode? = null
        var serialInfo: LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo? = null

        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            0 ->
              latestPaidEpisode = b_2.b(b_2.d(PaidEpisodeAdapter, false)).a(reader,
                  customScalarAdapters)
            1 ->
              latestFreeEpisode = b_2.b(b_2.d(FreeEpisodeAdapter, false)).a(reader,
                  customScalarAdapters)
            // SerialInfoAdapter goes through the same b_2.b(b_2.d(...)) chain as the episode
            // adapters, so serialInfo may be null.
            2 ->
              serialInfo = b_2.b(b_2.d(SerialInfoAdapter, false)).a(reader,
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

      override fun b(
        writer: h,
        customScalarAdapters: v_2,
        value: LoadEpisodeViewerQuery.QueryData.Episode.Series,
      ) {
        // Each key name is written directly before its value, in RESPONSE_NAMES order.
        writer.y1("latestPaidEpisode")
        b_2.b(b_2.d(PaidEpisodeAdapter, false)).b(writer, customScalarAdapters,
            value.latestPaidEpisode)
        writer.y1("latestFreeEpisode")
        b_2.b(b_2.d(FreeEpisodeAdapter, false)).b(writer, customScalarAdapters,
            value.latestFreeEpisode)
        writer.y1("serialInfo")
        b_2.b(b_2.d(SerialInfoAdapter, false)).b(writer, customScalarAdapters,
            value.serialInfo)
      }

      /**
       * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode
       */
      private object FreeEpisodeAdapter :
          a_2<LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode> {
        /**
         * List of response names of the surrounding object
         */
        private val RESPONSE_NAMES = listOf("id", "databaseId")

        /**
         * FreeEpisodeAdapter and PaidEpisodeAdapter have the same shape: id and databaseId are
         * both required.
         */
        override fun a(reader: f, customScalarAdapters: v_2):
            LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode {
          var id: Id? = null
          var databaseId: String? = null

          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 ->
                id =
                    (customScalarAdapters.h<Id>(IdScalar.type)).a(reader,
                        customScalarAdapters)
              1 -> databaseId = b_2.a.a(reader, customScalarAdapters)
              else -> break
            }
          }

          if (id == null) {
            r1.f.a(reader, "id")
          }
          if (databaseId == null) {
            r1.f.a(reader, "databaseId")
          }
          // id is stored as episodeId here, matching EpisodeAdapter.
          return LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode(
              episodeId = id!!,
              databaseId = databaseId!!
          )
        }

        override fun b(
          writer: h,
          customScalarAdapters: v_2,
          value: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestFreeEpisode,
        ) {
          writer.y1("id")
          (customScalarAdapters.h<Id>(IdScalar.type)).b(writer, customScalarAdapters,
              value.episodeId)
          writer.y1("databaseId")
          b_2.a.b(writer, customScalarAdapters, value.databaseId)
        }
      }

      /**
       * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode
       */
      private object PaidEpisodeAdapter :
          a_2<LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode> {
        /**
         * List of response names of the surrounding object
         */
        private val RESPONSE_NAMES = listOf("id", "databaseId")

        /**
         * Branch 0 reads id through the IdScalar.type adapter and branch 1 reads databaseId,
         * following RESPONSE_NAMES.
         */
        override fun a(reader: f, customScalarAdapters: v_2):
            LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode {
          var id: Id? = null
          var databaseId: String? = null

          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 ->
                id =
                    (customScalarAdapters.h<Id>(IdScalar.type)).a(reader,
                        customScalarAdapters)
              1 -> databaseId = b_2.a.a(reader, customScalarAdapters)
              else -> break
            }
          }

          if (id == null) {
            r1.f.a(reader, "id")
          }
          if (databaseId == null) {
            r1.f.a(reader, "databaseId")
          }
          return LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode(
              episodeId = id!!,
              databaseId = databaseId!!
          )
        }

        override fun b(
          writer: h,
          customScalarAdapters: v_2,
          value: LoadEpisodeViewerQuery.QueryData.Episode.Series.LatestPaidEpisode,
        ) {
          writer.y1("id")
          (customScalarAdapters.h<Id>(IdScalar.type)).b(writer, customScalarAdapters,
              value.episodeId)
          writer.y1("databaseId")
          b_2.a.b(writer, customScalarAdapters, value.databaseId)
        }
      }

      /**
       * Adapter for LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo
       */
      private object SerialInfoAdapter :
          a_2<LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo> {
        /**
         * List of response names of the surrounding object
         */
        private val RESPONSE_NAMES = listOf("status")

        override fun a(reader: f, customScalarAdapters: v_2):
            LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo {
          // status is optional: a missing key leaves it null, and no r1.f.a check follows.
          var status: SerialStatus? = null

          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              // SerialStatusAdapter is passed to b_2.b without b_2.d, unlike the object adapters
              // in this file.
              0 ->
                status = b_2.b(SerialStatusAdapter).a(reader,
                    customScalarAdapters)
              else -> break
            }
          }

          return LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo(
              status = status
          )
        }

        override fun b(
          writer: h,
          customScalarAdapters: v_2,
          value: LoadEpisodeViewerQuery.QueryData.Episode.Series.SerialInfo,
        ) {
          writer.y1("status")
          // This is the same b_2.b(SerialStatusAdapter) chain used when reading, keeping both
          // directions symmetric.
          b_2.b(SerialStatusAdapter).b(writer, customScalarAdapters, value.status)
        }
      }
    }
  }
}
