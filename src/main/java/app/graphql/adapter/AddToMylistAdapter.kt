/*
 * Converts the add-to-my-list mutation response into AddToMyListMutation.Data2 and back, with one
 * adapter for each object level. The top adapter reads addToMylist, SeriesAdapter reads its series
 * field, and SeriesFieldsAdapter reads the four scalar fields. Each level matches keys against its
 * own RESPONSE_NAMES list and stores hits in local nullable variables. After the loop it rejects
 * the object if a required field never appeared. Writing walks the same levels downward, emitting
 * each field name before handing its value on. Ids, series ids and big integers come from the
 * CustomScalarAdapters passed in, which must hold adapters for those scalar types.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.AddToMyListMutation
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

object AddToMylistAdapter : Adapter<AddToMyListMutation.Data2> {
  @Throws(IOException::class)
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AddToMyListMutation.Data2 {
    // Stays null until the addToMylist key is read; if the key appears twice, the later value
    // overwrites the earlier one.
    var addToMylist: AddToMyListMutation.Data2.AddToMylist? = null

    while (true) {
      // selectName returns the key's position in RESPONSE_NAMES, so each branch index must match
      // that list's order; any other result leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the nested adapter so it also consumes the opening and closing braces of the
        // nested JSON object.
        0 -> addToMylist = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns, which is why addToMylist counts as non-null in the constructor
    // call below.
    if (addToMylist == null) missingField(reader, "addToMylist")
    return AddToMyListMutation.Data2(
      addToMylist = addToMylist
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddToMyListMutation.Data2
  ) {
    // No beginObject or endObject here: the braces of nested levels come from the obj() wrapper.
    writer.name("addToMylist")
    SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.addToMylist)
  }

  private object SeriesAdapter : Adapter<AddToMyListMutation.Data2.AddToMylist> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddToMyListMutation.Data2.AddToMylist {
      // A response such as {"series": {...}} sets this through index 0; an empty object leaves it
      // null and fails the check below.
      var series: AddToMyListMutation.Data2.AddToMylist.Series? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> series = SeriesFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (series == null) missingField(reader, "series")
      return AddToMyListMutation.Data2.AddToMylist(
        series = series
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddToMyListMutation.Data2.AddToMylist
    ) {
      writer.name("series")
      SeriesFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.series)
    }

    private object SeriesFieldsAdapter :
        Adapter<AddToMyListMutation.Data2.AddToMylist.Series> {
      @Throws(IOException::class)
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AddToMyListMutation.Data2.AddToMylist.Series {
        // All four start null so the checks after the loop can tell which fields the response left
        // out.
        var id: Id? = null
        var databaseId: SeriesId? = null
        var mylisted: Boolean? = null
        var mylistedCount: Long? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id =
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            1 -> databaseId =
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
            2 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
            // mylistedCount is a BigInt scalar mapped to Long by the registered adapter, not by a
            // built-in adapter.
            3 -> mylistedCount =
                customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Checked in this order, so a response missing both id and mylisted reports id.
        if (id == null) missingField(reader, "id")
        if (databaseId == null) missingField(reader, "databaseId")
        if (mylisted == null) missingField(reader, "mylisted")
        if (mylistedCount == null) missingField(reader, "mylistedCount")
        return AddToMyListMutation.Data2.AddToMylist.Series(
          id = id,
          databaseId = databaseId,
          mylisted = mylisted,
          mylistedCount = mylistedCount
        )
      }

      @Throws(IOException::class)
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddToMyListMutation.Data2.AddToMylist.Series
      ) {
        // Fields are written in the same order as RESPONSE_NAMES, and each scalar goes through the
        // same registered adapter used when reading.
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("databaseId")
        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters,
            value.databaseId)
        writer.name("mylisted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
        writer.name("mylistedCount")
        customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).toJson(writer, customScalarAdapters,
            value.mylistedCount)
      }

      /**
       * Inside this object this list shadows the outer RESPONSE_NAMES lists, because Kotlin picks
       * the innermost declaration.
       */
      private val RESPONSE_NAMES = listOf("id", "databaseId", "mylisted", "mylistedCount")
    }

    private val RESPONSE_NAMES = listOf("series")
  }

  private val RESPONSE_NAMES = listOf("addToMylist")
}
