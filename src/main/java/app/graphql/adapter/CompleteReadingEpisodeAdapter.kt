/*
 * Converts the completeReadingEpisode result, typed as ReadKandokuEpisodeMutation.Data2, between
 * JSON and generated classes. The result carries a point count and an episode. The episode carries
 * an id, a databaseId and an optional completeReadingInfo holding isVisitorGotPoint and
 * gettablePoint. Reading walks down through nested adapters, each wrapped in obj() for the object
 * braces, and each collects fields by their index in its RESPONSE_NAMES list before checking the
 * required ones. The id field depends on the adapter customScalarAdapters supplies for
 * IdScalar.type, in both directions. Writing outputs every field in list order, including null
 * optional fields.
 */
package app.graphql.adapter




import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.cyvezo.schema.IdScalar
import app.graphql2.ReadKandokuEpisodeMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
// Reads and writes the response data of the completeReadingEpisode mutation.
object CompleteReadingEpisodeAdapter : Adapter<ReadKandokuEpisodeMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "completeReadingEpisode"
  )

  /**
   * Adapts the CompleteReadingEpisode object; indices 0 and 1 below match "point" and "episode" in
   * that order.
   */
  private object CompleteReadingResultAdapter : Adapter<ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "point",
      "episode"
    )

    // Adapts the Episode object under "episode". Here id and databaseId are required.
    private object EpisodeRefAdapter : Adapter<ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "databaseId",
        "completeReadingInfo"
      )

      // Adapts completeReadingInfo; both of its fields are required.
      private object CompleteReadingInfoAdapter : Adapter<ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "isVisitorGotPoint",
          "gettablePoint"
        )

        // Both locals start as null so an absent key can be told apart from a false or 0 value.
        // For example, {"isVisitorGotPoint":false} sets isVisitorGotPoint to false and then fails
        // on gettablePoint.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo {
          var isVisitorGotPoint: Boolean? = null
          var gettablePoint: Int? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> isVisitorGotPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> gettablePoint = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Checked in list order, so when both keys are absent the error names isVisitorGotPoint.
          if (isVisitorGotPoint == null) {
            missingField(reader, "isVisitorGotPoint")
          }
          if (gettablePoint == null) {
            missingField(reader, "gettablePoint")
          }
          return ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo(
            isVisitorGotPoint = isVisitorGotPoint,
            gettablePoint = gettablePoint,
          )
        }

        // Writes both fields in list order; the braces come from obj() at the caller.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo) {
          writer.name("isVisitorGotPoint")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorGotPoint)
          writer.name("gettablePoint")
          IntAdapter.toJson(writer, customScalarAdapters, value.gettablePoint)
        }
      }

      // completeReadingInfo is optional, so a missing value is not reported.
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode {
        var id: Id? = null
        var databaseId: kotlin.String? = null
        var completeReadingInfo: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode.CompleteReadingInfo? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The Id value is decoded by the adapter that customScalarAdapters returns for
            // IdScalar.type, so its JSON form depends on that registration. toJson below uses the
            // same lookup, which keeps reading and writing symmetric.
            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
            // nullable() turns "completeReadingInfo": null into a null field instead of trying to
            // open an object.
            2 -> completeReadingInfo = CompleteReadingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // id is checked before databaseId, so when both are absent the one reported is id.
        if (id == null) {
          missingField(reader, "id")
        }
        if (databaseId == null) {
          missingField(reader, "databaseId")
        }
        return ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode(
          id = id,
          databaseId = databaseId,
          completeReadingInfo = completeReadingInfo,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("databaseId")
        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("completeReadingInfo")
        // A null completeReadingInfo is written as JSON null, which keeps the key in the output.
        CompleteReadingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeReadingInfo)
      }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode {
      var point: Int? = null
      var episode: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.Episode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> point = IntAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() wrapper here, so the value under episode is read as an object.
          1 -> episode = EpisodeRefAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"point":5,"episode":{...}} gives point 5. An object holding only "episode" fails
      // here on point before episode is checked.
      if (point == null) {
        missingField(reader, "point")
      }
      if (episode == null) {
        missingField(reader, "episode")
      }
      return ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode(
        point = point,
        episode = episode,
      )
    }

    // Writes point before episode, whatever order they arrived in when read.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode) {
      writer.name("point")
      IntAdapter.toJson(writer, customScalarAdapters, value.point)
      writer.name("episode")
      EpisodeRefAdapter.obj().toJson(writer, customScalarAdapters, value.episode)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadKandokuEpisodeMutation.Data2 {
    var completeReadingEpisode: ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Passes the whole value under completeReadingEpisode to CompleteReadingResultAdapter,
        // with obj() handling the object braces.
        0 -> completeReadingEpisode = CompleteReadingResultAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (completeReadingEpisode == null) {
      missingField(reader, "completeReadingEpisode")
    }
    return ReadKandokuEpisodeMutation.Data2(
      completeReadingEpisode = completeReadingEpisode,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadKandokuEpisodeMutation.Data2) {
    writer.name("completeReadingEpisode")
    CompleteReadingResultAdapter.obj().toJson(writer, customScalarAdapters, value.completeReadingEpisode)
  }
}
