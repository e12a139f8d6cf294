/*
 * Converts the episode comment tracking query's response, whose single node field may be null and
 * is polymorphic. NodeAdapter reads the __typename first. It sends "Episode" objects to
 * EpisodeNodeAdapter, which captures id, databaseId, title and the series, and every other type to
 * OtherNodeAdapter, which keeps only the typename. On writing, the same choice is made from the
 * value's Kotlin subtype. The two variant adapters are plain objects rather than Adapter
 * implementations, because their fromJson takes the typename NodeAdapter has already read.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.EpisodeCommentTrackingParamsQuery
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

object NodeQueryAdapter : Adapter<EpisodeCommentTrackingParamsQuery.Data2> {
    /**
     * Indices returned by selectName refer to this list, and the when branches rely on them.
     */
    private val RESPONSE_NAMES = listOf("node")

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EpisodeCommentTrackingParamsQuery.Data2 {
        // Stays null both when the field is absent and when it is JSON null. Unlike the mutation
        // adapters, a missing node is not an error here.
        var node: EpisodeCommentTrackingParamsQuery.Data2.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps a JSON null to a Kotlin null. obj() opens and closes the node
                // object around NodeAdapter.
                0 -> node = NodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return EpisodeCommentTrackingParamsQuery.Data2(
            node = node,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpisodeCommentTrackingParamsQuery.Data2,
    ) {
        writer.name("node")
        NodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * Picks the concrete node type. It sees only the node's contents because obj() in the caller
     * has already opened the object.
     */
    private object NodeAdapter : Adapter<EpisodeCommentTrackingParamsQuery.Data2.Node> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): EpisodeCommentTrackingParamsQuery.Data2.Node {
            // The typename must be known before any other field is read, since it decides which
            // model is built. For example, "Episode" yields an EpisodeNode, while "Series" or any
            // other string yields an OtherNode holding just that string.
            val __typename = reader.readTypename()

            return when (__typename) {
                "Episode" -> EpisodeNodeAdapter.fromJson(reader, customScalarAdapters, __typename)
                else -> OtherNodeAdapter.fromJson(reader, customScalarAdapters, __typename)
            }
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeCommentTrackingParamsQuery.Data2.Node,
        ) {
            // Dispatch is on the runtime subtype, not on the __typename text. An EpisodeNode is
            // written with all its fields whatever string its __typename holds.
            when (value) {
                is EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode -> EpisodeNodeAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value
                )

                is EpisodeCommentTrackingParamsQuery.Data2.OtherNode -> OtherNodeAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value
                )
            }
        }
    }

    object EpisodeNodeAdapter {
        /**
         * __typename is listed so the field can be taken again from the object body. The index
         * order must match the when branches below.
         */
        private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "title", "series")

        @Throws(IOException::class)
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
        ): EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode {
            // Seeded with the typename NodeAdapter read, so the result has a typename even if the
            // loop never meets the field again. If the loop does meet it, that value replaces the
            // seed.
            var __typename2: kotlin.String? = __typename
            var id: Id? = null
            var databaseId: kotlin.String? = null
            var title: kotlin.String? = null
            var series: EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode.Series? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename2 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Wrapped in obj() so the nested series object is opened and closed around
                    // SeriesAdapter.
                    4 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All five fields are required. One missing makes missingField throw, which aborts the
            // whole NodeQueryAdapter.fromJson, because node may be null but never partial.
            return EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode(
                __typename = __typename2 ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                databaseId = databaseId ?: missingField(reader, "databaseId"),
                title = title ?: missingField(reader, "title"),
                series = series ?: missingField(reader, "series"),
            )
        }

        @Throws(IOException::class)
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode,
        ) {
            // Writes fields in RESPONSE_NAMES order with the same adapters used for reading.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                .toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }

        /**
         * The series' databaseId is a SeriesId read through the SeriesIdType scalar adapter. The
         * episode's own databaseId, by contrast, is a plain String.
         */
        private object SeriesAdapter : Adapter<EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode.Series> {
            private val RESPONSE_NAMES = listOf("id", "databaseId", "title")

            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode.Series {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var title: kotlin.String? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // Conversion to SeriesId depends on the adapter registered for
                        // SeriesIdType.type in customScalarAdapters.
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                            .fromJson(reader, customScalarAdapters)

                        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // id, databaseId and title are all required, and a missing one throws through
                // missingField.
                return EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode.Series(
                    id = id ?: missingField(reader, "id"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    title = title ?: missingField(reader, "title"),
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EpisodeCommentTrackingParamsQuery.Data2.EpisodeNode.Series,
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                    .toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                    .toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
            }
        }
    }

    /**
     * Fallback for any node whose typename is not "Episode". No other fields are selected for such
     * types, so only the typename is kept.
     */
    object OtherNodeAdapter {
        private val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
        ): EpisodeCommentTrackingParamsQuery.Data2.OtherNode {
            // Seeded with the already-read typename, as in EpisodeNodeAdapter, and replaced if the
            // body's __typename is met in the loop.
            var __typename2: kotlin.String? = __typename

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename2 = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return EpisodeCommentTrackingParamsQuery.Data2.OtherNode(
                __typename = __typename2 ?: missingField(reader, "__typename"),
            )
        }

        /**
         * Writes only __typename, so no other field of the original node is reproduced.
         */
        @Throws(IOException::class)
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeCommentTrackingParamsQuery.Data2.OtherNode,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
