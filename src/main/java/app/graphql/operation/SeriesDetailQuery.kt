/*
 * Reads, in one request, the current account's sign-up bonus points and a series' title,
 * thumbnails and mylist flag. The series is looked up by the seriesId variable. The two root
 * fields are independent: userAccount is non-null while series is nullable, so an unknown seriesId
 * leaves series null and the bonus points still arrive.
 */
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
     * subThumbnailUriTemplate is requested with the fixed HORIZONTAL_WITH_LOGO argument and read
     * back under the alias subThumbnailHorizontalWithLogo, not under its field name. Both
     * thumbnail templates are nullable, while title and mylisted are not.
     */
    private val seriesDetailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder(
                "subThumbnailUriTemplate",
                StringScalar.type,
            )
            .alias("subThumbnailHorizontalWithLogo")
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type2)
                        .value("HORIZONTAL_WITH_LOGO")
                        .build()
                )
            )
            .build(),
        CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
    )

    /**
     * seriesId is the only operation variable in this query, and every other argument is a
     * literal.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "userAccount",
                UserAccountType.type.notNull(),
            )
            .selections(signUpBonusFields)
            .build(),
        CompiledField.Builder(
                "series",
                SeriesType.seriesType,
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.databaseId1)
                        .value(CompiledVariable("seriesId"))
                        .build()
                )
            )
            .selections(seriesDetailFields)
            .build(),
    )
}
