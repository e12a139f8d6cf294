/*
 * Checks how CommentListState turns one EpisodeCommentList result into what the list screen shows.
 * data wraps the given edges in an episode whose series has the given serial status, and edge
 * builds one comment. Each test builds a state straight from that data and checks its comments and
 * flags, with no network or view model involved.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import app.cyvezo.schema.SerialStatus
import app.graphql2.EpisodeCommentListQuery.Data2
import app.graphql2.EpisodeCommentListQuery.Data2.EpisodeNode
import app.graphql2.EpisodeCommentListQuery.Data2.EpisodeNode.Comments
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The comment list shown from a page of EpisodeCommentList data. */
class CommentListStateTest {
    /**
     * Every edge gets the same published time and a like count of 0, so only the id and body tell
     * edges apart. The assertions compare bodies because the body records which copy of a repeated
     * id was kept.
     */
    private fun edge(id: String, body: String) = Comments.Edge(
        Comments.Edge.Node("Comment", Id(id), body, false, true, 0, ZonedDateTime.parse("2026-12-01T10:00:00+09:00"))
    )

    /**
     * Data2.UserAccount(null) carries no manage flag, and the first test reads that as
     * isCommentManageUser false. The page info is fixed here, and hasMore is passed to the state
     * separately.
     */
    private fun data(status: SerialStatus?, vararg edges: Comments.Edge) = Data2(
        EpisodeNode(
            "Episode", Id("ep-1"), "1", "第1話", true,
            Comments(edges.toList(), Comments.PageInfo("PageInfo", true, "c")),
            EpisodeNode.Series(Id("s-1"), SeriesId("10"), "作品", EpisodeNode.Series.SerialInfo(status)),
        ),
        Data2.UserAccount(null),
    )

    @Test
    fun aCommentRepeatedAcrossPagesIsShownOnceAtItsLastPlace() {
        // Ids a, b, a with bodies 1, 2, 3: the first a is dropped and the later a is kept after b,
        // which leaves bodies 2 then 3.
        val state = CommentListState(data(SerialStatus.Ongoing, edge("a", "1"), edge("b", "2"), edge("a", "3")), hasMore = true)

        assertEquals(listOf("2", "3"), state.comments.map { it.body })
        assertTrue(state.isCreateCommentEnabled)
        assertFalse(state.isCommentManageUser)
    }

    @Test
    fun aFinishedSeriesTakesNoNewComments() {
        // Only the serial status differs from the first test. Ongoing allowed new comments there,
        // and Finished turns isCreateCommentEnabled off.
        val state = CommentListState(data(SerialStatus.Finished, edge("a", "1")), hasMore = false)

        assertFalse(state.isCreateCommentEnabled)
    }
}
