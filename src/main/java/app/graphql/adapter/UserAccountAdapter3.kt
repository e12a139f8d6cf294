/*
 * Converts MylistBonusQuery response data between JSON and its nested Kotlin model, with one
 * adapter per object level: Data2 holds userAccount, which holds an optional mylistMissionInfo,
 * which holds an id, a list of missions and an optional completeMission. Each fromJson walks its
 * object's fields with selectName, keeps the last value seen for each key, then checks the
 * required ones and builds the model. Each toJson writes the same keys in a fixed order. Nested
 * levels are reached through obj(), list() and nullable() wrappers, so only the outermost adapter
 * needs its caller to open and close the JSON object. Enum-typed fields go through adapters from
 * adapter2, and ids go through the custom scalar adapter registered for IdScalar.type, all using
 * the customScalarAdapters passed in.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2
import app.graphql.adapter2.DeliveryTypeAdapter
import app.graphql.adapter2.RatingAdapter
import app.graphql.adapter2.ReleaseStatusAdapter
import app.graphql2.MylistBonusQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object UserAccountAdapter3 : Adapter<MylistBonusQuery.Data2> {

    /**
     * selectName returns a position in this list and the when branches match on those positions,
     * so adding or reordering names means renumbering the branches too.
     */
    private val FIELD_NAMES = listOf("userAccount")

    /**
     * Expects the reader to be inside the top-level object already. The loop ends on any
     * selectName result other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistBonusQuery.Data2 {
        var userAccount: MylistBonusQuery.Data2.UserAccount? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // .obj() opens and closes the nested JSON object, so the inner adapter only reads
                // and writes its own fields.
                0 -> userAccount = MylistMissionInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws with the reader's current path and returns Nothing, so the compiler
        // treats userAccount as non-null in the constructor call below.
        if (userAccount == null) {
            missingField(reader, "userAccount")
        }

        return MylistBonusQuery.Data2(userAccount)
    }

    /**
     * Writes only the field body. The enclosing object braces come from whoever wraps this
     * adapter, as .obj() does for the nested levels.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MylistBonusQuery.Data2) {
        writer.name("userAccount")
        // No nullable() here, which matches the required check in fromJson.
        MylistMissionInfoAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Reads the userAccount object. Its only field is optional: if mylistMissionInfo is absent or
     * JSON null, the result holds null rather than failing.
     */
    private object MylistMissionInfoAdapter : Adapter<MylistBonusQuery.Data2.UserAccount> {

        private val FIELD_NAMES = listOf("mylistMissionInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistBonusQuery.Data2.UserAccount {
            var mylistMissionInfo: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // nullable() turns a JSON null into a Kotlin null before obj() would try to
                    // open an object.
                    0 -> mylistMissionInfo =
                        MissionInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MylistBonusQuery.Data2.UserAccount(mylistMissionInfo = mylistMissionInfo)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MylistBonusQuery.Data2.UserAccount,
        ) {
            // The key is always written, and a null value becomes JSON null through nullable(), so
            // both absent and null read back as null.
            writer.name("mylistMissionInfo")
            MissionInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.mylistMissionInfo)
        }

        /**
         * Reads the mission info object. id and missions are required, while completeMission may
         * be absent or null.
         */
        private object MissionInfoAdapter : Adapter<MylistBonusQuery.Data2.UserAccount.MylistMissionInfo> {

            private val FIELD_NAMES = listOf("id", "missions", "completeMission")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): MylistBonusQuery.Data2.UserAccount.MylistMissionInfo {
                // Every slot starts as null, so the checks after the loop can tell which required
                // fields never arrived.
                var id: Id? = null
                var missions: List<MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission>? = null
                var complete: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.CompleteMission? =
                    null

                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        // The Id adapter is looked up in customScalarAdapters on each read, so how
                        // IdScalar.type maps to Id depends on how that instance was built.
                        0 -> id =
                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader,
                                customScalarAdapters)
                        // list() applies the object adapter to each array element. An empty array
                        // gives an empty list, which still passes the missions check because only
                        // null fails it.
                        1 -> missions =
                            MissionItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        2 -> complete =
                            MissionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // The checks run in field order, so if both id and missions are missing, the error
                // names id.
                if (id == null) {
                    missingField(reader, "id")
                }
                if (missions == null) {
                    missingField(reader, "missions")
                }

                // These !! assertions cannot fail, because missingField has already thrown for
                // either null.
                return MylistBonusQuery.Data2.UserAccount.MylistMissionInfo(
                    id = id!!,
                    missions = missions!!,
                    completeMission = complete
                )
            }

            /**
             * Writes the three keys in FIELD_NAMES order. completeMission is always emitted, as
             * JSON null when the value is null.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo,
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("missions")
                MissionItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.missions)
                writer.name("completeMission")
                MissionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.completeMission)
            }

            /**
             * Reads completeMission. It has the same eight keys as MissionItemAdapter, all
             * required, and it differs only in the model class it builds.
             */
            private object MissionAdapter :
                Adapter<MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.CompleteMission> {

                private val FIELD_NAMES =
                    listOf("__typename",
                        "id",
                        "missionType",
                        "rewardType",
                        "rewardAmount",
                        "rewardState",
                        "requiredActionCount",
                        "completedActionCount")

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                ): MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.CompleteMission {
                    // __typename is kept as a plain string. No branch here depends on its value.
                    var __typename: String? = null
                    var id: Id? = null
                    var missionType: MylistMissionType2? = null
                    var rewardType: MylistMissionRewardType? = null
                    var rewardAmount: Int? = null
                    var rewardState: MylistMissionRewardState? = null
                    var requiredActionCount: Int? = null
                    var completedActionCount: Int? = null

                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> id =
                                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader,
                                    customScalarAdapters)
                            // Keys 2, 3 and 5 go through DeliveryTypeAdapter, ReleaseStatusAdapter
                            // and RatingAdapter. Their results must fit the MylistMissionType2,
                            // MylistMissionRewardType and MylistMissionRewardState slots declared
                            // above.
                            2 -> missionType = DeliveryTypeAdapter.fromJson(reader, customScalarAdapters)
                            3 -> rewardType = ReleaseStatusAdapter.fromJson(reader, customScalarAdapters)
                            4 -> rewardAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                            5 -> rewardState = RatingAdapter.fromJson(reader, customScalarAdapters)
                            6 -> requiredActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                            7 -> completedActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // The eight checks follow field order, and the first null one throws. For
                    // example, if only rewardAmount and completedActionCount are absent, the error
                    // names rewardAmount.
                    if (__typename == null) {
                        missingField(reader, "__typename")
                    }

                    if (id == null) {
                        missingField(reader, "id")
                    }

                    if (missionType == null) {
                        missingField(reader, "missionType")
                    }

                    if (rewardType == null) {
                        missingField(reader, "rewardType")
                    }

                    if (rewardAmount == null) {
                        missingField(reader, "rewardAmount")
                    }

                    if (rewardState == null) {
                        missingField(reader, "rewardState")
                    }

                    if (requiredActionCount == null) {
                        missingField(reader, "requiredActionCount")
                    }

                    if (completedActionCount == null) {
                        missingField(reader, "completedActionCount")
                    }

                    // The value read from the "id" key is passed as rawValueId.
                    return MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.CompleteMission(
                        __typename = __typename!!,
                        rawValueId = id!!,
                        missionType = missionType!!,
                        rewardType = rewardType!!,
                        rewardAmount = rewardAmount!!,
                        rewardState = rewardState!!,
                        requiredActionCount = requiredActionCount!!,
                        completedActionCount = completedActionCount!!
                    )
                }

                /**
                 * The JSON keys follow FIELD_NAMES, while the values come from the model's
                 * rawValueId, status, currency, count, price, level and total properties. Each is
                 * paired with the adapter that reads that key in fromJson.
                 */
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.CompleteMission,
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                        .toJson(writer, customScalarAdapters, value.rawValueId)
                    writer.name("missionType")
                    DeliveryTypeAdapter.toJson(writer, customScalarAdapters, value.status)
                    writer.name("rewardType")
                    ReleaseStatusAdapter.toJson(writer, customScalarAdapters, value.currency)
                    writer.name("rewardAmount")
                    IntAdapter.toJson(writer, customScalarAdapters, value.count)
                    writer.name("rewardState")
                    RatingAdapter.toJson(writer, customScalarAdapters, value.price)
                    writer.name("requiredActionCount")
                    IntAdapter.toJson(writer, customScalarAdapters, value.level)
                    writer.name("completedActionCount")
                    IntAdapter.toJson(writer, customScalarAdapters, value.total)
                }
            }

            /**
             * Decodes one element of the missions array. list() calls it once per element, so any
             * element missing one of its eight fields makes the whole read fail.
             */
            private object MissionItemAdapter :
                Adapter<MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission> {

                private val FIELD_NAMES =
                    listOf("__typename",
                        "id",
                        "missionType",
                        "rewardType",
                        "rewardAmount",
                        "rewardState",
                        "requiredActionCount",
                        "completedActionCount")

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                ): MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission {
                    // These are locals, so each array element starts with fresh null slots even
                    // though one adapter object serves the whole list.
                    var __typename: String? = null
                    var id: Id? = null
                    var missionType: MylistMissionType2? = null
                    var rewardType: MylistMissionRewardType? = null
                    var rewardAmount: Int? = null
                    var rewardState: MylistMissionRewardState? = null
                    var requiredActionCount: Int? = null
                    var completedActionCount: Int? = null

                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> id =
                                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader,
                                    customScalarAdapters)
                            2 -> missionType = DeliveryTypeAdapter.fromJson(reader, customScalarAdapters)
                            3 -> rewardType = ReleaseStatusAdapter.fromJson(reader, customScalarAdapters)
                            4 -> rewardAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                            5 -> rewardState = RatingAdapter.fromJson(reader, customScalarAdapters)
                            6 -> requiredActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                            7 -> completedActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // As in MissionAdapter, the first missing field in this order is the one
                    // reported.
                    if (__typename == null) {
                        missingField(reader, "__typename")
                    }

                    if (id == null) {
                        missingField(reader, "id")
                    }

                    if (missionType == null) {
                        missingField(reader, "missionType")
                    }

                    if (rewardType == null) {
                        missingField(reader, "rewardType")
                    }

                    if (rewardAmount == null) {
                        missingField(reader, "rewardAmount")
                    }

                    if (rewardState == null) {
                        missingField(reader, "rewardState")
                    }

                    if (requiredActionCount == null) {
                        missingField(reader, "requiredActionCount")
                    }

                    if (completedActionCount == null) {
                        missingField(reader, "completedActionCount")
                    }

                    // As with completeMission, the id lands in rawValueId.
                    return MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission(
                        __typename = __typename!!,
                        rawValueId = id!!,
                        missionType = missionType!!,
                        rewardType = rewardType!!,
                        rewardAmount = rewardAmount!!,
                        rewardState = rewardState!!,
                        requiredActionCount = requiredActionCount!!,
                        completedActionCount = completedActionCount!!
                    )
                }

                /**
                 * Called once per element when list() writes the missions array. It emits the
                 * eight keys in FIELD_NAMES order, taking values from the same properties that
                 * MissionAdapter.toJson uses.
                 */
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission,
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                        .toJson(writer, customScalarAdapters, value.rawValueId)
                    writer.name("missionType")
                    DeliveryTypeAdapter.toJson(writer, customScalarAdapters, value.status)
                    writer.name("rewardType")
                    ReleaseStatusAdapter.toJson(writer, customScalarAdapters, value.currency)
                    writer.name("rewardAmount")
                    IntAdapter.toJson(writer, customScalarAdapters, value.count)
                    writer.name("rewardState")
                    RatingAdapter.toJson(writer, customScalarAdapters, value.price)
                    writer.name("requiredActionCount")
                    IntAdapter.toJson(writer, customScalarAdapters, value.level)
                    writer.name("completedActionCount")
                    IntAdapter.toJson(writer, customScalarAdapters, value.total)
                }
            }
        }
    }
}
