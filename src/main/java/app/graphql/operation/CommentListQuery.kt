package app.graphql.operation

import app.graphql.EpisodeCommentFields
import app.graphql.PageInfoSelections
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CommentConnectionType
import app.cyvezo.schema.CommentEdgeType
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.Node
import app.cyvezo.schema.PageInfoType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialInfoType
import app.cyvezo.schema.SerialStatus
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/** Selections requested for an episode's comments, 30 per page. */
object CommentListQuery {
    /**
     * "id" is requested outside the "Comment"-keyed block, next to __typename, so every comment
     * node returns it.
     */
    private val commentNodeSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.n.a_2(
            "Comment",
            listOf("Comment")
        ).b(EpisodeCommentFields.fields).a()
    )

    private val commentEdgesSelections = listOf(
        r1.m.a_2(
            "node",
            r1.o.b(CommentType.getType())
        ).e(commentNodeSelections).c()
    )

    /**
     * This has the same shape as the pageInfo list in PointTransactionHistoryQuery, and both are
     * built on PageInfoSelections.
     */
    private val pageInfoSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "PageInfo",
            listOf("PageInfo")
        ).b(PageInfoSelections.pageInfoSelections).a()
    )

    private val commentsConnectionSelections = listOf(
        r1.m.a_2(
            "edges",
            r1.o.b(r1.o.a(r1.o.b(CommentEdgeType.getType())))
        ).e(commentEdgesSelections).c(),
        r1.m.a_2(
            "pageInfo",
            r1.o.b(PageInfoType.getType())
        ).e(pageInfoSelections).c()
    )

    /**
     * The status type comes from SerialStatus.getRawValue() rather than the getType() call used
     * for the other fields.
     */
    private val serialInfoSelections = listOf(
        r1.m.a_2(
            "status",
            SerialStatus.getRawValue()
        ).c()
    )

    /**
     * The series id, databaseId and title come back with the comments, so a single request covers
     * both.
     */
    private val seriesSelections = listOf(
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.m.a_2(
            "databaseId",
            r1.o.b(SeriesIdType.getType())
        ).c(),
        r1.m.a_2(
            "title",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "serialInfo",
            SerialInfoType.getType()
        ).e(serialInfoSelections).c()
    )

    /**
     * Page size is fixed at 30, so 75 comments take three requests (30, 30, 15). The "after"
     * variable sets where a page starts, and the "sort" variable sets the order.
     */
    private val episodeCommentsSelections = listOf(
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.m.a_2(
            "databaseId",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "title",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "supportsComment",
            BooleanType.getType()
        ).c(),
        r1.m.a_2(
            "comments",
            CommentConnectionType.getType()
        ).b(
            listOf(
                r1.i.a_2(
                    EpisodeFields.afterArgument
                ).b(r1.u_2("after")).a(),
                r1.i.a_2(
                    EpisodeFields.firstArgumentAlt
                ).b(30).a(),
                r1.i.a_2(
                    EpisodeFields.sortArgument
                ).b(r1.u_2("sort")).a()
            )
        ).e(commentsConnectionSelections).c(),
        r1.m.a_2(
            "series",
            r1.o.b(SeriesType.getType())
        ).e(seriesSelections).c()
    )

    private val episodeSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "Episode",
            listOf("Episode")
        ).b(episodeCommentsSelections).a()
    )

    private val commentManageSelections = listOf(
        r1.m.a_2(
            "isCommentManageUser",
            BooleanType.getType()
        ).c()
    )

    /**
     * The episode is fetched through "node" using the "episodeId" variable, and the
     * "Episode"-keyed block under it supplies the comments. userAccount is read alongside it for
     * isCommentManageUser.
     */
    private val rootSelections = listOf(
        r1.m.a_2(
            "node",
            Node.getType()
        ).b(
            listOf(
                r1.i.a_2(
                    QueryType.id
                ).b(r1.u_2("episodeId")).a()
            )
        ).e(episodeSelections).c(),
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(commentManageSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
