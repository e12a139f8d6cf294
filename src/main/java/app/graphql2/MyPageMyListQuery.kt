/*
 * Models one paged GraphQL query over the userAccount's mylist connection, and the typed tree its
 * response is read into. The query object carries three optional variables: the cursor, the filter
 * and the sort. It supplies the fixed document text and identifier, hands variable writing to
 * PageVariablesWriter and response reading to UserAccountAdapter. The response nests as Data2,
 * then UserAccount, then Mylist, then Edge, then Node. Node and its nested types present their
 * fields through the SeriesRecord interfaces by forwarding getters, and PageInfo does the same
 * through Flag. Paging is driven by feeding PageInfo.endCursor back in as the after variable of a
 * new query.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.MylistFilter
import app.cyvezo.schema.MylistSorting
import app.cyvezo.schema.QueryType
import app.graphql.adapter.PageVariablesWriter
import app.graphql.adapter.UserAccountAdapter
import app.graphql.operation.MyListSelections
import app.viewmodel.Flag
import app.viewmodel.SeriesRecord
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * All three variables default to Optional.Absent. The document declares $after, $filter and $sort as
 * nullable, so a query with no arguments asks for the first page.
 */
data class MyPageMyListQuery(
    val after: Optional<String> = Optional.Absent,
    val filter: Optional<MylistFilter> = Optional.Absent,
    val sort: Optional<MylistSorting> = Optional.Absent
) : Query<MyPageMyListQuery.Data2> {
    /**
     * Returns a constant operation identifier that does not depend on the variables. Apollo can
     * send this identifier instead of the full text from document(), so the two are meant to
     * travel together as a pair.
     */
    override fun id(): String =
        "956a64f2a3eb2261255d290fd02fe6f00c73c3657d21d8dbb3e871d7378d0f2f"



    /**
     * Returns the companion's text, so every instance of this query sends the same document
     * whatever its variables.
     */
    override fun document(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query object on, so the writer reads after, filter and sort from it
        // directly. The withDefaultValues flag is forwarded unchanged, and nothing is written to
        // the JsonWriter here.
        PageVariablesWriter.writePageVariables(writer, this, customScalarAdapters, withDefaultValues)
    }



    /**
     * This string matches the operation name in the document text ("query MyPageMyList").
     */
    override fun name(): String = "MyPageMyList"

    /**
     * The response is parsed by UserAccountAdapter, and obj(false) wraps it as an object adapter
     * that reads fields as they stream in rather than buffering the JSON first.
     */
    override fun adapter(): Adapter<Data2> = UserAccountAdapter.obj(false)

    /**
     * Describes the response shape for Apollo's cache layer. It is a root field named "data" of
     * QueryType, whose selections come from MyListSelections rather than being built here, so that
     * set has to match the document's fields.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType).selections(
            MyListSelections.selections
        ).build()

    /**
     * Root of the parsed response. As a data class it gets structural equals and hashCode from
     * userAccount. The only override is toString.
     */
    data class Data2(
        val userAccount: UserAccount
    ) : Query.Data {
        // The printed label is "Data" rather than the class name, so log lines show
        // Data(userAccount=...).
        override fun toString(): String = "Data(userAccount=$userAccount)"

        data class UserAccount(
            val mylist: Mylist
        ) {
            /**
             * One page of the mylist connection. equals and hashCode come from the data class and
             * compare edges element by element, together with pageInfo. Because of the document's
             * first: 50 argument, each page is requested with at most fifty edges.
             */
            data class Mylist(
                val edges: List<Edge>,
                val pageInfo: PageInfo
            ) {
                /**
                 * The label "Mylist" differs in case from the class name Mylist.
                 */
                override fun toString(): String = "Mylist(edges=$edges, pageInfo=$pageInfo)"

                /**
                 * A plain class rather than a data class. Its hand-written equals and hashCode,
                 * further down in this class, depend only on node.
                 */
                class Edge(
                    val node: Node
                ) {
                    /**
                     * One series on the list. Its constructor parameters follow the field order of
                     * the MyPageListSeries fragment, with the id field held as graphqlId. Nullable
                     * parameters mirror the fields the response may leave null: titleKana, ticket,
                     * the three episode fields, both thumbnail templates and
                     * visitorCanReceiveNotification. latestVolume is non-null but can carry an
                     * empty edge list.
                     */
                    class Node(
                        val __typename: String,
                        val graphqlId: Id,
                        val databaseId: SeriesId,
                        override val title: String,
                        val titleKana: String?,
                        val author: Author,
                        val ticket: Ticket?,
                        val hasNewEpisode: Boolean,
                        val latestEpisode: LatestEpisode?,
                        val latestFreeEpisode: LatestFreeEpisode?,
                        val latestPaidEpisode: LatestPaidEpisode?,
                        val thumbnailUriTemplate: String?,
                        val subThumbnailUriTemplate: String?,
                        val latestVolume: LatestVolume,
                        val mylisted: Boolean,
                        val visitorCanReceiveNotification: Boolean?
                    ) : SeriesRecord {
                        /**
                         * Every SeriesRecord member below is a getter over a constructor field,
                         * with no copying or computing. As a result the record view always
                         * reflects the parsed values. Two identifiers are exposed: id returns the
                         * typed databaseId, while code returns graphqlId.value. For example, a
                         * node with graphqlId value "X" answers code with "X", whatever its
                         * databaseId is.
                         */
                        override val id: SeriesId
                            get() = databaseId
                        override val subtitle: String?
                            get() = thumbnailUriTemplate
                        override val code: String
                            get() = graphqlId.value
                        override val owner: SeriesRecord.Period?
                            get() = ticket
                        override val rights: SeriesRecord.Rights?
                            get() = latestEpisode
                        override val cover: String?
                            get() = titleKana
                        /**
                         * The record's two Boolean members come from mylisted (for isFinished) and
                         * hasNewEpisode (for isVisible). Neither __typename nor
                         * visitorCanReceiveNotification is reachable through SeriesRecord.
                         */
                        override val isFinished: Boolean
                            get() = mylisted
                        override val detail: SeriesRecord.DetailLabel
                            get() = author
                        override val status: SeriesRecord.Status?
                            get() = latestFreeEpisode
                        override val stats: SeriesRecord.SeriesStats?
                            get() = latestPaidEpisode
                        override val history: SeriesRecord.History
                            get() = latestVolume
                        override val note: String?
                            get() = subThumbnailUriTemplate
                        override val isVisible: Boolean
                            get() = hasNewEpisode

                        /**
                         * Compares all sixteen constructor fields in declaration order and stops
                         * at the first difference. That includes __typename and
                         * visitorCanReceiveNotification, which the SeriesRecord view does not
                         * show. So two nodes that look identical through SeriesRecord can still be
                         * unequal.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Node) return false

                            if (__typename != other.__typename) return false
                            if (graphqlId != other.graphqlId) return false
                            if (databaseId != other.databaseId) return false
                            if (title != other.title) return false
                            if (titleKana != other.titleKana) return false
                            if (author != other.author) return false
                            if (ticket != other.ticket) return false
                            if (hasNewEpisode != other.hasNewEpisode) return false
                            if (latestEpisode != other.latestEpisode) return false
                            if (latestFreeEpisode != other.latestFreeEpisode) return false
                            if (latestPaidEpisode != other.latestPaidEpisode) return false
                            if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                            if (subThumbnailUriTemplate != other.subThumbnailUriTemplate) return false
                            if (latestVolume != other.latestVolume) return false
                            if (mylisted != other.mylisted) return false
                            if (visitorCanReceiveNotification != other.visitorCanReceiveNotification) return false

                            return true
                        }

                        /**
                         * Folds each field into the running value as 31 * result + hash, in the
                         * same order as equals, so equal nodes always hash alike. A null field
                         * adds 0, so a node whose titleKana is null contributes 31 * previous + 0
                         * at that step. Int overflow simply wraps around.
                         */
                        override fun hashCode(): Int {
                            var result = __typename.hashCode()
                            result = 31 * result + graphqlId.hashCode()
                            result = 31 * result + databaseId.hashCode()
                            result = 31 * result + title.hashCode()
                            result = 31 * result + (titleKana?.hashCode() ?: 0)
                            result = 31 * result + author.hashCode()
                            result = 31 * result + (ticket?.hashCode() ?: 0)
                            result = 31 * result + hasNewEpisode.hashCode()
                            result = 31 * result + (latestEpisode?.hashCode() ?: 0)
                            result = 31 * result + (latestFreeEpisode?.hashCode() ?: 0)
                            result = 31 * result + (latestPaidEpisode?.hashCode() ?: 0)
                            result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                            result = 31 * result + (subThumbnailUriTemplate?.hashCode() ?: 0)
                            result = 31 * result + latestVolume.hashCode()
                            result = 31 * result + mylisted.hashCode()
                            result = 31 * result + (visitorCanReceiveNotification?.hashCode() ?: 0)
                            return result
                        }

                        /**
                         * The label "id" prints graphqlId, not databaseId. The string lists every
                         * field, including the nested objects' own toString output.
                         */
                        override fun toString(): String =
                            "Node(__typename=$__typename, id=$graphqlId, databaseId=$databaseId, title=$title, titleKana=$titleKana, author=$author, ticket=$ticket, hasNewEpisode=$hasNewEpisode, latestEpisode=$latestEpisode, latestFreeEpisode=$latestFreeEpisode, latestPaidEpisode=$latestPaidEpisode, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailUriTemplate=$subThumbnailUriTemplate, latestVolume=$latestVolume, mylisted=$mylisted, visitorCanReceiveNotification=$visitorCanReceiveNotification)"

                        /**
                         * Empty companion. It gives other code a Node.Companion receiver for
                         * extension functions and holds no state of its own.
                         */
                        companion object

                        /**
                         * Charge details for the series, exposed as SeriesRecord.Period. startsAt
                         * and isRenewed are always present. expiresAt is null whenever
                         * unlimitedChargeEndAt was absent in the response.
                         */
                        class Ticket(
                            val chargedAt: ZonedDateTime,
                            val isCharged: Boolean,
                            val unlimitedChargeEndAt: ZonedDateTime?,
                            val availableUnlimitedCharge: Boolean
                        ) : SeriesRecord.Period {
                            override val expiresAt: ZonedDateTime?
                                get() = unlimitedChargeEndAt
                            override val isActive: Boolean
                                get() = availableUnlimitedCharge
                            override val startsAt: ZonedDateTime
                                get() = chargedAt
                            override val isRenewed: Boolean
                                get() = isCharged

                            /**
                             * ZonedDateTime equality compares local date-time, offset and zone.
                             * Two tickets whose chargedAt values are the same instant but written
                             * in different zones are therefore not equal.
                             */
                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is Ticket) return false

                                if (chargedAt != other.chargedAt) return false
                                if (isCharged != other.isCharged) return false
                                if (unlimitedChargeEndAt != other.unlimitedChargeEndAt) return false
                                if (availableUnlimitedCharge != other.availableUnlimitedCharge) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                var result = chargedAt.hashCode()
                                result = 31 * result + isCharged.hashCode()
                                result = 31 * result + (unlimitedChargeEndAt?.hashCode() ?: 0)
                                result = 31 * result + availableUnlimitedCharge.hashCode()
                                return result
                            }

                            override fun toString(): String =
                                "Ticket(chargedAt=$chargedAt, isCharged=$isCharged, unlimitedChargeEndAt=$unlimitedChargeEndAt, availableUnlimitedCharge=$availableUnlimitedCharge)"
                        }

                        /**
                         * Wraps only the author's name, which is non-null. Equality and hash both
                         * reduce to that single string, so two Authors with equal names are
                         * interchangeable.
                         */
                        class Author(
                            override val name: String
                        ) : SeriesRecord.DetailLabel {
                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is Author) return false

                                if (name != other.name) return false

                                return true
                            }

                            override fun hashCode(): Int = name.hashCode()

                            override fun toString(): String = "Author(name=$name)"
                        }

                        /**
                         * The series' latest episode, exposed as SeriesRecord.Rights through
                         * publishedAt alone. Here databaseId is a plain String, unlike Node's
                         * SeriesId. The extra id getter unwraps graphqlId.value and plays no part
                         * in equality.
                         */
                        class LatestEpisode(
                            val graphqlId: Id,
                            val databaseId: String,
                            override val publishedAt: ZonedDateTime
                        ) : SeriesRecord.Rights {
                            val id: String
                                get() = graphqlId.value

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestEpisode) return false

                                if (graphqlId != other.graphqlId) return false
                                if (databaseId != other.databaseId) return false
                                if (publishedAt != other.publishedAt) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                var result = graphqlId.hashCode()
                                result = 31 * result + databaseId.hashCode()
                                result = 31 * result + publishedAt.hashCode()
                                return result
                            }

                            override fun toString(): String =
                                "LatestEpisode(id=$graphqlId, databaseId=$databaseId, publishedAt=$publishedAt)"
                        }

                        /**
                         * Exposed as SeriesRecord.Status. startedAt reads publishedAt and is never
                         * null. endedAt reads freeTermStartAt, so it is null when that field was
                         * absent.
                         */
                        class LatestFreeEpisode(
                            val graphqlId: Id,
                            val databaseId: String,
                            val publishedAt: ZonedDateTime,
                            val freeTermStartAt: ZonedDateTime?
                        ) : SeriesRecord.Status {
                            override val startedAt: ZonedDateTime
                                get() = publishedAt
                            override val endedAt: ZonedDateTime?
                                get() = freeTermStartAt
                            val id: String
                                get() = graphqlId.value

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestFreeEpisode) return false

                                if (graphqlId != other.graphqlId) return false
                                if (databaseId != other.databaseId) return false
                                if (publishedAt != other.publishedAt) return false
                                if (freeTermStartAt != other.freeTermStartAt) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                var result = graphqlId.hashCode()
                                result = 31 * result + databaseId.hashCode()
                                result = 31 * result + publishedAt.hashCode()
                                result = 31 * result + (freeTermStartAt?.hashCode() ?: 0)
                                return result
                            }

                            override fun toString(): String =
                                "LatestFreeEpisode(id=$graphqlId, databaseId=$databaseId, publishedAt=$publishedAt, freeTermStartAt=$freeTermStartAt)"
                        }

                        /**
                         * Same shape as LatestEpisode. Its single SeriesRecord.SeriesStats member,
                         * checkedAt, reads publishedAt.
                         */
                        class LatestPaidEpisode(
                            val graphqlId: Id,
                            val databaseId: String,
                            val publishedAt: ZonedDateTime
                        ) : SeriesRecord.SeriesStats {
                            override val checkedAt: ZonedDateTime
                                get() = publishedAt
                            val id: String
                                get() = graphqlId.value

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestPaidEpisode) return false

                                if (graphqlId != other.graphqlId) return false
                                if (databaseId != other.databaseId) return false
                                if (publishedAt != other.publishedAt) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                var result = graphqlId.hashCode()
                                result = 31 * result + databaseId.hashCode()
                                result = 31 * result + publishedAt.hashCode()
                                return result
                            }

                            override fun toString(): String =
                                "LatestPaidEpisode(id=$graphqlId, databaseId=$databaseId, publishedAt=$publishedAt)"
                        }

                        /**
                         * Filled from the readableProducts alias in the document, which asks for
                         * types [VOLUME], first: 1 and sort NUMBER_DESC. The edge list is
                         * therefore requested with at most one element, and it is empty when the
                         * series has no volume. items returns that same list instance.
                         */
                        class LatestVolume(
                            val edges: List<VolumeEdge>
                        ) : SeriesRecord.History {
                            override val items: List<VolumeEdge>
                                get() = edges

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestVolume) return false

                                if (edges != other.edges) return false

                                return true
                            }

                            override fun hashCode(): Int = edges.hashCode()

                            override fun toString(): String = "LatestVolume(edges=$edges)"

                            /**
                             * Wraps one volume node. Its toString prints "Edge", the same label
                             * the outer Edge class uses, so logs do not tell the two apart by
                             * name.
                             */
                            class VolumeEdge(
                                val node: VolumeEdgeNode
                            ) : SeriesRecord.History.HistoryEntry {
                                override val record: VolumeEdgeNode
                                    get() = node

                                override fun equals(other: Any?): Boolean {
                                    if (this === other) return true
                                    if (other !is VolumeEdge) return false

                                    if (node != other.node) return false

                                    return true
                                }

                                override fun hashCode(): Int = node.hashCode()

                                override fun toString(): String = "Edge(node=$node)"

                                /**
                                 * Polymorphic node type. The document's inline fragment "... on
                                 * Volume" adds id, databaseId and openAt only for Volume nodes.
                                 * VolumeNode carries those extra fields, while OtherNode keeps
                                 * just __typename.
                                 */
                                interface VolumeEdgeNode : SeriesRecord.History.HistoryEntry.HistoryRecord {
                                    // Narrows a node to its Volume form, or null for any other type
                                    companion object Casts {
                                        /**
                                         * Since this extension lives in the Casts companion,
                                         * callers need it in scope, for example by importing it
                                         * from VolumeEdgeNode.Casts. Otherwise it cannot be used
                                         * on a VolumeEdgeNode.
                                         */
                                        fun VolumeEdgeNode.asVolumeNode(): VolumeNode? =
                                            this as? VolumeNode
                                    }
                                }

                                /**
                                 * The Volume case of the node. It exposes openAt as publishedAt
                                 * through TimedRecord. Its equality includes __typename, so the
                                 * same id under a different typename does not match.
                                 */
                                class VolumeNode(
                                    val __typename: String,
                                    val graphqlId: Id,
                                    val databaseId: String,
                                    val openAt: ZonedDateTime
                                ) : SeriesRecord.History.HistoryEntry.TimedRecord,
                                    VolumeEdgeNode {
                                    override val publishedAt: ZonedDateTime
                                        get() = openAt
                                    val id: String
                                        get() = graphqlId.value

                                    override fun equals(other: Any?): Boolean {
                                        if (this === other) return true
                                        if (other !is VolumeNode) return false

                                        if (__typename != other.__typename) return false
                                        if (graphqlId != other.graphqlId) return false
                                        if (databaseId != other.databaseId) return false
                                        if (openAt != other.openAt) return false

                                        return true
                                    }

                                    override fun hashCode(): Int {
                                        var result = __typename.hashCode()
                                        result = 31 * result + graphqlId.hashCode()
                                        result = 31 * result + databaseId.hashCode()
                                        result = 31 * result + openAt.hashCode()
                                        return result
                                    }

                                    override fun toString(): String =
                                        "VolumeNode(__typename=$__typename, id=$graphqlId, databaseId=$databaseId, openAt=$openAt)"
                                }

                                /**
                                 * The fallback case for any non-Volume typename. It holds nothing
                                 * but that typename, and both equality and hash use only that
                                 * typename.
                                 */
                                class OtherNode(
                                    val __typename: String
                                ) : VolumeEdgeNode {
                                    override fun equals(other: Any?): Boolean {
                                        if (this === other) return true
                                        if (other !is OtherNode) return false

                                        if (__typename != other.__typename) return false

                                        return true
                                    }

                                    override fun hashCode(): Int = __typename.hashCode()

                                    override fun toString(): String = "OtherNode(__typename=$__typename)"
                                }
                            }
                        }
                    }

                    /**
                     * An edge has no fields of its own, so two edges are equal exactly when their
                     * nodes are equal under Node.equals.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is Edge) return false

                        if (node != other.node) return false
                        return true
                    }

                    override fun hashCode(): Int = node.hashCode()

                    override fun toString(): String =
                        "Edge(node=$node)"
                }

                /**
                 * Cursor state for forward paging, exposed as Flag with isEnabled taken from
                 * hasNextPage and caption from endCursor. To load the next page: start with
                 * MyPageMyListQuery(), whose after is Absent. If hasNextPage comes back true,
                 * build MyPageMyListQuery(after = Optional.Present(endCursor)), keeping the same
                 * filter and sort, and repeat until hasNextPage is false.
                 */
                class PageInfo(
                    val __typename: String,
                    val endCursor: String,
                    val hasNextPage: Boolean
                ) : Flag {
                    override val isEnabled: Boolean
                        get() = hasNextPage
                    override val caption: String
                        get() = endCursor

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PageInfo) return false

                        if (__typename != other.__typename) return false
                        if (endCursor != other.endCursor) return false
                        if (hasNextPage != other.hasNextPage) return false

                        return true
                    }

                    /**
                     * The fields are folded in order. For typename hash h, cursor hash c and
                     * hasNextPage true (Boolean hash 1231), the result is (h * 31 + c) * 31 +
                     * 1231, which is 961h + 31c + 1231 in wrapping Int arithmetic.
                     */
                    override fun hashCode(): Int {
                        var result = __typename.hashCode()
                        result = 31 * result + endCursor.hashCode()
                        result = 31 * result + hasNextPage.hashCode()
                        return result
                    }

                    override fun toString(): String =
                        "PageInfo(__typename=$__typename, endCursor=$endCursor, hasNextPage=$hasNextPage)"

                    /**
                     * Empty companion that only provides a PageInfo.Companion receiver for
                     * extensions.
                     */
                    companion object
                }
            }
        }
    }

    companion object {
        /**
         * The "\$" escapes stop Kotlin from interpolating the GraphQL variables, so the text sends
         * literal $after, $filter and $sort. The page size is fixed at first: 50, and only the
         * cursor, filter and sort vary. subThumbnailUriTemplate is requested with type
         * SQUARE_WITH_LOGO. pageInfo selects endCursor and hasNextPage both directly and through
         * ForwardPageInfo, and GraphQL merges those duplicate fields. The getter returns a string
         * literal, so every call yields the same text.
         */
        val document: String
            get() = "query MyPageMyList(\$after: String, \$filter: MylistFilter, \$sort: MylistSorting) { userAccount { mylist(after: \$after, first: 50, filter: \$filter, sort: \$sort) { edges { node { __typename ...MyPageListSeries } } pageInfo { __typename endCursor hasNextPage ...ForwardPageInfo } } } }  fragment MyPageListSeries on Series { id databaseId title titleKana author { name } ticket { chargedAt isCharged unlimitedChargeEndAt availableUnlimitedCharge } hasNewEpisode latestEpisode { id databaseId publishedAt } latestFreeEpisode { id databaseId publishedAt freeTermStartAt } latestPaidEpisode { id databaseId publishedAt } thumbnailUriTemplate subThumbnailUriTemplate: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) latestVolume: readableProducts(types: [VOLUME], first: 1, sort: NUMBER_DESC) { edges { node { __typename ... on Volume { id databaseId openAt } } } } mylisted visitorCanReceiveNotification }  fragment ForwardPageInfo on PageInfo { hasNextPage endCursor }"
    }
}
