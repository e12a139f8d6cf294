package app.graphql.adapter

import graphql.VisitorCanChallengeMissionQuery
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

/**
 * userAccount is required here, but its mylistMissionInfo may be null.
 */
object UserAccountMissionAdapter : r1.a_2<VisitorCanChallengeMissionQuery.Data2> {
    private val responseNames = listOf(
        "userAccount",
    )

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): VisitorCanChallengeMissionQuery.Data2 {
        var _userAccount: VisitorCanChallengeMissionQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.a2(responseNames)) {
                0 -> _userAccount = r1.b_2.d(MylistMissionInfoAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checked only after the loop, once the whole object has been read. Should r1.f.a return,
        // the !! below still throws.
        if (_userAccount == null) {
            r1.f.a(reader, "userAccount")
        }
        return VisitorCanChallengeMissionQuery.Data2(
            userAccount = _userAccount!!
        )
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: VisitorCanChallengeMissionQuery.Data2) {
        writer.y1("userAccount")
        r1.b_2.d(MylistMissionInfoAdapter, false).b(writer, customScalarAdapters, value.userAccount)
    }

    private object MylistMissionInfoAdapter : r1.a_2<VisitorCanChallengeMissionQuery.Data2.UserAccount> {
        private val responseNames = listOf(
            "mylistMissionInfo",
        )

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): VisitorCanChallengeMissionQuery.Data2.UserAccount {
            var _mylistMissionInfo: VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo? = null
            while (true) {
                when (reader.a2(responseNames)) {
                    // mylistMissionInfo is not checked after the loop, so a missing one leaves it
                    // null.
                    0 -> _mylistMissionInfo = r1.b_2.b(r1.b_2.d(MissionInfoAdapter, false)).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            return VisitorCanChallengeMissionQuery.Data2.UserAccount(
                mylistMissionInfo = _mylistMissionInfo
            )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: VisitorCanChallengeMissionQuery.Data2.UserAccount) {
            writer.y1("mylistMissionInfo")
            r1.b_2.b(r1.b_2.d(MissionInfoAdapter, false)).b(writer, customScalarAdapters, value.mylistMissionInfo)
        }

        /**
         * Both id and visitorCanChallengeMission are required. id is read and written through the
         * adapter registered for IdScalar.type in customScalarAdapters.
         */
        private object MissionInfoAdapter : r1.a_2<VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo> {
            private val responseNames = listOf(
                "id",
                "visitorCanChallengeMission",
            )

            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo {
                var _id: Id? = null
                var _visitorCanChallengeMission: Boolean? = null
                while (true) {
                    // Branch 0 fills id and branch 1 fills visitorCanChallengeMission, matching
                    // the order of responseNames.
                    when (reader.a2(responseNames)) {
                        0 -> _id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                        1 -> _visitorCanChallengeMission = r1.b_2.f.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (_id == null) {
                    r1.f.a(reader, "id")
                }
                if (_visitorCanChallengeMission == null) {
                    r1.f.a(reader, "visitorCanChallengeMission")
                }
                return VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo(
                    id = _id!!,
                    visitorCanChallengeMission = _visitorCanChallengeMission!!
                )
            }

            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo) {
                writer.y1("id")
                customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)

                writer.y1("visitorCanChallengeMission")
                r1.b_2.f.b(writer, customScalarAdapters, value.visitorCanChallengeMission)
            }
        }
    }
}
