/*
 * Reads and writes the ReadMyListedEpisodeMutation result, which is nested three levels deep:
 * Data2 holds a required mylistMissionCompleteReadingEpisode, that holds an optional mission, and
 * the mission holds an id, a reward state and a completed action count. At each level, fromJson
 * loops over the keys of its own object and passes nested values to the next private adapter
 * through obj(false), so the reader enters and leaves each inner object where the JSON does.
 * Required values are checked only after the loop, once the object has been consumed, and toJson
 * mirrors the same structure in RESPONSE_FIELDS order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.graphql.adapter2.RatingAdapter
import app.graphql2.ReadMyListedEpisodeMutation.Data2
import app.graphql2.ReadMyListedEpisodeMutation.Data2.MylistMissionCompleteReadingEpisode
import app.graphql2.ReadMyListedEpisodeMutation.Data2.MylistMissionCompleteReadingEpisode.Mission
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object MylistMissionCompleteReadingEpisodeAdapter : Adapter<Data2> {
    private val RESPONSE_FIELDS = listOf("mylistMissionCompleteReadingEpisode")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        var _mylistMissionCompleteReadingEpisode: MylistMissionCompleteReadingEpisode? = null
        // The loop ends when selectName returns -1 at the close of the object, because unknown
        // keys are skipped inside selectName and never reach the else branch.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Unlike mission below, this adapter has no nullable() wrapper, so the payload
                // must arrive as a JSON object.
                0 -> _mylistMissionCompleteReadingEpisode = MissionAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val mylistMissionCompleteReadingEpisode = _mylistMissionCompleteReadingEpisode
            ?: missingField(reader, "mylistMissionCompleteReadingEpisode")
        return Data2(
            mylistMissionCompleteReadingEpisode = mylistMissionCompleteReadingEpisode
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        writer.name("mylistMissionCompleteReadingEpisode")
        MissionAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.mylistMissionCompleteReadingEpisode)
    }

    private object MissionAdapter : Adapter<MylistMissionCompleteReadingEpisode> {
        private val RESPONSE_FIELDS = listOf("mission")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MylistMissionCompleteReadingEpisode {
            var _mission: Mission? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // nullable() lets a JSON null stand for no mission, and an absent key also
                    // leaves it null, so mission is the one value at this depth that never reaches
                    // missingField.
                    0 -> _mission = MissionProgressAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val mission = _mission
            return MylistMissionCompleteReadingEpisode(
                mission = mission
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MylistMissionCompleteReadingEpisode
        ) {
            writer.name("mission")
            // When mission is null an explicit JSON null is written, so the key is always present
            // in the output.
            MissionProgressAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mission)
        }

        private object MissionProgressAdapter : Adapter<Mission> {
            /**
             * Indices follow this order whatever the JSON order is: in
             * {"completedActionCount":3,"id":...,"rewardState":...} selectName yields 2, then 0,
             * then 1, which fills the same three variables as the listed order would.
             */
            private val RESPONSE_FIELDS = listOf("id", "rewardState", "completedActionCount")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): Mission {
                var _id: Id? = null
                var _rewardState: MylistMissionRewardState? = null
                var _completedActionCount: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_FIELDS)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // RatingAdapter, used as it stands, produces the MylistMissionRewardState
                        // stored in _rewardState.
                        1 -> _rewardState = RatingAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _completedActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // These checks run in order and missingField throws, so when several keys are
                // absent the error names id first.
                val id = _id
                    ?: missingField(reader, "id")
                val rewardState = _rewardState
                    ?: missingField(reader, "rewardState")
                val completedActionCount = _completedActionCount
                    ?: missingField(reader, "completedActionCount")
                return Mission(
                    id = id,
                    rewardState = rewardState,
                    completedActionCount = completedActionCount
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Mission
            ) {
                writer.name("id")
                // The scalar adapter is looked up again from the supplied customScalarAdapters,
                // the same lookup fromJson uses.
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("rewardState")
                RatingAdapter.toJson(writer, customScalarAdapters, value.rewardState)
                writer.name("completedActionCount")
                IntAdapter.toJson(writer, customScalarAdapters, value.completedActionCount)
            }
        }
    }
}
