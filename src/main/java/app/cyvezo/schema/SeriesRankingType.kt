/*
 * Declares the SeriesRanking object type along with one argument definition named first.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
class SeriesRankingType {
    companion object {
        /**
         * Built from the argument name alone, with no further builder settings.
         */
        val firstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first")
                .build()
        val type: ObjectType =
            ObjectType.Builder("SeriesRanking")
                .build()
    }
}
