package app.graphql2

import app.cyvezo.schema.QueryType
import app.graphql.adapter.SeriesIdInputAdapter2
import app.graphql.adapter.UserAccountDataAdapter3
import app.graphql.operation.SeriesDetailQuery
import java.io.IOException

/**
 * As a data class, this query's equality and hash code follow seriesId.
 */
data class SignUpPromotionQuery(
    val seriesId: String
) : r1.s0_2<SignUpPromotionQuery.Data> {
    override fun name(): String {
        return "SignUpPromotion"
    }

    // Query document
    override fun c(): String {
        return QUERY_DOCUMENT
    }

    // Root field of the response with its selections
    override fun d(): r1.m {
        return r1.m.a_2(
            "data",
            QueryType.queryType
        )
            .e(SeriesDetailQuery.selections)
            .c()
    }

    // Adapter for the response data
    override fun a(): r1.a_2<Data> {
        return r1.b_2.d(UserAccountDataAdapter3, false);
    }

    // Writes the query variables
    @Throws(IOException::class)
    override fun e(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean
    ) {
        // Writes seriesId as the non-null $seriesId variable that the document declares.
        SeriesIdInputAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Operation id
    override fun b(): String {
        return "a7ee873c47a9cea63e36139b1ccb7e29cc5baa8bc73ec58b83431d3ec17560a3"
    }

    data class Data(
        val userAccount: UserAccount,
        val series: Series?
    ) : r1.s0_2.a_2 {

        data class UserAccount(
            val signUpBonusPointForApp: Int
        ) {
        }

        /**
         * In the document, subThumbnailHorizontalWithLogo is an alias for subThumbnailUriTemplate
         * with type HORIZONTAL_WITH_LOGO.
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
         * The dollar signs are escaped so that Kotlin keeps $seriesId as text instead of inserting
         * the property.
         */
        val QUERY_DOCUMENT: String
            get() = "query SignUpPromotion(\$seriesId: String!) { userAccount { signUpBonusPointForApp } series(databaseId: \$seriesId) { title thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) mylisted } }"
    }
}
