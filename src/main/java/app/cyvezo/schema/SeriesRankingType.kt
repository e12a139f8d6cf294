package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
class SeriesRankingType {
    companion object {
        /**
         * "first" must match the schema's argument name exactly.
         */
        val firstArgument: j =
            j.a_2("first")
                .a()
        val type: ObjectType =
            ObjectType.Builder("SeriesRanking")
                .build()
    }
}
