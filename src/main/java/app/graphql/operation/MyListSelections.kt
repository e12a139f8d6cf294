package app.graphql.operation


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
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/** Compiled selections for one page (fifty series) of the user's list. */
object MyListSelections {

    private val seriesTypenameSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("Series", listOf("Series")).b(SeriesDetail.fields).a(),
        )

    private val seriesNodeSelections: List<s> =
        listOf(
            m.a_2("node", o.b(SeriesType.seriesType)).e(seriesTypenameSelections).c(),
        )

    /**
     * endCursor and hasNextPage are selected directly, next to
     * PageInfoSelections.pageInfoSelections. In the connection pattern, one page's endCursor is
     * what the after argument takes to get the next page. A hasNextPage of false means there are
     * no further pages.
     */
    private val pageInfoSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            m.a_2("endCursor", o.b(StringScalar.type)).c(),
            m.a_2("hasNextPage", o.b(BooleanType.type)).c(),
            n.a_2("PageInfo", listOf("PageInfo")).b(PageInfoSelections.pageInfoSelections).a(),
        )

    private val edgesSelections: List<s> =
        listOf(
            m.a_2("edges", o.b(o.a(o.b(SeriesEdgeType.type)))).e(seriesNodeSelections).c(),
            m.a_2("pageInfo", o.b(PageInfoType.type)).e(pageInfoSelections).c(),
        )

    /**
     * Only first is a literal: each page holds at most 50 series. after, filter and sort are
     * supplied per request. The arguments are listed alphabetically.
     */
    private val myListSelections: List<s> =
        listOf(
            m.a_2("mylist", o.b(SeriesConnectionType.type))
                .b(
                    listOf(
                        i.a_2(UserAccountType.afterArgument).b(CompiledVariable("after")).a(),
                        i.a_2(UserAccountType.filterArgument).b(CompiledVariable("filter")).a(),
                        i.a_2(UserAccountType.firstArgument).b(50).a(),
                        i.a_2(UserAccountType.sortArgument).b(CompiledVariable("sort")).a(),
                    ),
                )
                .e(edgesSelections)
                .c(),
        )

    private val userAccountSelections: List<s> =
        listOf(
            m.a_2("userAccount", o.b(UserAccountType.userAccountType)).e(myListSelections).c(),
        )

    val selections: List<s> = userAccountSelections
}
