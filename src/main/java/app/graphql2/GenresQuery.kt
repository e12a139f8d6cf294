/*
 * Describes the Genres query, which takes no variables: its operation text, a fixed id, the root
 * compiled field and the adapter that parses responses into GenresData. Because there are no
 * variables, serializeVariables writes nothing and any two instances are equal with one shared
 * hash. Each genre result carries an id, a name and a series count, where the operation text
 * passes restrictToTicketAvailable: true to series.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.GenresAdapter2
import app.cyvezo.schema.QueryType
import app.graphql.operation.GenreListQuery
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class GenresQuery : Query<GenresQuery.GenresData> {
    override fun adapter(): Adapter<GenresData> = GenresAdapter2.obj()

    /**
     * A constant returned unchanged; nothing in this class computes it from document.
     */
    override fun id(): String = "7e7ce44fba4d970927c7193b74e122e62e68c181198545862e571180036dc8ce"

    override fun document(): String = document

    /**
     * The root field pairs the query root type with the selections shared from GenreListQuery,
     * which the normalized cache uses to read and write this query's data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(GenreListQuery.selections).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    /**
     * Equality needs the exact runtime class, so a subclass instance is never equal to a
     * GenresQuery.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GenresQuery::class.java

    /**
     * Every instance gets the same hash, matching equals.
     */
    override fun hashCode(): Int = GenresQuery::class.hashCode()

    override fun name(): String = "Genres"

    data class GenresData(
        val genres: List<Genre>
    ) : Query.Data {
        override fun toString(): String = "Data(genres=$genres)"

        data class Genre(
            val id: Id,
            val name: String,
            val series: Series
        ) {
            /**
             * Compares id, then name, then series, returning false at the first difference.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Genre) return false

                if (this@Genre.id != other.id) return false
                if (this@Genre.name != other.name) return false
                return this@Genre.series == other.series
            }

            /**
             * Combines id, name and series hashes with factor 31 in the same order as equals, so
             * equal genres hash alike.
             */
            override fun hashCode(): Int {
                var result = this@Genre.id.hashCode()
                result = 31 * result + this@Genre.name.hashCode()
                result = 31 * result + this@Genre.series.hashCode()
                return result
            }

            override fun toString(): String = "Genre(id=$id, name=$name, series=$series)"

            data class Series(
                val totalCount: Int
            )
        }
    }

    companion object {
        /**
         * A getter, so each read yields the literal; document() returns this same text.
         */
        val document get() = "query Genres { genres { id name series(restrictToTicketAvailable: true) { totalCount } } }"

    }
}
