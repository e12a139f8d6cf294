/*
 * Defines a variable-free GraphQL query that fetches the first five series of the "ORIGINAL"
 * ranking, each with its first episode, and the nested data classes its response is parsed into.
 * Apollo gets three descriptions of the same shape: the adapter that builds Data2, the compiled
 * selections from rootField, and the document text. Editing the fields in one of them means
 * editing all three. Nodes and first episodes implement the SeriesCredits interfaces, so callers
 * can read them without depending on this query's classes.
 */
package app.graphql2

import app.graphql.adapter.MyPageEvent
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.viewmodel.SeriesCredits
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.ReadableProductAccessibility
import app.graphql.operation.SeriesRankingSelections
import com.apollographql.apollo.api.json.JsonWriter

class StartPageQuery : Query<StartPageQuery.Data2> {
  /**
   * The response is decoded by MyPageEvent wrapped with obj(), which must read the fields
   * requested in queryText into Data2.
   */
  override fun adapter(): Adapter<Data2> = MyPageEvent.obj()

  override fun id(): String = "63a11ccc42129ab5d745ce42137090a09ad38bd4f1f8e6b3e5457f6a7ccbca64"

  override fun document(): String = queryText

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryType.queryType).selections(SeriesRankingSelections.selections).build()

  /**
   * Writes nothing to writer, because the query declares no variables; customScalarAdapters and
   * withDefaultValues go unused.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // There is no variables
  }

  override fun name(): String = "StartPage"

  companion object QueryDocument {
    /**
     * The ranking name and first: 5 are fixed in the text, so edges hold at most five entries.
     * Changing either means editing the document.
     */
    val queryText: String
      get() =
        "query StartPage { seriesRanking(name: \"ORIGINAL\") { series(first: 5) { edges { node { __typename ...StartPageItem } } } } }  fragment StartPageItem on Series { id databaseId title shortDescription thumbnailUriTemplate firstEpisode { id databaseId title firstPageImageUrl ichioshiPageImages { src } accessibility } }"
  }

  /**
   * The class holds no state, so any two instances are equal. hashCode uses the class hash to keep
   * that contract.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == StartPageQuery::class

  override fun hashCode(): Int = StartPageQuery::class.hashCode()

  /**
   * seriesRanking is nullable, so a null ranking in the response gives a null here, while series,
   * edges and each node are declared non-null.
   */
  data class Data2(
    val seriesRanking: SeriesRanking?,
  ) : Query.Data {
    data class SeriesRanking(
      val series: Series,
    ) {
      data class Series(
        val edges: List<Edge>,
      ) {
        data class Edge(
          val node: Node,
        ) {
          /**
           * These property names and types are bound by SeriesCredits; renaming one breaks the
           * override.
           */
          data class Node(
            val __typename: String,
            val id: Id,
            override val databaseId: SeriesId,
            override val title: String,
            override val shortDescription: String?,
            override val thumbnailUriTemplate: String?,
            override val firstEpisode: FirstEpisode?,
          ) : SeriesCredits {
            companion object

            /**
             * databaseId is a plain String here, whereas the series node uses SeriesId;
             * ichioshiPageImages is non-null but may be empty.
             */
            data class FirstEpisode(
              val id: Id,
              override val databaseId: String,
              override val title: String,
              override val firstPageImageUrl: String?,
              override val ichioshiPageImages: List<IchioshiPageImage>,
              override val accessibility: ReadableProductAccessibility,
            ) : SeriesCredits.FirstEpisode {
              /**
               * Holds only src, matching the ichioshiPageImages { src } selection in the fragment.
               */
              data class IchioshiPageImage(
                override val src: String,
              ) : SeriesCredits.FirstEpisode.IchioshiPageImage {
              }
            }
          }
        }
      }
    }
  }
}
