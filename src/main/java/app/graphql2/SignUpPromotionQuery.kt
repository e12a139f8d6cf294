/*
 * Defines the SignUpPromotion query for one series, keyed by the seriesId given at construction,
 * and the result it is parsed into. Apollo sends the document with seriesId written by
 * SeriesIdInputAdapter2 and decodes the reply through UserAccountDataAdapter3 into Data2. Data2
 * holds the account's app sign-up bonus points and the series details. Because this is a data
 * class, two queries compare equal exactly when their seriesId values match.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import app.graphql.adapter.SeriesIdInputAdapter2
import app.graphql.adapter.UserAccountDataAdapter3
import app.graphql.operation.SeriesDetailQuery
import java.io.IOException

data class SignUpPromotionQuery(
    val seriesId: String
) : Query<SignUpPromotionQuery.Data2> {
    override fun name(): String {
        return "SignUpPromotion"
    }

    // Query document
    override fun document(): String {
        return QUERY_DOCUMENT
    }

    // Root field of the response with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryType.queryType
        )
            .selections(SeriesDetailQuery.selections)
            .build()
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data2> {
        return UserAccountDataAdapter3.obj(false);
    }

    // Writes the query variables
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The adapter is handed this query so it can read seriesId; the document declares the
        // variable as String!, so a value is always required.
        SeriesIdInputAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Operation id
    override fun id(): String {
        return "a7ee873c47a9cea63e36139b1ccb7e29cc5baa8bc73ec58b83431d3ec17560a3"
    }

    data class Data2(
        val userAccount: UserAccount,
        val series: Series?
    ) : Query.Data {

        data class UserAccount(
            val signUpBonusPointForApp: Int
        ) {
        }

        /**
         * Null when the server returns no series for the id. subThumbnailHorizontalWithLogo is the
         * document's alias for subThumbnailUriTemplate with type HORIZONTAL_WITH_LOGO, so the
         * property name follows the alias rather than the schema field.
         */
        data class Series(
            val title: String,
            val thumbnailUriTemplate: String?,
            val subThumbnailHorizontalWithLogo: String?,
            val mylisted: Boolean
        )
    }

    companion object {
        /**
         * Rebuilt on each access; the dollar signs are escaped so that Kotlin keeps $seriesId as
         * literal GraphQL variable text instead of treating it as a string template.
         */
        val QUERY_DOCUMENT: String
            get() = "query SignUpPromotion(\$seriesId: String!) { userAccount { signUpBonusPointForApp } series(databaseId: \$seriesId) { title thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) mylisted } }"
    }
}
