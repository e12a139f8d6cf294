/*
 * Converts between JSON and VisitorCanChallengeMylistMissionQuery.Data2, imported under the alias
 * VisitorCanChallengeMissionQuery, through three nested adapters. The levels are the required
 * userAccount object, its optional mylistMissionInfo, and that info's id and
 * visitorCanChallengeMission fields. Each level is wrapped with obj(false), so the wrapper
 * consumes the object braces and the inner fromJson only matches keys with selectName. Required
 * fields are checked after each loop, and missingField throws for the first absent one, while
 * mylistMissionInfo may be absent or null. toJson mirrors the same structure and writes the keys
 * in a fixed order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql2.VisitorCanChallengeMylistMissionQuery as VisitorCanChallengeMissionQuery
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object UserAccountMissionAdapter : Adapter<VisitorCanChallengeMissionQuery.Data2> {
    private val responseNames = listOf(
        "userAccount",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorCanChallengeMissionQuery.Data2 {
        var _userAccount: VisitorCanChallengeMissionQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Unlike mylistMissionInfo below, userAccount is not wrapped in nullable(), and a
                // missing key is rejected after the loop.
                0 -> _userAccount = MylistMissionInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (_userAccount == null) {
            missingField(reader, "userAccount")
        }
        return VisitorCanChallengeMissionQuery.Data2(
            userAccount = _userAccount!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorCanChallengeMissionQuery.Data2) {
        writer.name("userAccount")
        MylistMissionInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
    }

    private object MylistMissionInfoAdapter : Adapter<VisitorCanChallengeMissionQuery.Data2.UserAccount> {
        private val responseNames = listOf(
            "mylistMissionInfo",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorCanChallengeMissionQuery.Data2.UserAccount {
            var _mylistMissionInfo: VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // nullable() lets a JSON null through as null. There is no required check for
                    // this field, so a missing key also leaves mylistMissionInfo null.
                    0 -> _mylistMissionInfo = MissionInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The UserAccount is built even when mylistMissionInfo is null, so consumers must
            // check for null before reading the mission flag.
            return VisitorCanChallengeMissionQuery.Data2.UserAccount(
                mylistMissionInfo = _mylistMissionInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorCanChallengeMissionQuery.Data2.UserAccount) {
            writer.name("mylistMissionInfo")
            // A null mylistMissionInfo is written as an explicit JSON null, so the key is always
            // present in the output.
            MissionInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mylistMissionInfo)
        }

        private object MissionInfoAdapter : Adapter<VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo> {
            private val responseNames = listOf(
                "id",
                "visitorCanChallengeMission",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo {
                var _id: Id? = null
                var _visitorCanChallengeMission: Boolean? = null
                while (true) {
                    when (reader.selectName(responseNames)) {
                        // id is a custom scalar decoded by whatever adapter customScalarAdapters
                        // holds for IdScalar.type. toJson uses the same lookup, so both directions
                        // depend on that registration.
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // BooleanAdapter is not the nullable variant, so the flag is read as a
                        // plain Boolean with no fallback.
                        1 -> _visitorCanChallengeMission = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (_id == null) {
                    missingField(reader, "id")
                }
                // Both fields are required. If id is missing, the first check throws before this
                // one runs, so the error names only the first absent field.
                if (_visitorCanChallengeMission == null) {
                    missingField(reader, "visitorCanChallengeMission")
                }
                return VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo(
                    id = _id!!,
                    visitorCanChallengeMission = _visitorCanChallengeMission!!
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorCanChallengeMissionQuery.Data2.UserAccount.MylistMissionInfo) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                writer.name("visitorCanChallengeMission")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.visitorCanChallengeMission)
            }
        }
    }
}
