/*
 * Reads and writes the JSON response data of ReceiveMylistMissionRewardMutation through a chain of
 * nested Apollo adapters, one private object for each level of the response tree. Data flows from
 * MylistMissionReceiveRewardAdapter to UserAccountAdapter, then to MylistMissionInfoAdapter. That
 * adapter splits into MissionAdapter, which uses MissionProgressAdapter for the missions list and
 * CompleteMissionAdapter for completeMission, and PointWalletAdapter. Each fromJson matches names
 * with selectName against its own keys list, stores values in local nullable variables, then
 * checks the required ones before building the data class. Each toJson writes every field in keys
 * order, wrapping nested objects in .obj() and optional values in .nullable(). The adapters hold
 * no state beyond their constant keys lists, so one instance serves every call.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.graphql.adapter2.RatingAdapter
import app.graphql2.ReceiveMylistMissionRewardMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * This top-level adapter is not wrapped in .obj() anywhere here, so its caller has to open the
 * data object before fromJson and close it after. The caller also has to emit the braces around
 * toJson.
 */
object MylistMissionReceiveRewardAdapter : Adapter<ReceiveMylistMissionRewardMutation.Data> {
    /**
     * selectName returns a position in this list, so index 0 in the loop below stands for
     * mylistMissionReceiveReward.
     */
    private val keys = listOf("mylistMissionReceiveReward")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReceiveMylistMissionRewardMutation.Data {
        var mylistMissionReceiveReward: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward? = null

        // The loop keeps reading while the matched name is index 0. If the key is repeated, the
        // later object replaces the earlier one, and any other selectName result ends the loop.
        while (reader.selectName(keys) == 0) {
            // .obj() opens and closes the JSON object around the nested adapter. Inner fromJson
            // bodies therefore assume the reader is already inside the object.
            mylistMissionReceiveReward = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
        }

        // missingField throws, so a response without this field fails here and Data is never built
        // with a null child.
        if (mylistMissionReceiveReward == null) {
            missingField(reader, "mylistMissionReceiveReward")
        }

        return ReceiveMylistMissionRewardMutation.Data(mylistMissionReceiveReward)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReceiveMylistMissionRewardMutation.Data
    ) {
        // The name is written first, and then .obj() writes the braces around the nested fields
        // from the adapter below.
        writer.name("mylistMissionReceiveReward")
        UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.mylistMissionReceiveReward)
    }

    /**
     * This object handles the MylistMissionReceiveReward level. Its one required field,
     * userAccount, is read and written through MylistMissionInfoAdapter.
     */
    private object UserAccountAdapter :
        Adapter<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward> {
        private val keys = listOf("userAccount")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward {
            var userAccount: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount? = null

            // This is the same single-key loop as the outer level: a repeated userAccount key
            // keeps only the last value.
            while (reader.selectName(keys) == 0) {
                userAccount = MylistMissionInfoAdapter.obj().fromJson(reader, customScalarAdapters)
            }

            // An absent userAccount throws here, which aborts the parse of the whole response.
            if (userAccount == null) {
                missingField(reader, "userAccount")
            }

            return ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward(userAccount)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters, value: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward
        ) {
            // The key is written unconditionally, because userAccount is always present on the
            // value being written.
            writer.name("userAccount")
            MylistMissionInfoAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
        }

        /**
         * This object handles the UserAccount level. Both of its fields are optional, so it has no
         * missingField checks, and an absent key leaves its variable null.
         */
        private object MylistMissionInfoAdapter :
            Adapter<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount> {
            /**
             * Each when branch below is tied to a position in this list. Reordering the list
             * changes which branch a name reaches, so the branch numbers must be changed with it.
             */
            private val keys = listOf("mylistMissionInfo", "pointWallet")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount {
                var mylistMissionInfo: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo? = null
                var pointWallet: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.PointWallet? = null

                // Keys are accepted in any order, and the loop stops on any selectName result
                // other than 0 or 1. For example, an object holding only pointWallet yields
                // UserAccount(null, wallet).
                while (true) {
                    when (reader.selectName(keys)) {
                        // .nullable() turns an explicit JSON null into null instead of passing it
                        // on to MissionAdapter.
                        0 -> mylistMissionInfo = MissionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        1 -> pointWallet = PointWalletAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount(mylistMissionInfo, pointWallet)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters, value: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount
            ) {
                // Both names are written even when their values are null, so the output carries
                // explicit nulls rather than leaving keys out.
                writer.name("mylistMissionInfo")
                MissionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mylistMissionInfo)
                writer.name("pointWallet")
                PointWalletAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pointWallet)
            }

            /**
             * This object handles the MylistMissionInfo level. It requires id, missions and
             * visitorCanChallengeMission, while completeMission may be absent or null.
             */
            private object MissionAdapter :
                Adapter<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo> {
                private val keys = listOf("id", "missions", "completeMission", "visitorCanChallengeMission")

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo {
                    var id: Id? = null
                    var missions: List<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.Mission>? =
                        null
                    var completeMission: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.CompleteMission? =
                        null
                    var visitorCanChallengeMission: Boolean? = null

                    while (true) {
                        when (reader.selectName(keys)) {
                            // The Id adapter is looked up in customScalarAdapters by
                            // IdScalar.type, so parsing depends on the adapter the caller
                            // registered for that scalar.
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            // .list() reads a JSON array and applies MissionProgressAdapter,
                            // wrapped in .obj(), to each element. An empty array gives an empty
                            // list, which passes the null check below.
                            1 -> missions = MissionProgressAdapter.obj().list().fromJson(reader, customScalarAdapters)
                            2 -> completeMission =
                                CompleteMissionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                            // visitorCanChallengeMission is read with the plain BooleanAdapter and
                            // has no .nullable() wrapper.
                            3 -> visitorCanChallengeMission = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // The checks run in this order, so when id and missions are both absent the
                    // error names id.
                    if (id == null) {
                        missingField(reader, "id")
                    }

                    if (missions == null) {
                        missingField(reader, "missions")
                    }

                    if (visitorCanChallengeMission == null) {
                        missingField(reader, "visitorCanChallengeMission")
                    }

                    // completeMission may still be null here because it was never checked, and the
                    // other three values were verified before this point.
                    return ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo(
                        id,
                        missions,
                        completeMission,
                        visitorCanChallengeMission
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters, value: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo
                ) {
                    // The keys are written in the same order as the keys list, and the same
                    // registered Id adapter is used as on the read path.
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                    writer.name("missions")
                    MissionProgressAdapter.obj().list().toJson(writer, customScalarAdapters, value.missions)

                    writer.name("completeMission")
                    // A null completeMission is written as JSON null rather than being left out.
                    CompleteMissionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeMission)

                    writer.name("visitorCanChallengeMission")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.visitorCanChallengeMission)
                }

                /**
                 * This object reads the completeMission object. Its three required fields match
                 * those of a missions element, but it builds the separate CompleteMission type.
                 */
                private object CompleteMissionAdapter :
                    Adapter<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.CompleteMission> {
                    private val keys = listOf("id", "completedActionCount", "rewardState")

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.CompleteMission {
                        var id: Id? = null
                        var completedActionCount: Int? = null
                        var rewardState: MylistMissionRewardState? = null

                        while (true) {
                            when (reader.selectName(keys)) {
                                0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                // completedActionCount is read as a JSON int by IntAdapter, so a
                                // non-integer value fails inside that adapter.
                                1 -> completedActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                // rewardState goes through RatingAdapter, which yields a
                                // MylistMissionRewardState, and the same adapter writes it back in
                                // toJson.
                                2 -> rewardState = RatingAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // All three fields are required. The first one found missing, checked in
                        // the order id, completedActionCount, rewardState, throws, and no partial
                        // object is returned.
                        if (id == null) {
                            missingField(reader, "id")
                        }

                        if (completedActionCount == null) {
                            missingField(reader, "completedActionCount")
                        }

                        if (rewardState == null) {
                            missingField(reader, "rewardState")
                        }

                        return ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.CompleteMission(
                            id,
                            completedActionCount,
                            rewardState
                        )
                    }

                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters, value: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.CompleteMission
                    ) {
                        // The fields are written back in keys order with the same adapters used
                        // for reading.
                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                        writer.name("completedActionCount")
                        IntAdapter.toJson(writer, customScalarAdapters, value.completedActionCount)

                        writer.name("rewardState")
                        RatingAdapter.toJson(writer, customScalarAdapters, value.rewardState)
                    }
                }

                /**
                 * This object reads one element of the missions array. The .list() wrapper in
                 * MissionAdapter calls it once per element, so an array of three objects runs
                 * fromJson three times.
                 */
                private object MissionProgressAdapter :
                    Adapter<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.Mission> {
                    private val keys = listOf("id", "completedActionCount", "rewardState")

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.Mission {
                        var id: Id? = null
                        var completedActionCount: Int? = null
                        var rewardState: MylistMissionRewardState? = null

                        // As at the other levels, a repeated name overwrites the earlier value,
                        // and any result outside 0 to 2 ends the element.
                        while (true) {
                            when (reader.selectName(keys)) {
                                0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                1 -> completedActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                2 -> rewardState = RatingAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // A single element without id, completedActionCount or rewardState fails
                        // the whole missions list, and with it the whole response.
                        if (id == null) {
                            missingField(reader, "id")
                        }

                        if (completedActionCount == null) {
                            missingField(reader, "completedActionCount")
                        }

                        if (rewardState == null) {
                            missingField(reader, "rewardState")
                        }

                        return ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.Mission(
                            id,
                            completedActionCount,
                            rewardState
                        )
                    }

                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.MylistMissionInfo.Mission
                    ) {
                        // Each element is written as id, completedActionCount and rewardState,
                        // inside the braces supplied by .obj().
                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                        writer.name("completedActionCount")
                        IntAdapter.toJson(writer, customScalarAdapters, value.completedActionCount)

                        writer.name("rewardState")
                        RatingAdapter.toJson(writer, customScalarAdapters, value.rewardState)
                    }
                }
            }

            /**
             * This object handles the optional pointWallet object. It requires __typename, total,
             * paid, free and nextExpires, and nextExpiresAt may be absent or null.
             */
            private object PointWalletAdapter :
                Adapter<ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.PointWallet> {
                /**
                 * This is the only level here that reads __typename. The value is kept as a plain
                 * string and written back unchanged.
                 */
                private val keys = listOf("__typename", "total", "paid", "free", "nextExpires", "nextExpiresAt")

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.PointWallet {
                    var typename: String? = null
                    var total: Int? = null
                    var paid: Int? = null
                    var free: Int? = null
                    var nextExpires: Int? = null
                    // nextExpiresAt is the only field here that uses a custom scalar, with its
                    // adapter looked up by DateTimeType.type.
                    var nextExpiresAt: ZonedDateTime? = null

                    while (true) {
                        when (reader.selectName(keys)) {
                            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> paid = IntAdapter.fromJson(reader, customScalarAdapters)
                            3 -> free = IntAdapter.fromJson(reader, customScalarAdapters)
                            4 -> nextExpires = IntAdapter.fromJson(reader, customScalarAdapters)
                            // Wrapping the DateTime adapter in .nullable() turns a JSON null into
                            // null without calling the registered scalar adapter.
                            5 -> nextExpiresAt =
                                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(
                                    reader,
                                    customScalarAdapters
                                )

                            else -> break
                        }
                    }

                    // The checks run in declaration order, so an object missing both total and
                    // free reports total first.
                    if (typename == null) {
                        missingField(reader, "__typename")
                    }

                    if (total == null) {
                        missingField(reader, "total")
                    }

                    if (paid == null) {
                        missingField(reader, "paid")
                    }

                    if (free == null) {
                        missingField(reader, "free")
                    }

                    if (nextExpires == null) {
                        missingField(reader, "nextExpires")
                    }

                    // The constructor arguments are positional, so their order has to match the
                    // PointWallet declaration.
                    return ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.PointWallet(
                        typename,
                        total,
                        paid,
                        free,
                        nextExpires,
                        nextExpiresAt
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters, value: ReceiveMylistMissionRewardMutation.Data.MylistMissionReceiveReward.UserAccount.PointWallet
                ) {
                    // __typename is written first, mirroring its position in the keys list.
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("total")
                    IntAdapter.toJson(writer, customScalarAdapters, value.total)

                    writer.name("paid")
                    IntAdapter.toJson(writer, customScalarAdapters, value.paid)

                    writer.name("free")
                    IntAdapter.toJson(writer, customScalarAdapters, value.free)

                    writer.name("nextExpires")
                    IntAdapter.toJson(writer, customScalarAdapters, value.nextExpires)

                    // A null nextExpiresAt is written as an explicit JSON null through the same
                    // nullable wrapper used when reading.
                    writer.name("nextExpiresAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(
                        writer,
                        customScalarAdapters,
                        value.nextExpiresAt
                    )
                }
            }
        }
    }
}
