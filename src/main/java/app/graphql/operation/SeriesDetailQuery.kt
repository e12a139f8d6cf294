package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object SeriesDetailQuery {

    private val signUpBonusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("signUpBonusPointForApp", IntScalar.type.notNull()).build(),
    )

    /**
     * subThumbnailUriTemplate is read with the type HORIZONTAL_WITH_LOGO under the name
     * subThumbnailHorizontalWithLogo. Another variant needs a second selection with a different
     * name, because GraphQL rejects one response key used with differing arguments.
     */
    private val seriesDetailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField
            .a_2(
                "subThumbnailUriTemplate",
                StringScalar.type,
            )
            .a("subThumbnailHorizontalWithLogo")
            .b(
                listOf(
                    CompiledArgument.Builder(SeriesType.subThumbnailUriTemplateTypeArgument)
                        .value("HORIZONTAL_WITH_LOGO")
                        .build()
                )
            )
            .c(),
        CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
    )

    /**
     * Two root fields go in one request: the account's signUpBonusPointForApp and the series
     * picked by the seriesId variable.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "userAccount",
                UserAccountType.userAccountType.notNull(),
            )
            .e(signUpBonusFields)
            .c(),
        CompiledField
            .a_2(
                "series",
                SeriesType.seriesType,
            )
            .b(
                listOf(
                    CompiledArgument.Builder(QueryType.seriesDatabaseIdArgument)
                        .value(CompiledVariable("seriesId"))
                        .build()
                )
            )
            .e(seriesDetailFields)
            .c(),
    )
}
