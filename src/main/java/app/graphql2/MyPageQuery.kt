/*
 * Defines the MyPage GraphQL query for Apollo, which takes no variables. It supplies the query
 * text, a fixed id, a root field built from shared selections, and an adapter that turns the
 * response into Data2. The parsed Data2 holds the user's sign-up bonus points, an optional point
 * wallet and optional mylist mission info. Since a query has no state of its own, all instances
 * are interchangeable, and equals and hashCode reflect that.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.QueryType
import app.graphql.adapter.UserAccountAdapter2
import app.graphql.operation.UserAccountWalletQuery
import app.viewmodel.ChapterCounts
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

class MyPageQuery : Query<MyPageQuery.Data2> {
    override fun name() = "MyPage"

    override fun document(): String = Companion.document()

    override fun adapter() = UserAccountAdapter2.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(UserAccountWalletQuery.selections)
            .build()

    /**
     * The query declares no variables, so nothing is written to the writer, whatever
     * withDefaultValues is.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    /**
     * Any two MyPageQuery instances compare equal. hashCode uses only the class, so it stays
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "1fbc73a49c26c6addc9c1278a90697b30e4403abead46ae4223054b56dd80600"

    companion object {
        /**
         * Data2 below must match this text field for field; PointWallet's fields come from the
         * PointData fragment.
         */
        fun document() = "query MyPage { userAccount { signUpBonusPointForApp pointWallet { __typename ...PointData } mylistMissionInfo { id visitorCanChallengeMission } } }  fragment PointData on PointWallet { total paid free nextExpires nextExpiresAt }"
    }

    data class Data2(val userAccount: UserAccount) : Query.Data {
        data class UserAccount(
            val signUpBonusPointForApp: Int,
            val pointWallet: PointWallet?,
            val mylistMissionInfo: MylistMissionInfo?,
        ) {
            data class MylistMissionInfo(
                val id: Id,
                val visitorCanChallengeMission: Boolean,
            )

            /**
             * The fields mirror the PointData fragment and implement ChapterCounts, so a wallet
             * can be passed wherever those counts are expected. nextExpiresAt may be null.
             */
            data class PointWallet(
                val __typename: String,
                override val total: Int,
                override val paid: Int,
                override val free: Int,
                override val nextExpires: Int,
                override val nextExpiresAt: ZonedDateTime?,
            ) : ChapterCounts {
                companion object
            }
        }
    }
}
