/*
 * Describes the response shape of the completeReadingEpisode mutation as nested Apollo compiled
 * selections. The lists are built inside-out: the point fields nest under an episode's
 * completeReadingInfo, the episode nests under the payload, and the payload field carries the
 * operation's input variable. Each list must be declared before the list that embeds it, because
 * object properties initialize in declaration order and a forward reference would read null.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.CompleteReadingEpisodePayloadType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.StringScalar
object CompleteReadingEpisodeMutation {
  /**
   * Leaf selection with two non-null values: whether the visitor already got the point, and the
   * gettable point amount.
   */
  private val gettablePointFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "isVisitorGotPoint", BooleanType.type.notNull()).build(),
      CompiledField.Builder("gettablePoint", IntScalar.type.notNull()).build())

  private val completeReadingInfoFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(), CompiledField.Builder("completeReadingInfo", CompleteReadingEpisodeInfoType.type).selections(gettablePointFields).build())

  private val episodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("point",
      IntScalar.type.notNull()).build(), CompiledField.Builder("episode",
      EpisodeFields.episodeType.notNull()).selections(completeReadingInfoFields).build())

  /**
   * The single argument is bound to the operation variable named input, so the mutation's
   * variables must supply input. The payload and its episode are non-null, while
   * completeReadingInfo may be null.
   */
  val mutationFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "completeReadingEpisode",
      CompleteReadingEpisodePayloadType.type.notNull()).arguments(listOf(CompiledArgument.Builder(MutationFields.inputArgumentOne).value(CompiledVariable("input")).build())).selections(episodeFields).build())
}
