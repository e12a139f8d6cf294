package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.UpdateSeriesNotificationSettingPayloadType

/**
 * Sets a series' notification preference from the "input" argument.
 */
object UpdateSeriesNotificationMutation {
    /**
     * The payload's series returns id, databaseId and visitorCanReceiveNotification. The new
     * setting is therefore read back from the same response that changed it.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "updateSeriesNotificationSetting",
            r1.o.b(UpdateSeriesNotificationSettingPayloadType.type)
        )
            .b(listOf(
                r1.i.a_2(MutationFields.inputArgumentTwelve).b(r1.u_2("input")).a()
            ))
            .e(listOf(
                r1.m.a_2(
                    "series",
                    r1.o.b(SeriesType.seriesType)
                )
                    .e(listOf(
                        r1.m.a_2(
                            "id",
                            r1.o.b(IdScalar.type)
                        ).c(),
                        r1.m.a_2(
                            "databaseId",
                            r1.o.b(SeriesIdType.type)
                        ).c(),
                        r1.m.a_2(
                            "visitorCanReceiveNotification",
                            BooleanType.type
                        ).c()
                    ))
                    .c()
            ))
            .c()
    )
}
