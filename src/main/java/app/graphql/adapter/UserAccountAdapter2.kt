/*
 * Converts the my-page query response into MyPageQuery.Data2 and back, one adapter per object
 * level. UserAccountAdapter2 reads userAccount and hands it to UserAccountObjectAdapter. That
 * adapter reads an integer bonus and two optional nested objects, passing them to
 * PointWalletAdapter and MylistMissionInfoAdapter. Each level matches keys against its own
 * RESPONSE_NAMES list, keeps matches in local nullable variables, and fails through missingField
 * when a required key is absent. The pointWallet and mylistMissionInfo fields and nextExpiresAt
 * accept JSON null, while every other field must be present. Writing follows the same path
 * downward, and ids and date-times go through the CustomScalarAdapters registry passed in.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql2.MyPageQuery
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar

object UserAccountAdapter2 : Adapter<MyPageQuery.Data2> {
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MyPageQuery.Data2 {
        // Stays null until the userAccount key is matched; a repeated key overwrites the earlier
        // value.
        var userAccount: MyPageQuery.Data2.UserAccount? = null

        while (true) {
            // The branch index is the key's position in RESPONSE_NAMES, so reordering that list
            // without the branches would send values to the wrong fields; any other result ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userAccount = UserAccountObjectAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // missingField does not return, so userAccount is non-null in the constructor below.
        if (userAccount == null) missingField(
            reader,
            "userAccount"
        )
        return MyPageQuery.Data2(
            userAccount = userAccount
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPageQuery.Data2
    ) {
        writer.name("userAccount")
        // obj() supplies the braces of the nested object, since the nested toJson writes only
        // names and values.
        UserAccountObjectAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.userAccount
        )
    }

    private object UserAccountObjectAdapter :
        Adapter<MyPageQuery.Data2.UserAccount> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MyPageQuery.Data2.UserAccount {
            // Only this field is required at this level; the two objects below may be absent or
            // null without failing the read.
            var signUpBonusPointForApp: Int? = null
            var pointWallet: MyPageQuery.Data2.UserAccount.PointWallet? =
                null
            var mylistMissionInfo: MyPageQuery.Data2.UserAccount.MylistMissionInfo? =
                null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> signUpBonusPointForApp =
                        IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // nullable() lets a JSON null here produce a null pointWallet instead of
                    // calling PointWalletAdapter, which requires an object.
                    1 -> pointWallet =
                        PointWalletAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Same handling as pointWallet: a JSON null gives null, and an object is
                    // parsed by MylistMissionInfoAdapter.
                    2 -> mylistMissionInfo =
                        MylistMissionInfoAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }
            // pointWallet and mylistMissionInfo are not checked, so a response like
            // {"signUpBonusPointForApp": 100} yields a UserAccount with both set to null.
            if (signUpBonusPointForApp == null) missingField(
                reader,
                "signUpBonusPointForApp"
            )
            return MyPageQuery.Data2.UserAccount(
                signUpBonusPointForApp = signUpBonusPointForApp,
                pointWallet = pointWallet,
                mylistMissionInfo = mylistMissionInfo
            )
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MyPageQuery.Data2.UserAccount
        ) {
            writer.name("signUpBonusPointForApp")
            IntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.signUpBonusPointForApp
            )
            // The nullable wrapper writes a JSON null when value.pointWallet is null, so the key
            // is always present in the output.
            writer.name("pointWallet")
            PointWalletAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.pointWallet
            )
            writer.name("mylistMissionInfo")
            MylistMissionInfoAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.mylistMissionInfo
            )
        }

        private object PointWalletAdapter :
            Adapter<MyPageQuery.Data2.UserAccount.PointWallet> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): MyPageQuery.Data2.UserAccount.PointWallet {
                // Holds the __typename key; Kotlin names the local typename, and the constructor
                // below maps it back to __typename.
                var typename: String? = null
                var total: Int? = null
                var paid: Int? = null
                var free: Int? = null
                // nextExpires is a required Int, unlike nextExpiresAt below, which may be null.
                var nextExpires: Int? = null
                var nextExpiresAt: ZonedDateTime? = null
                
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> typename = StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        1 -> total = IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        2 -> paid = IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        3 -> free = IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        4 -> nextExpires = IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        // The DateTime scalar is read through the adapter registered for
                        // DateTimeType.dateTimeType; nullable() turns a JSON null into a null
                        // ZonedDateTime.
                        5 -> nextExpiresAt =
                            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(
                                reader,
                                customScalarAdapters
                            )

                        else -> break
                    }
                }
                // The first five fields are required and checked in list order, so an object
                // missing both total and free reports total.
                if (typename == null) missingField(
                    reader,
                    "__typename"
                )
                if (total == null) missingField(
                    reader,
                    "total"
                )
                if (paid == null) missingField(
                    reader,
                    "paid"
                )
                if (free == null) missingField(
                    reader,
                    "free"
                )
                if (nextExpires == null) missingField(
                    reader,
                    "nextExpires"
                )
                // For input such as total 10, paid 4, free 6, nextExpires 2 and nextExpiresAt
                // null, every check passes and nextExpiresAt stays null.
                return MyPageQuery.Data2.UserAccount.PointWallet(
                    __typename = typename,
                    total = total,
                    paid = paid,
                    free = free,
                    nextExpires = nextExpires,
                    nextExpiresAt = nextExpiresAt
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: MyPageQuery.Data2.UserAccount.PointWallet
            ) {
                // The type name is written back under the __typename key, the same key it was read
                // from.
                writer.name("__typename")
                StringAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.__typename
                )
                writer.name("total")
                IntAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.total
                )
                writer.name("paid")
                IntAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.paid
                )
                writer.name("free")
                IntAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.free
                )
                writer.name("nextExpires")
                IntAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.nextExpires
                )
                // Uses the same registered DateTime adapter as reading, wrapped in nullable() so a
                // null nextExpiresAt becomes a JSON null.
                writer.name("nextExpiresAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(
                    writer,
                    customScalarAdapters,
                    value.nextExpiresAt
                )
            }

            /**
             * Index order here drives the branches in fromJson: __typename 0, total 1, paid 2,
             * free 3, nextExpires 4, nextExpiresAt 5.
             */
            private val RESPONSE_NAMES = listOf(
                "__typename",
                "total",
                "paid",
                "free",
                "nextExpires",
                "nextExpiresAt"
            )
        }

        private object MylistMissionInfoAdapter :
            Adapter<MyPageQuery.Data2.UserAccount.MylistMissionInfo> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): MyPageQuery.Data2.UserAccount.MylistMissionInfo {
                // Both fields are required; a mission info object missing either key fails the
                // whole read.
                var id: Id? = null
                var visitorCanChallengeMission: Boolean? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The id is read through the adapter registered for IdScalar.type, so the
                        // registry must hold an adapter for Id.
                        0 -> id =
                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(
                                reader,
                                customScalarAdapters
                            )

                        1 -> visitorCanChallengeMission =
                            BooleanAdapter.fromJson(
                                reader,
                                customScalarAdapters
                            )

                        else -> break
                    }
                }
                // missingField does not return, which lets id and visitorCanChallengeMission count
                // as non-null in the constructor below.
                if (id == null)
                    missingField(
                        reader,
                        "id"
                    )
                if (visitorCanChallengeMission == null)
                    missingField(
                        reader,
                        "visitorCanChallengeMission"
                    )
                return MyPageQuery.Data2.UserAccount.MylistMissionInfo(
                    id = id,
                    visitorCanChallengeMission = visitorCanChallengeMission
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: MyPageQuery.Data2.UserAccount.MylistMissionInfo
            ) {
                writer.name("id")
                // Same Id adapter as in fromJson, so a value read and written back keeps its
                // scalar form.
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(
                    writer,
                    customScalarAdapters,
                    value.id
                )
                writer.name("visitorCanChallengeMission")
                BooleanAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.visitorCanChallengeMission
                )
            }

            /**
             * Private to this object, and it shadows the enclosing RESPONSE_NAMES lists, because
             * Kotlin picks the innermost declaration.
             */
            private val RESPONSE_NAMES = listOf(
                "id",
                "visitorCanChallengeMission"
            )
        }

        /**
         * Position gives the branch index in UserAccountObjectAdapter.fromJson:
         * signUpBonusPointForApp 0, pointWallet 1, mylistMissionInfo 2.
         */
        private val RESPONSE_NAMES = listOf(
            "signUpBonusPointForApp",
            "pointWallet",
            "mylistMissionInfo"
        )
    }

    /**
     * A single name, so only index 0 is handled in the top-level read.
     */
    private val RESPONSE_NAMES = listOf(
        "userAccount"
    )
}
