/*
 * Reads and writes the response data of RemoveFromMyListMutation through three nested adapters:
 * the top level holds removeFromMylist, that holds series, and series carries its ids, the
 * mylisted flag and mylistedCount. Each fromJson collects fields into nullable locals in whatever
 * order the JSON gives them. It then builds the object, and missingField throws if a required
 * field never appeared. Each toJson writes only name/value pairs. The enclosing braces come from
 * the .obj() wrapper that each parent puts around its child adapter, so a caller must do the same
 * for the top level.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.RemoveFromMyListMutation
import app.graphql2.RemoveFromMyListMutation.RemoveFromMyListData
import app.graphql2.RemoveFromMyListMutation.RemoveFromMyListData.RemoveFromMylist
import app.graphql2.RemoveFromMyListMutation.RemoveFromMyListData.RemoveFromMylist.RemoveFromMyListSeriesHolder
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

/**
 * [RemoveFromMyListMutation.RemoveFromMyListData] をJSONから生成・JSONに変換(マッピング)するためのアダプター
 */
object RemoveFromMyListDataAdapter : Adapter<RemoveFromMyListData> {
    /**
     * selectName returns a position in this list, so the when branches below must keep the same
     * order.
     */
    private val responseNames = listOf("removeFromMylist")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromMyListData {
        var removeFromMylist: RemoveFromMyListData.RemoveFromMylist? = null
        // selectName skips names not in the list and returns -1 once the current object has no
        // more fields, which ends the loop. A repeated field just overwrites the earlier value.
        loop@ while (true) {
            when(reader.selectName(responseNames)) {
                0 -> removeFromMylist = RemoveFromMyListSeriesHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // removeFromMylist is required: if the key never appeared, missingField throws instead of
        // an object being returned.
        return RemoveFromMyListData(
            removeFromMylist = removeFromMylist ?: missingField(reader, "removeFromMylist")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromMyListData) {
        writer.name("removeFromMylist")
        RemoveFromMyListSeriesHolderAdapter.obj().toJson(writer, customScalarAdapters, value.removeFromMylist)
    }

    private object RemoveFromMyListSeriesHolderAdapter : Adapter<RemoveFromMylist> {
        private val responseNames = listOf("series")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromMylist {
            var series: RemoveFromMylist.RemoveFromMyListSeriesHolder? = null
            loop@ while (true) {
                when(reader.selectName(responseNames)) {
                    // .obj() makes the nested adapter consume the surrounding braces of the series
                    // object.
                    0 -> series = RemoveFromMyListSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return RemoveFromMylist(
                series = series ?: missingField(reader, "series")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromMylist) {
            writer.name("series")
            RemoveFromMyListSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }
        private object RemoveFromMyListSeriesAdapter : Adapter<RemoveFromMyListSeriesHolder> {
            /**
             * Positions 0 to 3 map to the when branches in fromJson; the value at position 0, id,
             * is stored in seriesKey.
             */
            private val responseNames = listOf("id", "databaseId", "mylisted", "mylistedCount")
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromMyListSeriesHolder {
                var seriesKey: Id? = null
                var databaseId: SeriesId? = null
                var mylisted: Boolean? = null
                var mylistedCount: Long? = null
                loop@ while (true) {
                    when(reader.selectName(responseNames)) {
                        // Id, SeriesId and Long (for BigIntScalar) are custom scalars, so their
                        // adapters are looked up in customScalarAdapters by schema type on every
                        // call.
                        0 -> seriesKey = (customScalarAdapters.responseAdapterFor<Id>(
                            IdScalar.type)).fromJson(reader, customScalarAdapters)
                        1 -> databaseId = (customScalarAdapters.responseAdapterFor<SeriesId>(
                            SeriesIdType.type)).fromJson(reader, customScalarAdapters)
                        2 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        3 -> mylistedCount = (customScalarAdapters.responseAdapterFor<Long>(
                            BigIntScalar.type)).fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // All four fields are required, and missingField throws for the first one still
                // null. For example, a series with id and databaseId but no mylisted fails on
                // mylisted.
                return RemoveFromMyListSeriesHolder(
                    id = seriesKey ?: missingField(reader, "id"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    mylisted = mylisted ?: missingField(reader, "mylisted"),
                    mylistedCount = mylistedCount ?: missingField(reader, "mylistedCount")
                )
            }

            /**
             * Writes the fields in a fixed order, independent of the order they were read in,
             * using the same scalar adapters as fromJson.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromMyListSeriesHolder) {
                writer.name("id")
                (customScalarAdapters.responseAdapterFor<Id>(
                    IdScalar.type)).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                (customScalarAdapters.responseAdapterFor<SeriesId>(
                    SeriesIdType.type)).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("mylisted")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
                writer.name("mylistedCount")
                (customScalarAdapters.responseAdapterFor<Long>(
                    BigIntScalar.type)).toJson(writer, customScalarAdapters, value.mylistedCount)
            }
        }
    }
}
