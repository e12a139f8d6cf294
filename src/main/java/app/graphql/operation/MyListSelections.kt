/*
 * Reads one page of the user's list from userAccount.mylist as a cursor connection. The page size
 * is fixed at fifty, and after, filter and sort come from variables. Each edge's node is read
 * through the Series fragment with SeriesDetail.fields. The pageInfo block gives the cursor and
 * the next-page flag. The lists are declared leaf first, so each is initialised before the list
 * that references it.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PageInfoSelections
import app.graphql.SeriesDetail
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.PageInfoType
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
/** Compiled selections for one page (fifty series) of the user's list. */
object MyListSelections {

    private val seriesTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("Series", listOf("Series")).selections(SeriesDetail.fields).build(),
        )

    private val seriesNodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", SeriesType.seriesType.notNull()).selections(seriesTypenameSelections).build(),
        )

    /**
     * endCursor and hasNextPage are selected directly, both non-null, and
     * PageInfoSelections.pageInfoSelections is added through the PageInfo fragment. These two
     * fields are what a caller needs to set the after variable of the next request.
     */
    private val pageInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledField.Builder("endCursor", StringScalar.type.notNull()).build(),
            CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoSelections.pageInfoSelections).build(),
        )

    /**
     * edges has type [SeriesEdge!]!, so an empty page is an empty list rather than null.
     */
    private val edgesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", SeriesEdgeType.type.notNull().list().notNull()).selections(seriesNodeSelections).build(),
            CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoSelections).build(),
        )

    /**
     * first is the literal 50, not a variable. For example, page two is fetched by passing page
     * one's endCursor as after, with the same filter and sort, and returns at most fifty more
     * series.
     */
    private val myListSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("mylist", SeriesConnectionType.type.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(UserAccountType.afterArgument).value(CompiledVariable("after")).build(),
                        CompiledArgument.Builder(UserAccountType.filterArgument).value(CompiledVariable("filter")).build(),
                        CompiledArgument.Builder(UserAccountType.firstArgument).value(50).build(),
                        CompiledArgument.Builder(UserAccountType.sortArgument).value(CompiledVariable("sort")).build(),
                    ),
                )
                .selections(edgesSelections)
                .build(),
        )

    private val userAccountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(myListSelections).build(),
        )

    val selections: List<CompiledSelection> = userAccountSelections
}
