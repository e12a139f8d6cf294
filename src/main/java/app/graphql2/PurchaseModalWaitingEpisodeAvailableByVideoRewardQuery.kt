/*
 * Defines an Apollo GraphQL query that looks up a node by episode id and, when the node is an
 * Episode, reads its purchase state and its series details. The query object carries only the
 * episodeId variable, which serializeVariables writes through EpisodeIdVariableAdapter. The
 * response is read into Data2 by the adapter returned from adapter(). Data2 holds either an
 * EpisodeNode or an OtherNode, and callers reach the episode fields through the asEpisodeNode
 * cast. Every class here compares by value, and its hashCode agrees with its equals.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.QueryType
import app.graphql.adapter.EpisodeIdVariableAdapter
import app.graphql.adapter.NodeDataAdapter
import app.graphql.operation.EpisodePurchaseQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
/**
 * Identity of the query is its episodeId alone, so two instances built with equal ids are equal
 * and hash alike.
 */
class PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery(val episodeId: Id) : Query<PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2> {
    /**
     * obj() wraps NodeDataAdapter as an Adapter of Data2, which reads the "data" object of the
     * response.
     */
    override fun adapter(): Adapter<Data2> = NodeDataAdapter.obj()
    /**
     * Returns the constant hash from the companion object, not a value computed from the document
     * at runtime.
     */
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    // Root "data" field carrying this query's selections; built anew on each call
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(EpisodePurchaseQuery.nodeFields).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = EpisodeIdVariableAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * The identity check short-circuits first, then only episodeId is compared, and any other type
     * yields false.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery) {
            this.episodeId == other.episodeId
        } else {
            false
        }
    }

    /**
     * Uses the same single field as equals, which keeps equal queries in the same hash bucket.
     */
    override fun hashCode(): Int = this.episodeId.hashCode()

    override fun toString(): String = "PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery(episodeId=${this.episodeId})"

    /**
     * Result root of the query; node is nullable because the response's node field may be null.
     */
    class Data2(val node: PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.Node?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other is PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2) {
                this.node == other.node
            } else {
                false
            }
        }

        /**
         * A null node contributes 0, so all Data2 values without a node share one hash.
         */
        override fun hashCode(): Int = this.node?.hashCode() ?: 0

        override fun toString(): String = "Data2(node=${this.node})"

        /**
         * In this file, EpisodeNode and OtherNode implement Node. asEpisodeNode is a safe cast
         * that returns null for OtherNode or for any other implementation.
         */
        interface Node {
            companion object {
                val Node.asEpisodeNode: EpisodeNode? get() = this as? EpisodeNode
            }
        }

        /**
         * Stands for a node whose type did not match the Episode fragment, so only __typename is
         * kept.
         */
        class OtherNode(val __typename: String) : PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.Node {
            override fun equals(other: Any?): Boolean {
                return if (this === other) {
                    true
                } else if (other is PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.OtherNode) {
                    this.__typename == other.__typename
                } else {
                    false
                }
            }

            override fun hashCode(): Int = this.__typename.hashCode()

            /**
             * ${'_'} inserts a literal underscore, so the output reads __typename.
             */
            override fun toString(): String = "OtherNode(${'_'}_typename=${this.__typename})"
        }

        /**
         * Holds the fields selected inside "... on Episode". Its constructor parameters must stay
         * in step with OPERATION_DOCUMENT.
         */
        class EpisodeNode(val __typename: String, val id: Id, val databaseId: String, val purchaseInfo: PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.EpisodeNode.PurchaseInfo, val series: PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.EpisodeNode.Series) : PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.Node {
            override fun equals(other: Any?): Boolean {
                return if (this === other) {
                    true
                } else if (other is PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.EpisodeNode) {
                    this.__typename == other.__typename && (this.id == other.id && (this.databaseId == other.databaseId && (this.purchaseInfo == other.purchaseInfo && this.series == other.series)))
                } else {
                    false
                }
            }

            /**
             * Folds the fields in declaration order with multiplier 31. Swapping two fields'
             * values therefore changes the hash even when the set of values is the same.
             */
            override fun hashCode(): Int = ((((this.__typename.hashCode()) * 31 + this.id.hashCode()) * 31 + this.databaseId.hashCode()) * 31 + this.purchaseInfo.hashCode()) * 31 + this.series.hashCode()

            override fun toString(): String = "EpisodeNode(${'_'}_typename=${this.__typename}, id=${this.id}, databaseId=${this.databaseId}, purchaseInfo=${this.purchaseInfo}, " + "series=${this.series})"

            /**
             * Every flag is non-null, and only rentalEndAt may be absent.
             */
            class PurchaseInfo(val purchasable: Boolean, val hasPurchased: Boolean, val purchasableViaTicket: Boolean, val hasPurchasedViaTicket: Boolean, val hasPurchasedViaVideoReward: Boolean, val rentalEndAt: ZonedDateTime?) {
                override fun equals(other: Any?): Boolean {
                    return if (this === other) {
                        true
                    } else if (other is PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.EpisodeNode.PurchaseInfo) {
                        this.purchasable == other.purchasable && (this.hasPurchased == other.hasPurchased && (this.purchasableViaTicket == other.purchasableViaTicket && (this.hasPurchasedViaTicket == other.hasPurchasedViaTicket && (this.hasPurchasedViaVideoReward == other.hasPurchasedViaVideoReward && this.rentalEndAt == other.rentalEndAt))))
                    } else {
                        false
                    }
                }

                /**
                 * Boolean hashes are 1231 for true and 1237 for false. For example,
                 * purchasable=true and hasPurchased=false start the fold as 1231*31+1237 = 39398.
                 * A null rentalEndAt adds 0 at the last step.
                 */
                override fun hashCode(): Int = ((((((this.purchasable.hashCode()) * 31 + this.hasPurchased.hashCode()) * 31 + this.purchasableViaTicket.hashCode()) * 31 + this.hasPurchasedViaTicket.hashCode()) * 31 + this.hasPurchasedViaVideoReward.hashCode()) * 31 + (this.rentalEndAt?.hashCode() ?: 0))

                override fun toString(): String = "PurchaseInfo(purchasable=${this.purchasable}, hasPurchased=${this.hasPurchased}, purchasableViaTicket=${this.purchasableViaTicket}, hasPurchasedViaTicket=${this.hasPurchasedViaTicket}, hasPurchasedViaVideoReward=${this.hasPurchasedViaVideoReward}, rentalEndAt=${this.rentalEndAt})"
            }

            /**
             * Series fields from the nested series selection. databaseId is typed as SeriesId
             * here, while EpisodeNode.databaseId is a plain String.
             */
            class Series(val id: Id, val databaseId: SeriesId, val title: String, val isReadEpisodeVideoRewardAvailable: Boolean) {
                override fun equals(other: Any?): Boolean {
                    return if (this === other) {
                        true
                    } else if (other is PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2.EpisodeNode.Series) {
                        this.id == other.id && (this.databaseId == other.databaseId && (this.title == other.title && this.isReadEpisodeVideoRewardAvailable == other.isReadEpisodeVideoRewardAvailable))
                    } else {
                        false
                    }
                }

                /**
                 * Same 31-multiplier fold as EpisodeNode, over the four Series fields in order.
                 */
                override fun hashCode(): Int = (((this.id.hashCode()) * 31 + this.databaseId.hashCode()) * 31 + this.title.hashCode()) * 31 + this.isReadEpisodeVideoRewardAvailable.hashCode()

                override fun toString(): String = "Series(id=${this.id}, databaseId=${this.databaseId}, title=${this.title}, " + "isReadEpisodeVideoRewardAvailable=${this.isReadEpisodeVideoRewardAvailable})"
            }
        }
    }

    companion object {
        /**
         * The fields selected here must match the Data2, EpisodeNode, PurchaseInfo and Series
         * constructors. ${'$'} emits a literal dollar sign for the GraphQL variable. The getter
         * builds a new string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() = "query PurchaseModalWaitingEpisodeAvailableByVideoReward(${'$'}episodeId: ID!) { node(id: ${'$'}episodeId) { __typename ... on Episode { id databaseId purchaseInfo { purchasable hasPurchased purchasableViaTicket hasPurchasedViaTicket hasPurchasedViaVideoReward rentalEndAt } series { id databaseId title isReadEpisodeVideoRewardAvailable } } } }"
        /**
         * Fixed identifier returned by id(). It is tied to OPERATION_DOCUMENT, so editing the
         * document text without changing this value leaves the two out of step.
         */
        const val OPERATION_ID: String = "c6d7263d086aad652465c7cc16f769e926e7212c9098368faf3d1e39de9a5669"
        /**
         * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "PurchaseModalWaitingEpisodeAvailableByVideoReward"
    }
}
