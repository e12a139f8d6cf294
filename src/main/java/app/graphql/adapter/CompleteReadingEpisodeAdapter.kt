package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.ReadKandokuEpisodeMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import r1.a_2
import r1.v_2
import v1.f
import v1.h

// Reads and writes the response data of the completeReadingEpisode mutation.
object CompleteReadingEpisodeAdapter : a_2<ReadKandokuEpisodeMutation.Data2> {
  /**
   * The when branch matches each a2 result as a position here, so list and branches change
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "completeReadingEpisode"
  )

  /**
   * Reads and writes a CompleteReadingEpisode made of point and episode.
   */
  private object CompleteReadingResultAdapter : a_2<ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "point",
      "episode"
    )

    // Reads and writes an Episode. Positions 0, 1 and 2 map to id, databaseId and
    // completeReadingInfo.
    private object EpisodeRefAdapter : a_2<ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "databaseId",
        "completeReadingInfo"
      )

      // Reads and writes a CompleteReadingInfo with isVisitorGotPoint and gettablePoint.
      private object CompleteReadingInfoAdapter : a_2<ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "isVisitorGotPoint",
          "gettablePoint"
        )

        override fun a(reader: f, customScalarAdapters: v_2): ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo {
          var isVisitorGotPoint: Boolean? = null
          var gettablePoint: Int? = null
          // Keys may come in any order, and a repeated key keeps its last value. Any result other
          // than 0 or 1 ends the loop.
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> isVisitorGotPoint = r1.f.a(reader, customScalarAdapters)
              1 -> gettablePoint = r1.b.a(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both keys are required and are checked in list order.
          if (isVisitorGotPoint == null) {
            r1.a(reader, "isVisitorGotPoint")
          }
          if (gettablePoint == null) {
            r1.a(reader, "gettablePoint")
          }
          return ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo(
            isVisitorGotPoint = isVisitorGotPoint,
            gettablePoint = gettablePoint,
          )
        }

        override fun b(writer: h, customScalarAdapters: v_2, value: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo) {
          writer.y1("isVisitorGotPoint")
          r1.f.b(writer, customScalarAdapters, value.isVisitorGotPoint)
          writer.y1("gettablePoint")
          r1.b.b(writer, customScalarAdapters, value.gettablePoint)
        }
      }

      // completeReadingInfo is optional, so a missing value is not reported.
      override fun a(reader: f, customScalarAdapters: v_2): ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode {
        var id: Id? = null
        var databaseId: kotlin.String? = null
        var completeReadingInfo: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo? = null
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            // Id goes through customScalarAdapters keyed by IdScalar.type, the same key b uses to
            // write it.
            0 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
            1 -> databaseId = r1.a.a(reader, customScalarAdapters)
            // The extra r1.b here appears only for completeReadingInfo. b must use the same chain.
            2 -> completeReadingInfo = r1.b(r1.d(CompleteReadingInfoAdapter)).a(reader, customScalarAdapters)
            else -> break
          }
        }
        // Only id and databaseId are checked; completeReadingInfo may stay null.
        if (id == null) {
          r1.a(reader, "id")
        }
        if (databaseId == null) {
          r1.a(reader, "databaseId")
        }
        return ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode(
          id = id,
          databaseId = databaseId,
          completeReadingInfo = completeReadingInfo,
        )
      }

      override fun b(writer: h, customScalarAdapters: v_2, value: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode) {
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
        writer.y1("databaseId")
        r1.a.b(writer, customScalarAdapters, value.databaseId)
        writer.y1("completeReadingInfo")
        r1.b(r1.d(CompleteReadingInfoAdapter)).b(writer, customScalarAdapters, value.completeReadingInfo)
      }
    }

    override fun a(reader: f, customScalarAdapters: v_2): ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode {
      var point: Int? = null
      var episode: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode? = null
      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          0 -> point = r1.b.a(reader, customScalarAdapters)
          1 -> episode = r1.d(EpisodeRefAdapter).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // point and episode are both required, checked point first.
      if (point == null) {
        r1.a(reader, "point")
      }
      if (episode == null) {
        r1.a(reader, "episode")
      }
      return ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode(
        point = point,
        episode = episode,
      )
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode) {
      writer.y1("point")
      r1.b.b(writer, customScalarAdapters, value.point)
      writer.y1("episode")
      r1.d(EpisodeRefAdapter).b(writer, customScalarAdapters, value.episode)
    }
  }

  override fun a(reader: f, customScalarAdapters: v_2): ReadKandokuEpisodeMutation.Data2 {
    var completeReadingEpisode: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode? = null
    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        // This one call reads the whole nested result, down to completeReadingInfo.
        0 -> completeReadingEpisode = r1.d(CompleteReadingResultAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (completeReadingEpisode == null) {
      r1.a(reader, "completeReadingEpisode")
    }
    return ReadKandokuEpisodeMutation.Data2(
      completeReadingEpisode = completeReadingEpisode,
    )
  }

  /**
   * Write keys and adapter chains mirror the read side at every level.
   */
  override fun b(writer: h, customScalarAdapters: v_2, value: ReadKandokuEpisodeMutation.Data2) {
    writer.y1("completeReadingEpisode")
    r1.d(CompleteReadingResultAdapter).b(writer, customScalarAdapters, value.completeReadingEpisode)
  }
}
