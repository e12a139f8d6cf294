/*
 * Defines an Apollo GraphQL query that fetches one node by ID and, when that node is a
 * FeaturedSeriesCollection, its title, description and two lists of series. The query object holds
 * only the id variable, while its document, name and operation id are fixed. Variables are written
 * through IdVariableAdapter, and the response is parsed into Data2 by the adapter that adapter()
 * returns. Data2 holds a nullable Node that is either a FeaturedSeriesCollectionNode, with nested
 * series, author and first-episode classes, or an OtherNode carrying only the type name. Both
 * series classes implement Bookmark by forwarding its properties to their own fields, and each
 * class with constructor fields defines equals, hashCode and toString over all of them.
 */
package app.graphql2

import app.cyvezo.schema.QueryType
import app.graphql.adapter.IdVariableAdapter
import app.graphql.adapter.NodeFieldAdapter
import app.graphql.operation.FeaturedSeriesQuery
import app.viewmodel.Bookmark
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * The id passed here is the query's only state; it is the value the document expects as its
 * required $id variable.
 */
class FeaturedSeriesCollectionQuery(val id: Id) : Query<FeaturedSeriesCollectionQuery.Data2> {

  companion object {
    /**
     * The document asks for node(id) and selects collection fields only through an inline fragment
     * on FeaturedSeriesCollection. Any other node type yields just __typename. Both series lists
     * reuse the FeaturedSeries fragment, so their elements carry the same field set.
     */
    val document: String
      get() = "query FeaturedSeriesCollection(\$id: ID!) { node(id: \$id) { __typename ... on FeaturedSeriesCollection { title description highlightedSeriesList { __typename ...FeaturedSeries } seriesList { __typename ...FeaturedSeries } } } }  fragment FeaturedSeries on Series { id databaseId title shortDescription author { id databaseId name } mylisted subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) supportsTicket freeEpisodeOr0ptEpisodeCount firstEpisode { id databaseId firstPageImageUrlTemplate } }"
  }

  /**
   * Root result of the query. node is null when the response carries no node for the given id.
   */
  class Data2(
    val node: Node?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data2) return false
      // Two Data2 values that both hold a null node compare equal, and hashCode gives 0 for that
      // case.
      if (node != other.node) return false
  
      return true
    }
  
    override fun hashCode(): Int = node?.hashCode() ?: 0
  
    override fun toString(): String = "Data(node=$node)"
  
    interface Node {
      companion object {
        /**
         * Safe cast that returns null for OtherNode or any other Node implementation. As a member
         * of the companion, callers outside Node need the companion in scope to call it.
         */
        fun Node.asFeaturedSeriesCollectionNode(): FeaturedSeriesCollectionNode? = this as? FeaturedSeriesCollectionNode
      }
    }
  
    /**
     * Node variant used when __typename matches the inline fragment; its fields mirror the
     * fragment's selections in the same order.
     */
    class FeaturedSeriesCollectionNode (
      val typename: String,
      val title: String,
      val description: String,
      val highlightedSeriesList: List<HighlightedSeriesList?>,
      val seriesList: List<SeriesList?>
    ) : Node {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedSeriesCollectionNode) return false
        if (typename != other.typename) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // List equality is element by element and order-sensitive, and null elements compare equal
        // to null, so the same series in a different order makes the nodes unequal.
        if (highlightedSeriesList != other.highlightedSeriesList) return false
        if (seriesList != other.seriesList) return false
    
        return true
      }
    
      /**
       * Same 31-multiplier fold as the other hashCode methods, written as a let chain. Each step
       * multiplies the running value by 31 and adds the next field's hash, wrapping silently on
       * Int overflow.
       */
      override fun hashCode(): Int = typename.hashCode().let { result ->
          31 * result + title.hashCode()
      }.let { result ->
          31 * result + description.hashCode()
      }.let { result ->
          31 * result + highlightedSeriesList.hashCode()
      }.let { result ->
          31 * result + seriesList.hashCode()
      }
    
      override fun toString(): String = "FeaturedSeriesCollectionNode(__typename=$typename, title=$title, description=$description, highlightedSeriesList=$highlightedSeriesList, seriesList=$seriesList)"
    
      /**
       * One element of highlightedSeriesList, holding the FeaturedSeries fragment fields. idString
       * keeps the GraphQL id, while databaseId is the SeriesId exposed to Bookmark callers.
       */
      class HighlightedSeriesList(
        val typename: String,
        val idString: Id,
        val databaseId: SeriesId,
        override val title: String,
        val shortDescription: String?,
        val author: HighlightedSeriesAuthor,
        val mylisted: Boolean,
        val subThumbnailUriTemplate: String?,
        val supportsTicket: Boolean?,
        val freeEpisodeOr0ptEpisodeCount: Int?,
        val firstEpisode: HighlightedSeriesFirstEpisode?
      ) : Bookmark {
        /**
         * Bookmark's id is the databaseId, not the GraphQL idString, so two elements sharing a
         * databaseId look like the same bookmark even if their idString values differ.
         */
        override val id: SeriesId
          get() = databaseId
  
        /**
         * Narrows the owner type to HighlightedSeriesAuthor, so callers holding this class get the
         * concrete author without a cast.
         */
        override val owner: HighlightedSeriesAuthor
          get() = author
  
        override val isFavorite: Boolean?
          get() = supportsTicket
  
        override val rating: Int?
          get() = freeEpisodeOr0ptEpisodeCount
  
        override val isHidden: Boolean
          get() = mylisted
  
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          // A SeriesList with identical field values is never equal to this, because the type
          // check rejects any other class.
          if (other !is HighlightedSeriesList) return false
          if (typename != other.typename) return false
          if (idString != other.idString) return false
          if (databaseId != other.databaseId) return false
          if (title != other.title) return false
          if (shortDescription != other.shortDescription) return false
          if (author != other.author) return false
          if (mylisted != other.mylisted) return false
          if (subThumbnailUriTemplate != other.subThumbnailUriTemplate) return false
          if (supportsTicket != other.supportsTicket) return false
          if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
          if (firstEpisode != other.firstEpisode) return false
    
          return true
        }
    
        /**
         * Nullable fields contribute 0 when null. For example, with typename hash 1 and idString
         * hash 2, the result after the second step is 31 * 1 + 2 = 33, and each later field
         * repeats that step.
         */
        override fun hashCode(): Int {
          var result = typename.hashCode()
          result = 31 * result + idString.hashCode()
          result = 31 * result + databaseId.hashCode()
          result = 31 * result + title.hashCode()
          result = 31 * result + (shortDescription?.hashCode() ?: 0)
          result = 31 * result + author.hashCode()
          result = 31 * result + mylisted.hashCode()
          result = 31 * result + (subThumbnailUriTemplate?.hashCode() ?: 0)
          result = 31 * result + (supportsTicket?.hashCode() ?: 0)
          result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
          result = 31 * result + (firstEpisode?.hashCode() ?: 0)
          return result
        }
    
        override fun toString(): String = "HighlightedSeriesList(__typename=$typename, id=$idString, databaseId=$databaseId, title=$title, shortDescription=$shortDescription, author=$author, mylisted=$mylisted, subThumbnailUriTemplate=$subThumbnailUriTemplate, supportsTicket=$supportsTicket, freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, firstEpisode=$firstEpisode)"
    
        companion object

        /**
         * Author of a highlighted series. It implements BookmarkOwner so that it can serve as
         * Bookmark.owner, and only name is part of that interface.
         */
        class HighlightedSeriesAuthor (
          val id: Id,
          val databaseId: String,
          override val name: String
        ) : Bookmark.BookmarkOwner {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HighlightedSeriesAuthor) return false
            if (id != other.id) return false
            if (databaseId != other.databaseId) return false
            if (name != other.name) return false
      
            return true
          }
      
          /**
           * Worked case: id hash 1, databaseId hash 2 and name hash 3 give (31 * 1 + 2) * 31 + 3 =
           * 1026.
           */
          override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + databaseId.hashCode()
            result = 31 * result + name.hashCode()
            return result
          }
      
          /**
           * The printed class name is the same as SeriesListAuthor's, so logs do not tell the two
           * author types apart.
           */
          override fun toString(): String = "Author(id=$id, databaseId=$databaseId, name=$name)"
        }

        /**
         * First episode of a highlighted series. firstPageImageUrlTemplate is nullable and counts
         * as 0 in hashCode when absent.
         */
        class HighlightedSeriesFirstEpisode (
          val id: Id,
          val databaseId: String,
          val firstPageImageUrlTemplate: String?
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HighlightedSeriesFirstEpisode) return false
            if (id != other.id) return false
            if (databaseId != other.databaseId) return false
            if (firstPageImageUrlTemplate != other.firstPageImageUrlTemplate) return false
      
            return true
          }
      
          override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + databaseId.hashCode()
            result = 31 * result + (firstPageImageUrlTemplate?.hashCode() ?: 0)
            return result
          }
      
          override fun toString(): String = "FirstEpisode(id=$id, databaseId=$databaseId, firstPageImageUrlTemplate=$firstPageImageUrlTemplate)"
        }
      }
  
      /**
       * Element of seriesList, structurally identical to HighlightedSeriesList but a separate
       * type. A change to the FeaturedSeries fragment has to be mirrored in both classes and in
       * their equals and hashCode.
       */
      class SeriesList(
        val typename: String,
        val idString: Id,
        val databaseId: SeriesId,
        override val title: String,
        val shortDescription: String?,
        val author: SeriesListAuthor,
        val mylisted: Boolean,
        val subThumbnailUriTemplate: String?,
        val supportsTicket: Boolean?,
        val freeEpisodeOr0ptEpisodeCount: Int?,
        val firstEpisode: SeriesFirstEpisode?
      ) : Bookmark {
        /**
         * As in the highlighted variant, Bookmark identity comes from databaseId rather than
         * idString.
         */
        override val id: SeriesId
          get() = databaseId
  
        override val owner: SeriesListAuthor
          get() = author
  
        override val isFavorite: Boolean?
          get() = supportsTicket
  
        override val rating: Int?
          get() = freeEpisodeOr0ptEpisodeCount
  
        override val isHidden: Boolean
          get() = mylisted
  
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          // The exact-type check keeps SeriesList and HighlightedSeriesList instances from ever
          // comparing equal.
          if (other !is SeriesList) return false
          if (typename != other.typename) return false
          if (idString != other.idString) return false
          if (databaseId != other.databaseId) return false
          if (title != other.title) return false
          if (shortDescription != other.shortDescription) return false
          if (author != other.author) return false
          if (mylisted != other.mylisted) return false
          if (subThumbnailUriTemplate != other.subThumbnailUriTemplate) return false
          if (supportsTicket != other.supportsTicket) return false
          if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
          if (firstEpisode != other.firstEpisode) return false
    
          return true
        }
    
        override fun hashCode(): Int {
          var result = typename.hashCode()
          result = 31 * result + idString.hashCode()
          result = 31 * result + databaseId.hashCode()
          result = 31 * result + title.hashCode()
          result = 31 * result + (shortDescription?.hashCode() ?: 0)
          result = 31 * result + author.hashCode()
          result = 31 * result + mylisted.hashCode()
          result = 31 * result + (subThumbnailUriTemplate?.hashCode() ?: 0)
          result = 31 * result + (supportsTicket?.hashCode() ?: 0)
          result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
          result = 31 * result + (firstEpisode?.hashCode() ?: 0)
          return result
        }
    
        override fun toString(): String = "SeriesList(__typename=$typename, id=$idString, databaseId=$databaseId, title=$title, shortDescription=$shortDescription, author=$author, mylisted=$mylisted, subThumbnailUriTemplate=$subThumbnailUriTemplate, supportsTicket=$supportsTicket, freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, firstEpisode=$firstEpisode)"
    
        companion object

        /**
         * Author of a seriesList element, with the same fields and BookmarkOwner role as
         * HighlightedSeriesAuthor.
         */
        class SeriesListAuthor (
          val id: Id,
          val databaseId: String,
          override val name: String
        ) : Bookmark.BookmarkOwner {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesListAuthor) return false
            if (id != other.id) return false
            if (databaseId != other.databaseId) return false
            if (name != other.name) return false
      
            return true
          }
      
          override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + databaseId.hashCode()
            result = 31 * result + name.hashCode()
            return result
          }
      
          override fun toString(): String = "Author(id=$id, databaseId=$databaseId, name=$name)"
        }
    
        /**
         * First episode of a seriesList element, holding the same three fields as
         * HighlightedSeriesFirstEpisode.
         */
        class SeriesFirstEpisode (
          val id: Id,
          val databaseId: String,
          val firstPageImageUrlTemplate: String?
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesFirstEpisode) return false
            if (id != other.id) return false
            if (databaseId != other.databaseId) return false
            if (firstPageImageUrlTemplate != other.firstPageImageUrlTemplate) return false
      
            return true
          }
      
          override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + databaseId.hashCode()
            result = 31 * result + (firstPageImageUrlTemplate?.hashCode() ?: 0)
            return result
          }
      
          override fun toString(): String = "FirstEpisode(id=$id, databaseId=$databaseId, firstPageImageUrlTemplate=$firstPageImageUrlTemplate)"
        }
      }
    }
  
    /**
     * Fallback Node for any __typename other than FeaturedSeriesCollection. It keeps the type name
     * so that callers can see what came back.
     */
    class OtherNode(
      val typename: String
    ) : Node {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherNode) return false
        if (typename != other.typename) return false
  
        return true
      }
  
      override fun hashCode(): Int = typename.hashCode()
  
      override fun toString(): String = "OtherNode(__typename=$typename)"
    }
  }

  /**
   * Queries compare by id alone, so two instances built with equal ids are interchangeable
   * wherever the query is used as a key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeaturedSeriesCollectionQuery) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "FeaturedSeriesCollectionQuery(id=$id)"

  /**
   * Matches the operation name declared in the document string.
   */
  override fun name(): String = "FeaturedSeriesCollection"

  /**
   * A fixed string returned on every call, independent of the id variable.
   */
  override fun id(): String = "4e55c0b42839dc0e5166f1a910a8ba8c91f9f80a0ae6cf61ffcba65a57238d9a"

  /**
   * Returns the companion's string, so every instance reports the same document.
   */
  override fun document(): String = document

  override fun adapter(): Adapter<Data2> = NodeFieldAdapter.obj()

  /**
   * The root field is named data and typed as the schema's query type. Its selections are taken
   * from FeaturedSeriesQuery.nodeFields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.queryType
  ).selections(selections = FeaturedSeriesQuery.nodeFields).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing is delegated to IdVariableAdapter along with this query instance. The document
    // declares a single non-null $id, so that variable has to be present in the output.
    IdVariableAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
}
