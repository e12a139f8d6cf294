/*
 * Builds, as Apollo compiled selections, the field tree of a query that loads one page of an
 * episode's comments together with the user account's comment management flag. Each private list
 * is the child selection set of a field in a list declared below it, so the tree is assembled
 * bottom up and the public selections value is just the root list. Object properties initialize in
 * declaration order, so an inner list must stay above every list that uses it. The caller supplies
 * three variables: episodeId, after and sort.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
     * Each comment node carries __typename and id beside the Comment fragment; that fragment's
     * type condition lists only Comment, so its EpisodeCommentFields are read when the returned
     * __typename is Comment.
     */
    private val commentNodeSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Comment",
            listOf("Comment")
        ).selections(EpisodeCommentFields.fields).build()
    )

    /**
     * Each edge asks only for its non-null node; no edge cursor is selected at this level.
     */
    private val commentEdgesSelections = listOf(
        CompiledField.Builder(
            "node",
            CommentType.type.notNull()
        ).selections(commentNodeSelections).build()
    )

    /**
     * PageInfo fields come from the shared PageInfoSelections list through a PageInfo fragment, so
     * editing that list changes this query and every other query that spreads it.
     */
    private val pageInfoSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "PageInfo",
            listOf("PageInfo")
        ).selections(PageInfoSelections.pageInfoSelections).build()
    )

    /**
     * edges is typed [CommentEdge!]!, so neither the list nor any edge in it may be null, while
     * the comments connection that holds it is nullable.
     */
    private val commentsConnectionSelections = listOf(
        CompiledField.Builder(
            "edges",
            CommentEdgeType.type.notNull().list().notNull()
        ).selections(commentEdgesSelections).build(),
        CompiledField.Builder(
            "pageInfo",
            PageInfoType.type.notNull()
        ).selections(pageInfoSelections).build()
    )

    /**
     * The status type comes from SerialStatus.serialStatusType rather than the getType() call used
     * for the other fields.
     */
    private val serialInfoSelections = listOf(
        CompiledField.Builder(
            "status",
            SerialStatus.serialStatusType
        ).build()
    )

    /**
     * The series' databaseId is typed SeriesIdType, while the episode's databaseId below is a
     * StringScalar, so the two ids are typed differently.
     */
    private val seriesSelections = listOf(
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "databaseId",
            SeriesIdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "title",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "serialInfo",
            SerialInfoType.serialInfoType
        ).selections(serialInfoSelections).build()
    )

    /**
     * comments takes three arguments: after and sort pass through the variables of the same names,
     * while the one built from EpisodeFields.firstArgumentAlt is a literal 30, so the page size
     * changes only by editing this list. If each page is filled up to 30, reading 95 comments
     * takes four requests with after moved forward each time, and the last page holds 5.
     */
    private val episodeCommentsSelections = listOf(
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "databaseId",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "title",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "supportsComment",
            BooleanType.type
        ).build(),
        CompiledField.Builder(
            "comments",
            CommentConnectionType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    EpisodeFields.afterArgument
                ).value(CompiledVariable("after")).build(),
                CompiledArgument.Builder(
                    EpisodeFields.firstArgumentAlt
                ).value(30).build(),
                CompiledArgument.Builder(
                    EpisodeFields.sortArgument
                ).value(CompiledVariable("sort")).build()
            )
        ).selections(commentsConnectionSelections).build(),
        CompiledField.Builder(
            "series",
            SeriesType.seriesType.notNull()
        ).selections(seriesSelections).build()
    )

    /**
     * The root field returns the Node interface, so episode data sits behind an Episode fragment;
     * for a node of any other type only __typename comes back.
     */
    private val episodeSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Episode",
            listOf("Episode")
        ).selections(episodeCommentsSelections).build()
    )

    /**
     * isCommentManageUser is a nullable Boolean, so callers must handle a missing value as well as
     * true and false.
     */
    private val commentManageSelections = listOf(
        CompiledField.Builder(
            "isCommentManageUser",
            BooleanType.type
        ).build()
    )

    /**
     * node looks up the object whose id is the episodeId variable and is nullable; userAccount
     * takes no arguments and is non-null, and both are fetched in the same operation.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            "node",
            Node.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    QueryType.id
                ).value(CompiledVariable("episodeId")).build()
            )
        ).selections(episodeSelections).build(),
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(commentManageSelections).build()
    )

    /**
     * Only the root list is exposed; the nested lists stay private and are reached through it.
     */
    val selections: List<CompiledSelection> = rootSelections
}
