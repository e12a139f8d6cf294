/*
 * Converts the seriesRanking part of the start page query's response between JSON and the
 * StartPageQuery.Data2 model, with one nested adapter object per level: Data2, SeriesRanking,
 * Series, Edge, Node, FirstEpisode and IchioshiPageImage. Each fromJson reads fields by name in
 * whatever order they arrive and keeps them in local nullable variables. Once the object has been
 * read, it builds the model. Each toJson writes every field back in a fixed order. The adapters
 * share no state: each level passes the reader or writer down through obj(), list() and nullable()
 * wrappers, and custom scalars go through the adapters registered in customScalarAdapters.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReadableProductAccessibility
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.MediaFormatAdapter
import app.graphql2.StartPageQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * This adapter never opens or closes a JSON object itself, so the surrounding object must already
 * be open, either by the caller or by an obj() wrapper.
 */
object MyPageEvent : Adapter<StartPageQuery.Data2> {
  /**
   * Each name's position in this list is the number matched in the when below, so the list and the
   * branches must keep the same order.
   */
  private val RESPONSE_NAMES = listOf("seriesRanking")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPageQuery.Data2 {
    var _seriesRanking: StartPageQuery.Data2.SeriesRanking? = null
    // selectName gives the index of the next field name found in RESPONSE_NAMES. Any other result
    // takes the else branch and ends the loop, which is how reading this object finishes.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) makes the nested adapter handle the braces of the seriesRanking object, and
        // nullable() lets a JSON null come back as null.
        0 -> _seriesRanking = RankingSeriesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike every deeper level, an absent seriesRanking is not an error: the variable just stays
    // null.
    return StartPageQuery.Data2(
        seriesRanking = _seriesRanking
    )
  }

  /**
   * The seriesRanking key is always written, and nullable() writes null for it when the value is
   * null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPageQuery.Data2) {
    writer.name("seriesRanking")
    RankingSeriesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.seriesRanking)
  }

  /**
   * Reads the seriesRanking object, whose only field, series, is required and not nullable.
   */
  private object RankingSeriesAdapter : Adapter<StartPageQuery.Data2.SeriesRanking> {
    private val RESPONSE_NAMES = listOf("series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartPageQuery.Data2.SeriesRanking {
      var _series: StartPageQuery.Data2.SeriesRanking.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _series = SeriesEdgesAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error naming the field if series never appeared, so a response
      // without it fails here instead of producing a partial model.
      return StartPageQuery.Data2.SeriesRanking(
          series = _series ?: missingField(reader, "series")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartPageQuery.Data2.SeriesRanking) {
      writer.name("series")
      SeriesEdgesAdapter.obj(false).toJson(writer, customScalarAdapters, value.series)
    }

    private object SeriesEdgesAdapter : Adapter<StartPageQuery.Data2.SeriesRanking.Series> {
      private val RESPONSE_NAMES = listOf("edges")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          StartPageQuery.Data2.SeriesRanking.Series {
        var _edges: List<StartPageQuery.Data2.SeriesRanking.Series.Edge>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and applies the edge adapter to each element. An empty
            // array gives an empty list, which counts as present, while an absent edges key fails
            // below.
            0 -> _edges = SeriesEdgeAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return StartPageQuery.Data2.SeriesRanking.Series(
            edges = _edges ?: missingField(reader, "edges")
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: StartPageQuery.Data2.SeriesRanking.Series) {
        writer.name("edges")
        // Edges are written as an array in list order, and an empty list becomes an empty array.
        SeriesEdgeAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      }

      private object SeriesEdgeAdapter : Adapter<StartPageQuery.Data2.SeriesRanking.Series.Edge> {
        private val RESPONSE_NAMES = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StartPageQuery.Data2.SeriesRanking.Series.Edge {
          var _node: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // There is no nullable() wrapper here, so a JSON null node is not read as an absent
              // node.
              0 -> _node = SeriesNodeAdapter.obj(false).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return StartPageQuery.Data2.SeriesRanking.Series.Edge(
              node = _node ?: missingField(reader, "node")
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: StartPageQuery.Data2.SeriesRanking.Series.Edge) {
          writer.name("node")
          SeriesNodeAdapter.obj(false).toJson(writer, customScalarAdapters, value.node)
        }

        private object SeriesNodeAdapter : Adapter<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node> {
          /**
           * __typename is index 0 and firstEpisode is index 6. Inserting a name shifts every later
           * index in the when below.
           */
          private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "title", "shortDescription",
              "thumbnailUriTemplate", "firstEpisode")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              StartPageQuery.Data2.SeriesRanking.Series.Edge.Node {
            var __typename: String? = null
            var id: Id? = null
            var databaseId: SeriesId? = null
            var title: String? = null
            var shortDescription: String? = null
            var thumbnailUriTemplate: String? = null
            var firstEpisode: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode? = null
            // Take a node that sends title before id: selectName yields 3 and then 1, so order
            // does not matter. If __typename never arrives, the loop still ends normally, and the
            // required check below fails.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Id and SeriesId are custom scalars. The adapter registered in
                // customScalarAdapters for IdScalar.type or SeriesIdType.type turns the JSON value
                // into the domain type.
                1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                2 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // These two are read with NullableStringAdapter rather than StringAdapter and have no fallback, so
                // an absent value stays null.
                4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // firstEpisode may be absent or JSON null, and in both cases it stays null.
                6 -> firstEpisode = FirstEpisodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only __typename, id, databaseId and title are required here. The other three fields
            // pass through as read, null included.
            return StartPageQuery.Data2.SeriesRanking.Series.Edge.Node(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                databaseId = databaseId ?: missingField(reader, "databaseId"),
                title = title ?: missingField(reader, "title"),
                shortDescription = shortDescription,
                thumbnailUriTemplate = thumbnailUriTemplate,
                firstEpisode = firstEpisode
            )
          }

          /**
           * All seven fields are written in RESPONSE_NAMES order, nulls included, through the same
           * adapters that fromJson uses, so this output can be read back by fromJson.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            // Writing a custom scalar uses the same registered adapter lookup as reading it, so
            // both directions stay consistent.
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)

            writer.name("firstEpisode")
            FirstEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.firstEpisode)
          }

          private object FirstEpisodeAdapter :
              Adapter<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode> {
            /**
             * The indices run from id at 0 to accessibility at 5, and the when below relies on
             * this order.
             */
            private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "firstPageImageUrl",
                "ichioshiPageImages", "accessibility")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode {
              var id: Id? = null
              var databaseId: String? = null
              var title: String? = null
              var firstPageImageUrl: String? = null
              var _ichioshiPageImages: List<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage>? = null
              var _accessibility: ReadableProductAccessibility? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                  // This databaseId is read with StringAdapter into a String, unlike the node's
                  // databaseId, which goes through the SeriesId custom scalar adapter.
                  1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> firstPageImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // Every element of the array must be an object with a src field. An empty array
                  // is accepted.
                  4 -> _ichioshiPageImages = PageImageAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                  // accessibility goes straight to MediaFormatAdapter without obj() or nullable(),
                  // so that adapter consumes the whole value itself. If the key never appears, the
                  // variable stays null and fails below.
                  5 -> _accessibility = MediaFormatAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Five of the six fields are required, and only firstPageImageUrl may be null. A
              // missing ichioshiPageImages or accessibility fails the whole first episode.
              return StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode(
                  id = id ?: missingField(reader, "id"),
                  databaseId = databaseId ?: missingField(reader, "databaseId"),
                  title = title ?: missingField(reader, "title"),
                  firstPageImageUrl = firstPageImageUrl,
                  ichioshiPageImages = _ichioshiPageImages ?: missingField(reader, "ichioshiPageImages"),
                  accessibility = _accessibility ?: missingField(reader, "accessibility")
              )
            }

            /**
             * Fields are written in the same order they are listed in RESPONSE_NAMES. The
             * enclosing braces come from the obj() wrapper that the node adapter uses.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode) {
              writer.name("id")
              customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

              writer.name("databaseId")
              StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

              writer.name("title")
              StringAdapter.toJson(writer, customScalarAdapters, value.title)

              writer.name("firstPageImageUrl")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPageImageUrl)

              writer.name("ichioshiPageImages")
              // Each image is written as its own object inside the array, in list order.
              PageImageAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.ichioshiPageImages)

              writer.name("accessibility")
              // accessibility is written unwrapped, matching how it is read.
              MediaFormatAdapter.toJson(writer, customScalarAdapters, value.accessibility)
            }

            /**
             * Reads one image entry, whose single field, src, is required.
             */
            private object PageImageAdapter :
                Adapter<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage> {
              private val RESPONSE_NAMES = listOf("src")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage {
                var src: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // src is read with StringAdapter, so the value must be a non-null string.
                    0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // An image object without src raises an error here. That error stops the
                // surrounding list and first-episode reads as well.
                return StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage(
                    src = src ?: missingField(reader, "src")
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage) {
                writer.name("src")
                // src is written as a plain string, matching the required non-null field that
                // fromJson expects.
                StringAdapter.toJson(writer, customScalarAdapters, value.src)
              }
            }
          }
        }
      }
    }
  }
}
