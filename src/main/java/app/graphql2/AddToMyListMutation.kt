/*
 * Describes the AddToMyList GraphQL mutation for the Apollo client. It takes one seriesId variable
 * and reads back the series id, databaseId, mylisted flag and mylistedCount. Apollo writes the
 * variable through serializeVariables, sends the operation and parses the reply through the
 * adapter into Data2, AddToMylist and Series. Equality and hashing depend only on seriesId.
 */
package app.graphql2


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.AddToMylistAdapter
import app.graphql.adapter.SeriesIdAdapter2
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.MutationFields
import app.graphql.operation.AddToMylistMutation as AddToMyListMutationSelections
/**
 * mutation AddToMyList($seriesId: SeriesId!) {
 *   addToMylist(input: {seriesId: $seriesId}) {
 *     series {
 *       id
 *       databaseId
 *       mylisted
 *       mylistedCount
 *     }
 *   }
 * }
 */
class AddToMyListMutation(
  val seriesId: SeriesId,
) : Mutation<AddToMyListMutation.Data2> {
  override fun name() = "AddToMyList"

  /**
   * Fixed operation identifier, the same for every seriesId.
   */
  override fun id() = "120241844b213ca0729cb8ed44eb9dc6c80d7ba8ab8f047bde5a3778874023bf"

  override fun document() = DOCUMENT

  /**
   * Object adapter without buffering that reads the reply into Data2.
   */
  override fun adapter() = AddToMylistAdapter.obj(false)

  override fun rootField() = CompiledField.Builder("data", MutationFields.mutationType)
    .selections(AddToMyListMutationSelections.selections)
    .build()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole instance is passed on, so the written variable comes from seriesId.
    SeriesIdAdapter2.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Two mutations are equal exactly when their seriesId values are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddToMyListMutation) return false

    if (seriesId != other.seriesId) return false

    return true
  }

  override fun hashCode(): Int {
    // There is only one variable, so its hash is used directly; equal seriesId values therefore
    // give equal hashes, as equals requires.
    return seriesId.hashCode()
  }

  override fun toString(): String {
    return "AddToMyListMutation(seriesId=$seriesId)"
  }

  data class Data2(
    val addToMylist: AddToMylist,
  ) : Mutation.Data {

    data class AddToMylist(
      val series: Series,
    ) {

      /**
       * databaseId has the same SeriesId type as the input variable, while id uses the general Id
       * type.
       */
      data class Series(
        val id: Id,
        val databaseId: SeriesId,
        val mylisted: Boolean,
        val mylistedCount: Long,
      ) {

        /**
         * Compares all four fields; keep this list in step with the constructor.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Series) return false

          if (id != other.id) return false
          if (databaseId != other.databaseId) return false
          if (mylisted != other.mylisted) return false
          if (mylistedCount != other.mylistedCount) return false

          return true
        }

        override fun hashCode(): Int {
          // Example: field hashes 1, 2, 3 and 4 combine as ((1*31+2)*31+3)*31+4 = 31810.
          var result = id.hashCode()
          result = result * 31 + databaseId.hashCode()
          result = result * 31 + mylisted.hashCode()
          result = result * 31 + mylistedCount.hashCode()
          return result
        }

        override fun toString(): String {
          return "Series(id=$id, databaseId=$databaseId, " +
            "mylisted=$mylisted, mylistedCount=${mylistedCount})"
        }
      }
    }
  }

  companion object {
    /**
     * As a getter, this is rebuilt on each read; the escaped dollar keeps $seriesId literal
     * instead of a Kotlin template.
     */
    val DOCUMENT: String
      get() = "mutation AddToMyList(\$seriesId: SeriesId!) { addToMylist(input: { seriesId: \$seriesId } ) { series { id databaseId mylisted mylistedCount } } }"
  }
}
