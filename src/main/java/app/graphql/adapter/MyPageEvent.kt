package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReadableProductAccessibility
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.MediaFormatAdapter
import app.graphql2.StartPageQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Maps StartPageQuery.Data2 to and from the reader/writer pair, with one nested adapter per level
 * of the seriesRanking tree.
 */
object MyPageEvent : r1.a_2<StartPageQuery.Data2> {
  /**
   * Each entry's position is the index that reader.a2 is matched against below, so reordering this
   * list without renumbering the branches sends values into the wrong variables.
   */
  private val RESPONSE_NAMES = listOf("seriesRanking")

  /**
   * Reads fields until reader.a2 gives an index not listed here. If the same index comes twice,
   * the later value overwrites the earlier one.
   */
  override fun a(reader: v1.f, customScalarAdapters: r1.v_2): StartPageQuery.Data2 {
    var _seriesRanking: StartPageQuery.Data2.SeriesRanking? = null
    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        // seriesRanking has no fallback, so when it is absent the result carries null.
        0 -> _seriesRanking = r1.b_2.b(r1.b_2.d(RankingSeriesAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Built only after the loop ends, so a field that never appeared is still null here.
    return StartPageQuery.Data2(
        seriesRanking = _seriesRanking
    )
  }

  /**
   * Writes each field name before its value, in the same order as RESPONSE_NAMES.
   */
  override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: StartPageQuery.Data2) {
    writer.y1("seriesRanking")
    r1.b_2.b(r1.b_2.d(RankingSeriesAdapter, false, 1, null)).b(writer, customScalarAdapters, value.seriesRanking)
  }

  /**
   * Unlike the root, series is required here. A missing series reaches r1.f.a with its field name
   * instead of being left null.
   */
  private object RankingSeriesAdapter : r1.a_2<StartPageQuery.Data2.SeriesRanking> {
    private val RESPONSE_NAMES = listOf("series")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
        StartPageQuery.Data2.SeriesRanking {
      var _series: StartPageQuery.Data2.SeriesRanking.Series? = null
      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          0 -> _series = r1.b_2.d(SeriesEdgesAdapter, false, 1, null).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // r1.f.a is called only when the loop never assigned series.
      return StartPageQuery.Data2.SeriesRanking(
          series = _series ?: r1.f.a(reader, "series")
      )
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2,
        value: StartPageQuery.Data2.SeriesRanking) {
      writer.y1("series")
      r1.b_2.d(SeriesEdgesAdapter, false, 1, null).b(writer, customScalarAdapters, value.series)
    }

    private object SeriesEdgesAdapter : r1.a_2<StartPageQuery.Data2.SeriesRanking.Series> {
      private val RESPONSE_NAMES = listOf("edges")

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
          StartPageQuery.Data2.SeriesRanking.Series {
        var _edges: List<StartPageQuery.Data2.SeriesRanking.Series.Edge>? = null
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            // Every element of edges is read through the same SeriesEdgeAdapter.
            0 -> _edges = r1.b_2.a(r1.b_2.d(SeriesEdgeAdapter, false, 1, null)).a(reader, customScalarAdapters)
            else -> break
          }
        }
        return StartPageQuery.Data2.SeriesRanking.Series(
            edges = _edges ?: r1.f.a(reader, "edges")
        )
      }

      override fun b(writer: v1.h, customScalarAdapters: r1.v_2,
          value: StartPageQuery.Data2.SeriesRanking.Series) {
        writer.y1("edges")
        r1.b_2.a(r1.b_2.d(SeriesEdgeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.edges)
      }

      private object SeriesEdgeAdapter : r1.a_2<StartPageQuery.Data2.SeriesRanking.Series.Edge> {
        private val RESPONSE_NAMES = listOf("node")

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
            StartPageQuery.Data2.SeriesRanking.Series.Edge {
          var _node: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node? = null
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> _node = r1.b_2.d(SeriesNodeAdapter, false, 1, null).a(reader, customScalarAdapters)
              else -> break
            }
          }
          return StartPageQuery.Data2.SeriesRanking.Series.Edge(
              node = _node ?: r1.f.a(reader, "node")
          )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2,
            value: StartPageQuery.Data2.SeriesRanking.Series.Edge) {
          writer.y1("node")
          r1.b_2.d(SeriesNodeAdapter, false, 1, null).b(writer, customScalarAdapters, value.node)
        }

        private object SeriesNodeAdapter : r1.a_2<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node> {
          /**
           * Seven names map to branches 0 to 6. For example, "title" is index 3, so adding a name
           * in the middle shifts every later branch.
           */
          private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "title", "shortDescription",
              "thumbnailUriTemplate", "firstEpisode")

          override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
              StartPageQuery.Data2.SeriesRanking.Series.Edge.Node {
            var __typename: String? = null
            var id: Id? = null
            var databaseId: SeriesId? = null
            var title: String? = null
            var shortDescription: String? = null
            var thumbnailUriTemplate: String? = null
            var firstEpisode: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode? = null
            while (true) {
              // The custom scalars Id and SeriesId are looked up in customScalarAdapters on every
              // read and write, keyed by IdScalar.type and SeriesIdType.type.
              when (reader.a2(RESPONSE_NAMES)) {
                0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                1 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                2 -> databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                3 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                // These two are read with r1.b_2.i rather than r1.b_2.a and have no fallback, so
                // an absent value stays null.
                4 -> shortDescription = r1.b_2.i.a(reader, customScalarAdapters)
                5 -> thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                6 -> firstEpisode = r1.b_2.b(r1.b_2.d(FirstEpisodeAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
              }
            }
            // __typename, id, databaseId and title fall back to r1.f.a when unset.
            // shortDescription, thumbnailUriTemplate and firstEpisode pass through as they are.
            return StartPageQuery.Data2.SeriesRanking.Series.Edge.Node(
                __typename = __typename ?: r1.f.a(reader, "__typename"),
                id = id ?: r1.f.a(reader, "id"),
                databaseId = databaseId ?: r1.f.a(reader, "databaseId"),
                title = title ?: r1.f.a(reader, "title"),
                shortDescription = shortDescription,
                thumbnailUriTemplate = thumbnailUriTemplate,
                firstEpisode = firstEpisode
            )
          }

          override fun b(writer: v1.h, customScalarAdapters: r1.v_2,
              value: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node) {
            writer.y1("__typename")
            r1.b_2.a.b(writer, customScalarAdapters, value.__typename)

            writer.y1("id")
            customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)

            writer.y1("databaseId")
            customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)

            writer.y1("title")
            r1.b_2.a.b(writer, customScalarAdapters, value.title)

            writer.y1("shortDescription")
            r1.b_2.i.b(writer, customScalarAdapters, value.shortDescription)

            writer.y1("thumbnailUriTemplate")
            r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)

            writer.y1("firstEpisode")
            r1.b_2.b(r1.b_2.d(FirstEpisodeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.firstEpisode)
          }

          private object FirstEpisodeAdapter :
              r1.a_2<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode> {
            /**
             * Branch numbers 0 to 5 follow this list's order. "accessibility" is index 5.
             */
            private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "firstPageImageUrl",
                "ichioshiPageImages", "accessibility")

            override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
                StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode {
              var id: Id? = null
              var databaseId: String? = null
              var title: String? = null
              var firstPageImageUrl: String? = null
              var _ichioshiPageImages: List<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage>? = null
              var _accessibility: ReadableProductAccessibility? = null
              while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                  0 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                  // This databaseId is read with r1.b_2.a into a String, unlike the node's
                  // databaseId, which goes through the SeriesId custom scalar adapter.
                  1 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                  2 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                  3 -> firstPageImageUrl = r1.b_2.i.a(reader, customScalarAdapters)
                  // ichioshiPageImages is a required list. Each element is read through
                  // PageImageAdapter, and the list falls back to r1.f.a only when the field never
                  // appeared.
                  4 -> _ichioshiPageImages = r1.b_2.a(r1.b_2.d(PageImageAdapter, false, 1, null)).a(reader, customScalarAdapters)
                  // accessibility is read and written through MediaFormatAdapter into a
                  // ReadableProductAccessibility, not through customScalarAdapters.
                  5 -> _accessibility = MediaFormatAdapter.a(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Only firstPageImageUrl may stay null. Every other field here falls back to r1.f.a
              // with its name.
              return StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode(
                  id = id ?: r1.f.a(reader, "id"),
                  databaseId = databaseId ?: r1.f.a(reader, "databaseId"),
                  title = title ?: r1.f.a(reader, "title"),
                  firstPageImageUrl = firstPageImageUrl,
                  ichioshiPageImages = _ichioshiPageImages ?: r1.f.a(reader, "ichioshiPageImages"),
                  accessibility = _accessibility ?: r1.f.a(reader, "accessibility")
              )
            }

            override fun b(writer: v1.h, customScalarAdapters: r1.v_2,
                value: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode) {
              writer.y1("id")
              customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)

              writer.y1("databaseId")
              r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)

              writer.y1("title")
              r1.b_2.a.b(writer, customScalarAdapters, value.title)

              writer.y1("firstPageImageUrl")
              r1.b_2.i.b(writer, customScalarAdapters, value.firstPageImageUrl)

              writer.y1("ichioshiPageImages")
              r1.b_2.a(r1.b_2.d(PageImageAdapter, false, 1, null)).b(writer, customScalarAdapters, value.ichioshiPageImages)

              writer.y1("accessibility")
              MediaFormatAdapter.b(writer, customScalarAdapters, value.accessibility)
            }

            private object PageImageAdapter :
                r1.a_2<StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage> {
              private val RESPONSE_NAMES = listOf("src")

              override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
                  StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage {
                var src: String? = null
                while (true) {
                  when (reader.a2(RESPONSE_NAMES)) {
                    0 -> src = r1.b_2.a.a(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage(
                    src = src ?: r1.f.a(reader, "src")
                )
              }

              override fun b(writer: v1.h, customScalarAdapters: r1.v_2,
                  value: StartPageQuery.Data2.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage) {
                writer.y1("src")
                r1.b_2.a.b(writer, customScalarAdapters, value.src)
              }
            }
          }
        }
      }
    }
  }
}
