package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.GenresQuery.GenresData
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import r1.a_2
import r1.v_2
import v1.f
import v1.h

// Reads and writes the list of genres with their series counts.
object GenresAdapter2 : a_2<GenresData> {
  /**
   * Position in this list is the number the when branch matches, so list and branches change
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "genres"
  )

  /**
   * Positions 0, 1 and 2 map to id, name and series, so a2 giving 2 fills series.
   */
  private object GenreAdapter : a_2<GenresData.Genre> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "series"
    )

    private object GenreSeriesAdapter : a_2<GenresData.Genre.Series> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "totalCount"
      )

      override fun a(reader: f, customScalarAdapters: v_2): GenresData.Genre.Series {
        var totalCount: Int? = null
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            0 -> totalCount = r1.b.a(reader, customScalarAdapters)
            else -> break
          }
        }
        if (totalCount == null) {
          r1.a(reader, "totalCount")
        }
        return GenresData.Genre.Series(
          totalCount = totalCount,
        )
      }

      override fun b(writer: h, customScalarAdapters: v_2, value: GenresData.Genre.Series) {
        writer.y1("totalCount")
        r1.b.b(writer, customScalarAdapters, value.totalCount)
      }
    }

    override fun a(reader: f, customScalarAdapters: v_2): GenresData.Genre {
      var id: Id? = null
      var name: kotlin.String? = null
      var series: GenresData.Genre.Series? = null
      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          // Id has no fixed adapter. It goes through customScalarAdapters keyed by IdScalar.type,
          // and b uses the same key.
          0 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
          1 -> name = r1.a.a(reader, customScalarAdapters)
          2 -> series = r1.d(GenreSeriesAdapter).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required and are checked in list order: id, name, series.
      if (id == null) {
        r1.a(reader, "id")
      }
      if (name == null) {
        r1.a(reader, "name")
      }
      if (series == null) {
        r1.a(reader, "series")
      }
      return GenresData.Genre(
        id = id,
        name = name,
        series = series,
      )
    }

    // Keys are written in the same order as RESPONSE_NAMES.
    override fun b(writer: h, customScalarAdapters: v_2, value: GenresData.Genre) {
      writer.y1("id")
      customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
      writer.y1("name")
      r1.a.b(writer, customScalarAdapters, value.name)
      writer.y1("series")
      r1.d(GenreSeriesAdapter).b(writer, customScalarAdapters, value.series)
    }
  }

  override fun a(reader: f, customScalarAdapters: v_2): GenresData {
    var genres: List<GenresData.Genre>? = null
    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        // genres is wrapped in r1.a over r1.d(GenreAdapter). b uses the same chain.
        0 -> genres = r1.a(r1.d(GenreAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (genres == null) {
      r1.a(reader, "genres")
    }
    return GenresData(
      genres = genres,
    )
  }

  override fun b(writer: h, customScalarAdapters: v_2, value: GenresData) {
    writer.y1("genres")
    r1.a(r1.d(GenreAdapter)).b(writer, customScalarAdapters, value.genres)
  }
}
