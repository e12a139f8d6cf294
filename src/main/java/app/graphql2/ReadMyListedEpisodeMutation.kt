/*
 * Defines the ReadMyListedEpisode mutation for the Apollo runtime. It sends one
 * MylistMissionCompleteReadingEpisodeInput object as the $input variable and reads back a
 * mission's id, rewardState and completedActionCount. serializeVariables writes the input through
 * MylistMissionInputVariableWriter, the runtime sends document(), and the adapter from adapter()
 * parses the reply into Data2. The mission in the result is nullable, so code reading Data2 has to
 * handle a reply without one. Equality of the mutation follows the input object's own equals.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.MylistMissionCompleteReadingEpisodeAdapter
import app.graphql.adapter.MylistMissionInputVariableWriter
import app.graphql.operation.MissionCompleteReadingMutation
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.MylistMissionCompleteReadingEpisodeInput
import app.cyvezo.schema.MylistMissionRewardState
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
class ReadMyListedEpisodeMutation(
        val input: MylistMissionCompleteReadingEpisodeInput,
) : Mutation<ReadMyListedEpisodeMutation.Data2> {
    override fun name(): String = "ReadMyListedEpisode"

    override fun id(): String =
            "d99bc086a4cf78726b27e5ec5e7931a452c90d99ef327a3bc945176077d0e50a"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data2> = MylistMissionCompleteReadingEpisodeAdapter.obj(false)

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationFields.mutationType).selections(MissionCompleteReadingMutation.mutationFields).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
        // Hands the whole mutation, not just input, to MylistMissionInputVariableWriter.
        // withDefaultValues is forwarded unchanged, and an IOException from the writer propagates
        // to the caller.
        MylistMissionInputVariableWriter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Equality and hash delegate entirely to the input object, so they are only as exact as that
     * type's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ReadMyListedEpisodeMutation && this.input == other.input

    override fun hashCode(): Int = this.input.hashCode()

    override fun toString(): String = "ReadMyListedEpisodeMutation(input=$input)"

    class Data2(
            val mylistMissionCompleteReadingEpisode: MylistMissionCompleteReadingEpisode,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (mylistMissionCompleteReadingEpisode != other.mylistMissionCompleteReadingEpisode) return false
            return true
        }

        override fun hashCode(): Int = mylistMissionCompleteReadingEpisode.hashCode()

        override fun toString(): String =
                "Data2(mylistMissionCompleteReadingEpisode=$mylistMissionCompleteReadingEpisode)"

        class MylistMissionCompleteReadingEpisode(
                val mission: Mission?,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MylistMissionCompleteReadingEpisode) return false
                if (mission != other.mission) return false
                return true
            }

            /**
             * Calls Kotlin's nullable-receiver hashCode, which returns 0 when mission is null, so
             * every result without a mission hashes alike; equals above likewise treats two null
             * missions as equal.
             */
            override fun hashCode(): Int = mission.hashCode()

            override fun toString(): String = "MylistMissionCompleteReadingEpisode(mission=$mission)"

            class Mission(
                    val id: Id,
                    val rewardState: MylistMissionRewardState,
                    val completedActionCount: Int,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Mission) return false
                    if (id != other.id) return false
                    if (rewardState != other.rewardState) return false
                    if (completedActionCount != other.completedActionCount) return false
                    return true
                }

                /**
                 * The same 31-multiplier fold as the other result classes: an id hash of 1, a
                 * rewardState hash of 10 and 3 completed actions give (31 * 1 + 10) * 31 + 3 =
                 * 1274.
                 */
                override fun hashCode(): Int {
                    var __result = id.hashCode()
                    __result = 31 * __result + rewardState.hashCode()
                    __result = 31 * __result + completedActionCount.hashCode()
                    return __result
                }

                override fun toString(): String = "Mission(id=$id, rewardState=$rewardState, completedActionCount=$completedActionCount)"
            }
        }
    }

    companion object {
        /**
         * The whole input object goes in as the single $input variable, so its fields are written
         * by serializeVariables rather than spelled out in this text. ${"$"} emits a literal
         * dollar sign instead of starting a Kotlin template.
         */
        fun document(): String =
                "mutation ReadMyListedEpisode(${"$"}input: MylistMissionCompleteReadingEpisodeInput!) { mylistMissionCompleteReadingEpisode(input: ${"$"}input) { mission { id rewardState completedActionCount } } }"
    }
}
