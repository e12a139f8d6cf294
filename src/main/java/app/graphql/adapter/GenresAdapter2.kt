/*
 * Converts the genres response between JSON and GenresData. GenresData is a list of genres, and
 * each genre has an id, a name and a series object that holds only totalCount. The top adapter
 * reads the genres array by running GenreAdapter over each element. GenreAdapter in turn passes
 * the series object to GenreSeriesAdapter, with each level wrapped in obj() for the braces. Every
 * field is required, so any absent key ends the read through missingField.
 */
package app.graphql.adapter




import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.IdScalar
import app.graphql2.GenresQuery.GenresData
import jp.co.jalvozo.cyvezo.domain.model.id.Id
// Reads and writes the list of genres with their series counts.
object GenresAdapter2 : Adapter<GenresData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "genres"
  )

  private object GenreAdapter : Adapter<GenresData.Genre> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "series"
    )

    // Adapts the series object of one genre; only totalCount is read and written.
    private object GenreSeriesAdapter : Adapter<GenresData.Genre.Series> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "totalCount"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenresData.Genre.Series {
        var totalCount: Int? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Example: {"totalCount":12} gives Series(totalCount = 12), while {} fails here.
        if (totalCount == null) {
          missingField(reader, "totalCount")
        }
        return GenresData.Genre.Series(
          totalCount = totalCount,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenresData.Genre.Series) {
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenresData.Genre {
      var id: Id? = null
      var name: kotlin.String? = null
      var series: GenresData.Genre.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Ids go through the adapter that customScalarAdapters returns for IdScalar.type, which
          // is the same lookup toJson uses.
          0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> series = GenreSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checked in the order id, name, series, so a genre missing both name and series reports
      // name.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (series == null) {
        missingField(reader, "series")
      }
      return GenresData.Genre(
        id = id,
        name = name,
        series = series,
      )
    }

    // Writes id, name and series in that fixed order, with series framed as an object by obj().
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenresData.Genre) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("series")
      GenreSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenresData {
    var genres: List<GenresData.Genre>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // genres is wrapped in r1.a over GenreAdapter.obj(). b uses the same chain.
        0 -> genres = GenreAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty array gives an empty list and passes this check; only an absent genres key fails.
    if (genres == null) {
      missingField(reader, "genres")
    }
    return GenresData(
      genres = genres,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenresData) {
    writer.name("genres")
    // Each genre in value.genres is written as one object in a JSON array, in list order.
    GenreAdapter.obj().list().toJson(writer, customScalarAdapters, value.genres)
  }
}
