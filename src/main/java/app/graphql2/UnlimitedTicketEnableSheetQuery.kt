/*
 * Defines an Apollo query that looks up one series by its database id and also reads the top-level
 * dralaTecEndAt value. seriesId is written out by SeriesIdVariablesAdapter. The response is parsed
 * into Data2 by SeriesWithChargeTicketAdapter, and rootField takes its selections from
 * SeriesTicketQuery.
 */
package app.graphql2

import app.graphql.adapter.SeriesIdVariablesAdapter
import app.graphql.adapter.SeriesWithChargeTicketAdapter
import app.graphql.operation.SeriesTicketQuery
import app.cyvezo.schema.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * seriesId is a plain non-null String, matching the String! variable declared in document.
 */
data class UnlimitedTicketEnableSheetQuery(
    val seriesId: String,
) : Query<UnlimitedTicketEnableSheetQuery.Data2> {
    override fun adapter(): Adapter<Data2> = SeriesWithChargeTicketAdapter.obj()
    override fun document(): String = Companion.document
    override fun name(): String = "UnlimitedTicketEnableSheet"
    override fun id(): String = "6d5bab8cc93a4c40fe6a89dbdf5b5a56b155de355a012d7389c3c56b3d13a9be"
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
            .selections(SeriesTicketQuery.selections)
            .build()
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        SeriesIdVariablesAdapter.write(
          writer = writer,
          value = this,
          customScalarAdapters = customScalarAdapters,
          withDefaultValues = withDefaultValues
        )
    }
    /**
     * Both fields are nullable, so a response may lack the series, the timestamp, or both, and
     * each case has to be handled on its own.
     */
    data class Data2(
        val series: Series?,
        val dralaTecEndAt: ZonedDateTime?
    ) : Query.Data {
        /**
         * id and databaseId use the Id and SeriesId types rather than String, even though the
         * query variable is sent as a plain String.
         */
        data class Series(
            val id: `Id`,
            val databaseId: `SeriesId`,
            val title: String,
            val thumbnailUriTemplate: String?,
            val mylisted: Boolean
        )
    }
    companion object {
        /**
         * ${'$'} yields a literal dollar sign, so the seriesId variable feeds the
         * series(databaseId:) argument.
         */
        val document: String
            get() = "query UnlimitedTicketEnableSheet(${'$'}seriesId: String!) { series(databaseId: ${'$'}seriesId) { id databaseId title thumbnailUriTemplate mylisted } dralaTecEndAt }"
    }
}
