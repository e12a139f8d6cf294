package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.FeaturedSeriesCollectionQuery
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object IdVariableAdapter {
    @Suppress("NAME_SHADOWING")
    fun writeVariables(
        writer: v1.h,
        value: FeaturedSeriesCollectionQuery,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean,
    ) {
        // Writes the single variable "id" from queryId through the adapter returned for IdScalar.
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.queryId)
    }
}
