/*
 * Declares the response of a mutation that updates a series notification setting. Its input comes
 * from the operation variable "input" through MutationFields.inputArgumentTwelve. The payload
 * returns the affected series with its two identifiers and whether the visitor can receive
 * notifications.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.UpdateSeriesNotificationSettingPayloadType

/**
 * The object holds only the read-only selections value and has no other members.
 */
object UpdateSeriesNotificationMutation {
    /**
     * visitorCanReceiveNotification is declared nullable, so code reading the result must handle
     * null as well as true and false. id and databaseId are non-null on a non-null series, so a
     * successful response always names the series by both identifiers.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "updateSeriesNotificationSetting",
            UpdateSeriesNotificationSettingPayloadType.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(MutationFields.inputArgumentTwelve).value(CompiledVariable("input")).build()
            ))
            .selections(listOf(
                CompiledField.Builder(
                    "series",
                    SeriesType.seriesType.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "id",
                            IdScalar.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            "databaseId",
                            SeriesIdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            "visitorCanReceiveNotification",
                            BooleanType.type
                        ).build()
                    ))
                    .build()
            ))
            .build()
    )
}
