package app.graphql.adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.AddToMyListMutation
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

/**
 * Parses addToMylist and then its series. Every level and every series field is required, and each
 * missing one is reported by name.
 */
object AddToMylistAdapter : r1.a_2<AddToMyListMutation.Data2> {
  @Throws(IOException::class)
  override fun a(
    reader: v1.f,
    customScalarAdapters: r1.v_2
  ): AddToMyListMutation.Data2 {
    var addToMylist: AddToMyListMutation.Data2.AddToMylist? = null

    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        0 -> addToMylist = r1.b_2.d(SeriesAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (addToMylist == null) r1.f.a(reader, "addToMylist")
    return AddToMyListMutation.Data2(
      addToMylist = addToMylist
    )
  }

  @Throws(IOException::class)
  override fun b(
    writer: v1.h,
    customScalarAdapters: r1.v_2,
    value: AddToMyListMutation.Data2
  ) {
    writer.y1("addToMylist")
    r1.b_2.d(SeriesAdapter).b(writer, customScalarAdapters, value.addToMylist)
  }

  private object SeriesAdapter : r1.a_2<AddToMyListMutation.Data2.AddToMylist> {
    @Throws(IOException::class)
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
        AddToMyListMutation.Data2.AddToMylist {
      var series: AddToMyListMutation.Data2.AddToMylist.Series? = null

      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          0 -> series = r1.b_2.d(SeriesFieldsAdapter).a(reader, customScalarAdapters)
          else -> break
        }
      }
      if (series == null) r1.f.a(reader, "series")
      return AddToMyListMutation.Data2.AddToMylist(
        series = series
      )
    }

    @Throws(IOException::class)
    override fun b(
      writer: v1.h,
      customScalarAdapters: r1.v_2,
      value: AddToMyListMutation.Data2.AddToMylist
    ) {
      writer.y1("series")
      r1.b_2.d(SeriesFieldsAdapter).b(writer, customScalarAdapters, value.series)
    }

    private object SeriesFieldsAdapter :
        r1.a_2<AddToMyListMutation.Data2.AddToMylist.Series> {
      @Throws(IOException::class)
      override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
          AddToMyListMutation.Data2.AddToMylist.Series {
        var id: Id? = null
        var databaseId: SeriesId? = null
        var mylisted: Boolean? = null
        var mylistedCount: Long? = null

        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            0 -> id =
                customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
            // databaseId uses SeriesIdType, the same scalar that SeriesIdInputAdapter writes,
            // while id uses IdScalar.
            1 -> databaseId =
                customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
            2 -> mylisted = r1.b_2.f.a(reader, customScalarAdapters)
            // mylistedCount comes from the adapter registered for BigIntScalar.type and is held as
            // a Long.
            3 -> mylistedCount =
                customScalarAdapters.h<Long>(BigIntScalar.type).a(reader, customScalarAdapters)
            else -> break
          }
        }
        // Checks run after the loop because keys may arrive in any order.
        if (id == null) r1.f.a(reader, "id")
        if (databaseId == null) r1.f.a(reader, "databaseId")
        if (mylisted == null) r1.f.a(reader, "mylisted")
        if (mylistedCount == null) r1.f.a(reader, "mylistedCount")
        return AddToMyListMutation.Data2.AddToMylist.Series(
          id = id,
          databaseId = databaseId,
          mylisted = mylisted,
          mylistedCount = mylistedCount
        )
      }

      @Throws(IOException::class)
      override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: AddToMyListMutation.Data2.AddToMylist.Series
      ) {
        // Keys are written in RESPONSE_NAMES order, each with the same scalar adapter used when
        // reading.
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
        writer.y1("databaseId")
        customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters,
            value.databaseId)
        writer.y1("mylisted")
        r1.b_2.f.b(writer, customScalarAdapters, value.mylisted)
        writer.y1("mylistedCount")
        customScalarAdapters.h<Long>(BigIntScalar.type).b(writer, customScalarAdapters,
            value.mylistedCount)
      }

      /**
       * Positions 0 to 3 here are the branch numbers in a.
       */
      private val RESPONSE_NAMES = listOf("id", "databaseId", "mylisted", "mylistedCount")
    }

    private val RESPONSE_NAMES = listOf("series")
  }

  private val RESPONSE_NAMES = listOf("addToMylist")
}
