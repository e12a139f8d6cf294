package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.graphql.adapter2.RatingAdapter
import app.graphql2.ReadMyListedEpisodeMutation.Data2
import app.graphql2.ReadMyListedEpisodeMutation.Data2.MylistMissionCompleteReadingEpisode
import app.graphql2.ReadMyListedEpisodeMutation.Data2.MylistMissionCompleteReadingEpisode.Mission
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Reads and writes the ReadMyListedEpisodeMutation result. mylistMissionCompleteReadingEpisode is
 * required, but its mission may be null.
 */
object MylistMissionCompleteReadingEpisodeAdapter : r1.a_2<Data2> {
    private val RESPONSE_FIELDS = listOf("mylistMissionCompleteReadingEpisode")

    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2
    ): Data2 {
        var _mylistMissionCompleteReadingEpisode: MylistMissionCompleteReadingEpisode? = null
        while (true) {
            when (reader.a2(RESPONSE_FIELDS)) {
                0 -> _mylistMissionCompleteReadingEpisode = r1.b_2.d(
                    MissionAdapter, false, 1, null
                ).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing top-level field goes to r1.f.a rather than producing a Data2 without it.
        val mylistMissionCompleteReadingEpisode = _mylistMissionCompleteReadingEpisode
            ?: r1.f.a(reader, "mylistMissionCompleteReadingEpisode")
        return Data2(
            mylistMissionCompleteReadingEpisode = mylistMissionCompleteReadingEpisode
        )
    }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: Data2
    ) {
        writer.y1("mylistMissionCompleteReadingEpisode")
        r1.b_2.d(MissionAdapter, false, 1, null)
            .b(writer, customScalarAdapters, value.mylistMissionCompleteReadingEpisode)
    }

    private object MissionAdapter : r1.a_2<MylistMissionCompleteReadingEpisode> {
        private val RESPONSE_FIELDS = listOf("mission")

        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2
        ): MylistMissionCompleteReadingEpisode {
            var _mission: Mission? = null
            while (true) {
                when (reader.a2(RESPONSE_FIELDS)) {
                    0 -> _mission = r1.b_2.b(r1.b_2.d(MissionProgressAdapter, false, 1, null)).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no fallback here. When mission never appears it stays null, and the result
            // is still built.
            val mission = _mission
            return MylistMissionCompleteReadingEpisode(
                mission = mission
            )
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: MylistMissionCompleteReadingEpisode
        ) {
            writer.y1("mission")
            r1.b_2.b(r1.b_2.d(MissionProgressAdapter, false, 1, null)).b(writer, customScalarAdapters, value.mission)
        }

        private object MissionProgressAdapter : r1.a_2<Mission> {
            /**
             * Branch indices 0, 1 and 2 follow the order of this list. Reordering the names means
             * renumbering the when branches.
             */
            private val RESPONSE_FIELDS = listOf("id", "rewardState", "completedActionCount")

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): Mission {
                var _id: String? = null
                var _rewardState: MylistMissionRewardState? = null
                var _completedActionCount: Int? = null
                while (true) {
                    when (reader.a2(RESPONSE_FIELDS)) {
                        0 -> _id = (customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters))?.value
                        // rewardState is a MylistMissionRewardState, yet it is read and written
                        // through RatingAdapter. Both directions use this same adapter.
                        1 -> _rewardState = RatingAdapter.a(reader, customScalarAdapters)
                        2 -> _completedActionCount = r1.b_2.b.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // All three fields are required. They are checked in the order id, rewardState,
                // completedActionCount, and the first absent one goes to r1.f.a with its name.
                val id = _id
                    ?: r1.f.a(reader, "id")
                val rewardState = _rewardState
                    ?: r1.f.a(reader, "rewardState")
                val completedActionCount = _completedActionCount
                    ?: r1.f.a(reader, "completedActionCount")
                return Mission(
                    id = id,
                    rewardState = rewardState,
                    completedActionCount = completedActionCount
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: Mission
            ) {
                // Fields are written in RESPONSE_FIELDS order. The id is rebuilt from its stored
                // String with Id.of.
                writer.y1("id")
                customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, Id.of(value.id))
                writer.y1("rewardState")
                RatingAdapter.b(writer, customScalarAdapters, value.rewardState)
                writer.y1("completedActionCount")
                r1.b_2.b.b(writer, customScalarAdapters, value.completedActionCount)
            }
        }
    }
}
