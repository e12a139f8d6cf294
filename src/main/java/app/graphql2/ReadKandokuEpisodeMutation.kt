/*
 * Sends a CompleteReadingEpisodeInput and receives the awarded point together with the episode's
 * refreshed reading info. Apollo writes the input through InputVariableWriter, sends the text from
 * the companion query, and parses the reply with CompleteReadingEpisodeAdapter into Data2, whose
 * nested classes mirror the selection set one to one. Every class compares and hashes on all of
 * its constructor fields.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.CompleteReadingEpisodeInput
import app.cyvezo.schema.MutationFields
import app.graphql.adapter.CompleteReadingEpisodeAdapter
import app.graphql.adapter.InputVariableWriter
import app.graphql.operation.CompleteReadingEpisodeMutation.mutationFields
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class ReadKandokuEpisodeMutation(val input: CompleteReadingEpisodeInput) : Mutation<ReadKandokuEpisodeMutation.Data2> {
  /**
   * The operation id is a constant, not derived from query, so changing the mutation text does not
   * change it.
   */
  override fun id(): String = "5098343be3080fce2b82f76882c4981ba963e949ad52d2be80701c94db7c1004"

  override fun name(): String = "ReadKandokuEpisode"

  override fun document(): String = query

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // InputVariableWriter gets this mutation and reads input from it; withDefaultValues is
    // forwarded unchanged.
    InputVariableWriter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data2> = CompleteReadingEpisodeAdapter.obj(false)

  /**
   * The root selection is "data" typed as MutationFields.mutationType, and its child selections
   * come from mutationFields, which is imported from another operation object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType).selections(mutationFields).build()

  /**
   * Equality and hashCode rely on the input's own equals and hashCode, so two mutations are equal
   * only when their inputs compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReadKandokuEpisodeMutation) return false

    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString() = "ReadKandokuEpisodeMutation(input=$input)"

  /**
   * completeReadingEpisode is non-null, so a response that lacks that field cannot form a Data2.
   */
  class Data2(
    val completeReadingEpisode: CompleteReadingEpisode
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data2) return false

      if (completeReadingEpisode != other.completeReadingEpisode) return false

      return true
    }

    override fun hashCode(): Int {
      var result = completeReadingEpisode.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(completeReadingEpisode=$completeReadingEpisode)"
    }

    class CompleteReadingEpisode(
      val point: Int,
      val episode: Episode
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteReadingEpisode) return false

        if (point != other.point) return false
        if (episode != other.episode) return false

        return true
      }

      override fun hashCode(): Int {
        // The hash starts from point itself: point 10 with an episode hashing to 7 gives 31 * 10 +
        // 7 = 317.
        var result = point
        result = 31 * result + episode.hashCode()
        return result
      }

      override fun toString(): String {
        return "CompleteReadingEpisode(point=$point, episode=$episode)"
      }

      /**
       * Unlike the query's Episode, this one carries no typename, comments or series and
       * implements no Settings2 interface; completeReadingInfo may be null.
       */
      class Episode(
        val id: Id,
        val databaseId: String,
        val completeReadingInfo: CompleteReadingInfo?
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Episode) return false

          if (id != other.id) return false
          if (databaseId != other.databaseId) return false
          if (completeReadingInfo != other.completeReadingInfo) return false

          return true
        }

        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + databaseId.hashCode()
          result = 31 * result + (completeReadingInfo?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String {
          return "Episode(id=$id, databaseId=$databaseId, completeReadingInfo=$completeReadingInfo)"
        }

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
            // This uses the same scheme as the query's CompleteReadingInfo, so false with
            // gettablePoint 0 hashes to 1237 * 31 + 0 = 38347.
            var result = isVisitorGotPoint.hashCode()
            result = 31 * result + gettablePoint
            return result
          }

          override fun toString(): String {
            return "CompleteReadingInfo(isVisitorGotPoint=$isVisitorGotPoint, gettablePoint=$gettablePoint)"
          }
        }
      }
    }
  }

  companion object {
    /**
     * ${'$'} produces the literal dollar of the $input GraphQL variable. Each selected field has a
     * matching property in Data2's nested classes, so adding a field means changing both.
     */
    val query: String
        get() =
        "mutation ReadKandokuEpisode(${'$'}input: CompleteReadingEpisodeInput!) { completeReadingEpisode(input: ${'$'}input) { point episode { id databaseId completeReadingInfo { isVisitorGotPoint gettablePoint } } } }"
  }
}
