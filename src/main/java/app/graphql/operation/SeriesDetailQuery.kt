package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object SeriesDetailQuery {

    private val signUpBonusFields: List<s> = listOf(
        m.a_2("signUpBonusPointForApp", o.b(IntScalar.type)).c(),
    )

    /**
     * subThumbnailUriTemplate is read with the type HORIZONTAL_WITH_LOGO under the name
     * subThumbnailHorizontalWithLogo. Another variant needs a second selection with a different
     * name, because GraphQL rejects one response key used with differing arguments.
     */
    private val seriesDetailFields: List<s> = listOf(
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        m
            .a_2(
                "subThumbnailUriTemplate",
                StringScalar.type,
            )
            .a("subThumbnailHorizontalWithLogo")
            .b(
                listOf(
                    i.a_2(SeriesType.subThumbnailUriTemplateTypeArgument)
                        .b("HORIZONTAL_WITH_LOGO")
                        .a()
                )
            )
            .c(),
        m.a_2("mylisted", o.b(BooleanType.type)).c(),
    )

    /**
     * Two root fields go in one request: the account's signUpBonusPointForApp and the series
     * picked by the seriesId variable.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "userAccount",
                o.b(UserAccountType.userAccountType),
            )
            .e(signUpBonusFields)
            .c(),
        m
            .a_2(
                "series",
                SeriesType.seriesType,
            )
            .b(
                listOf(
                    i.a_2(QueryType.seriesDatabaseIdArgument)
                        .b(CompiledVariable("seriesId"))
                        .a()
                )
            )
            .e(seriesDetailFields)
            .c(),
    )
}
