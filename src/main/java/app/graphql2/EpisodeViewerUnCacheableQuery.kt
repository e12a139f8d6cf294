/*
 * Fetches one episode by its database id, along with the current user account's mission info, and
 * turns the response into nested immutable value classes. Apollo calls serializeVariables to write
 * databaseId into the request, sends the text from the companion document, and reads the reply
 * through the adapter into Data. Episode and its nested Comments, Series and SerialInfo also
 * implement Settings2 and its nested interfaces by forwarding getters to their own fields, so the
 * same response objects can be passed to code that expects Settings2. Every class compares and
 * hashes on all of its constructor fields.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter.EpisodeQueryDataAdapter
import app.graphql.adapter.EpisodeQueryVariablesAdapter
import app.graphql.operation.EpisodeMissionQuery.rootFields
import app.viewmodel.Settings2
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class EpisodeViewerUnCacheableQuery(val databaseId: String) : Query<EpisodeViewerUnCacheableQuery.Data> {
  /**
   * The operation id is a constant and is not derived from document, so editing the query text
   * leaves it unchanged.
   */
  override fun id(): String = "b3923e9ef02725cc5db9d83a9da8c0856aabf77fc917868c5aca988fef530738"

  override fun name(): String = "EpisodeViewerUnCacheable"

  override fun document(): String = document

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Variable writing is delegated to EpisodeQueryVariablesAdapter, which gets this query
    // instance and so reads databaseId from it; withDefaultValues is passed through unchanged.
    EpisodeQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Response parsing is delegated to EpisodeQueryDataAdapter, wrapped as an object adapter, so the
   * shapes it fills must match the selections in document.
   */
  override fun adapter(): Adapter<Data> = EpisodeQueryDataAdapter.obj(false)

  /**
   * The root of the compiled selection tree is the "data" field typed as QueryType.queryType, and
   * its child selections come from rootFields, which is imported from another operation object
   * rather than built here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(rootFields).build()

  /**
   * Equality depends only on databaseId, so two queries for the same episode id compare equal, and
   * hashCode agrees by hashing that same string.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EpisodeViewerUnCacheableQuery) return false

    if (databaseId != other.databaseId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = databaseId.hashCode()
    return result
  }

  override fun toString() = "EpisodeViewerUnCacheableQuery(databaseId=$databaseId)"

  /**
   * episode is nullable, so a response with no matching episode still yields a Data, but
   * userAccount must always be present.
   */
  class Data(
    val episode: Episode?,
    val userAccount: UserAccount
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (episode != other.episode) return false
      if (userAccount != other.userAccount) return false

      return true
    }

    override fun hashCode(): Int {
      // A null episode contributes 0, so Data(null, u) hashes to 31 * 0 + u.hashCode(), which is
      // just u.hashCode(); Int arithmetic wraps silently on overflow.
      var result = episode?.hashCode() ?: 0
      result = 31 * result + userAccount.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(episode=$episode, userAccount=$userAccount)"
    }

    /**
     * Holds the fields selected directly on episode together with those from the
     * EpisodeViewerCommentInfo fragment; id and databaseId are selected in both places and are
     * held once here.
     */
    class Episode(
      val __typename: String,
      val id: Id,
      val databaseId: String,
      val completeReadingInfo: CompleteReadingInfo?,
      val supportsComment: Boolean?,
      val comments: Comments?,
      val series: Series
    ) : Settings2 {
      /**
       * The three overrides expose this episode as Settings2: isEnabled forwards supportsComment,
       * options forwards series and level forwards comments, and any null passes through as null.
       */
      override val isEnabled: Boolean?
      get() = this.supportsComment

      override val options: Series
      get() = this.series

      override val level: Comments?
        get() = this.comments

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false

        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (databaseId != other.databaseId) return false
        if (completeReadingInfo != other.completeReadingInfo) return false
        if (supportsComment != other.supportsComment) return false
        if (comments != other.comments) return false
        if (series != other.series) return false

        return true
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + databaseId.hashCode()
        result = 31 * result + (completeReadingInfo?.hashCode() ?: 0)
        result = 31 * result + (supportsComment?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + series.hashCode()
        return result
      }

      override fun toString(): String {
        return "Episode(__typename=$__typename, id=$id, databaseId=$databaseId, completeReadingInfo=$completeReadingInfo, supportsComment=$supportsComment, comments=$comments, series=$series)"
      }

      /**
       * Both fields are non-null, so whenever completeReadingInfo itself is present, both must be
       * in the response.
       */
      class CompleteReadingInfo(
        val isVisitorGotPoint: Boolean,
        val gettablePoint: Int
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is CompleteReadingInfo) return false

          if (isVisitorGotPoint != other.isVisitorGotPoint) return false
          if (gettablePoint != other.gettablePoint) return false

          return true
        }

        override fun hashCode(): Int {
          // Boolean.hashCode gives 1231 for true and 1237 for false, so true with gettablePoint 5
          // hashes to 1231 * 31 + 5 = 38166.
          var result = isVisitorGotPoint.hashCode()
          result = 31 * result + gettablePoint
          return result
        }

        override fun toString(): String {
          return "CompleteReadingInfo(isVisitorGotPoint=$isVisitorGotPoint, gettablePoint=$gettablePoint)"
        }
      }

      /**
       * The query asks for comments(first: 0), so no comment items come back and totalCount is the
       * only field kept; value exposes it through Settings2.Level.
       */
      class Comments(
        val totalCount: Int
      ) : Settings2.Level {
        override val value: Int
        get() = this.totalCount

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Comments) return false

          if (totalCount != other.totalCount) return false

          return true
        }

        override fun hashCode(): Int {
          var result = totalCount.hashCode()
          return result
        }

        override fun toString(): String {
          return "Comments(totalCount=$totalCount)"
        }
      }

      /**
       * databaseId here is a SeriesId, while the episode's databaseId is a plain String; when
       * serialInfo is null, info returns null as well.
       */
      class Series(
        val id: Id,
        val databaseId: SeriesId,
        val serialInfo: SerialInfo?
      ) : Settings2.Options {
        override val info: SerialInfo?
        get() = this.serialInfo

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Series) return false

          if (id != other.id) return false
          if (databaseId != other.databaseId) return false
          if (serialInfo != other.serialInfo) return false

          return true
        }

        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + databaseId.hashCode()
          result = 31 * result + (serialInfo?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String {
          return "Series(id=$id, databaseId=$databaseId, serialInfo=$serialInfo)"
        }

        class SerialInfo(
          val status: SerialStatus?
        ) : Settings2.Options.OptionInfo {
          /**
           * image forwards status, whose type is nullable, so code reading
           * Settings2.Options.OptionInfo must handle a missing SerialStatus.
           */
          override val image: SerialStatus?
          get() = this.status

          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SerialInfo) return false

            if (status != other.status) return false

            return true
          }

          override fun hashCode(): Int {
            var result = status?.hashCode() ?: 0
            return result
          }

          override fun toString(): String {
            return "SerialInfo(status=$status)"
          }
        }
      }

      companion object {
        fun Episode.toNullable(): Settings2? {
          if (this != null) return this

          return null
        }
      }
    }

    /**
     * mylistMissionInfo is nullable, so an account without that info still parses, and its hash
     * then falls back to 0.
     */
    class UserAccount(
      val mylistMissionInfo: MylistMissionInfo?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccount) return false

        if (mylistMissionInfo != other.mylistMissionInfo) return false

        return true
      }

      override fun hashCode(): Int {
        var result = mylistMissionInfo?.hashCode() ?: 0
        return result
      }

      override fun toString(): String {
        return "UserAccount(mylistMissionInfo=$mylistMissionInfo)"
      }

      class MylistMissionInfo(
        val id: Id,
        val visitorCanChallengeMission: Boolean
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is MylistMissionInfo) return false

          if (id != other.id) return false
          if (visitorCanChallengeMission != other.visitorCanChallengeMission) return false

          return true
        }

        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + visitorCanChallengeMission.hashCode()
          return result
        }

        override fun toString(): String {
          return "MylistMissionInfo(id=$id, visitorCanChallengeMission=$visitorCanChallengeMission)"
        }
      }
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, so $databaseId stays a GraphQL variable rather than a
     * Kotlin template; the fragment is appended in the same string, and its fields must stay in
     * step with the Episode class.
     */
    val document: String
        get() =
        "query EpisodeViewerUnCacheable(${'$'}databaseId: String!) { episode(databaseId: ${'$'}databaseId) { __typename id databaseId completeReadingInfo { isVisitorGotPoint gettablePoint } ...EpisodeViewerCommentInfo } userAccount { mylistMissionInfo { id visitorCanChallengeMission } } }  fragment EpisodeViewerCommentInfo on Episode { id databaseId supportsComment comments(first: 0) { totalCount } series { id databaseId serialInfo { status } } }"
  }
}
