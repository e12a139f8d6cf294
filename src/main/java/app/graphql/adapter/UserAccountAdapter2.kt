package app.graphql.adapter

import app.graphql2.MyPageQuery
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar

/**
 * Reads and writes the MyPageQuery.Data2 shape. userAccount is its only field, and it is required.
 */
object UserAccountAdapter2 : r1.a_2<MyPageQuery.Data2> {
    @Throws(IOException::class)
    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2
    ): MyPageQuery.Data2 {
        var userAccount: MyPageQuery.Data2.UserAccount? = null

        // Each branch number is the position of a name in RESPONSE_NAMES below. Any other result
        // ends the loop. A repeated key overwrites the value stored before it.
        while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
                0 -> userAccount = r1.b_2.d(UserAccountObjectAdapter).a(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // Runs only when no userAccount key was seen, so the missing field is reported by its
        // response name and never stored as null.
        if (userAccount == null) r1.f.a(
            reader,
            "userAccount"
        )
        return MyPageQuery.Data2(
            userAccount = userAccount
        )
    }

    @Throws(IOException::class)
    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: MyPageQuery.Data2
    ) {
        // This key string must match the entry in RESPONSE_NAMES so that what b writes can be read
        // back by a.
        writer.y1("userAccount")
        r1.b_2.d(UserAccountObjectAdapter).b(
            writer,
            customScalarAdapters,
            value.userAccount
        )
    }

    /**
     * Only signUpBonusPointForApp is checked after the loop. pointWallet and mylistMissionInfo
     * stay null when their keys are absent.
     */
    private object UserAccountObjectAdapter :
        r1.a_2<MyPageQuery.Data2.UserAccount> {
        @Throws(IOException::class)
        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2
        ): MyPageQuery.Data2.UserAccount {
            var signUpBonusPointForApp: Int? = null
            var pointWallet: MyPageQuery.Data2.UserAccount.PointWallet? =
                null
            var mylistMissionInfo: MyPageQuery.Data2.UserAccount.MylistMissionInfo? =
                null

            // Branch numbers follow RESPONSE_NAMES: 0 is signUpBonusPointForApp, 1 is pointWallet
            // and 2 is mylistMissionInfo.
            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> signUpBonusPointForApp =
                        r1.b_2.b.a(
                            reader,
                            customScalarAdapters
                        )

                    1 -> pointWallet =
                        r1.b_2.b(r1.b_2.d(PointWalletAdapter)).a(
                            reader,
                            customScalarAdapters
                        )

                    2 -> mylistMissionInfo =
                        r1.b_2.b(r1.b_2.d(MylistMissionInfoAdapter)).a(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }
            // signUpBonusPointForApp is required, and its absence is reported under its response
            // name.
            if (signUpBonusPointForApp == null) r1.f.a(
                reader,
                "signUpBonusPointForApp"
            )
            return MyPageQuery.Data2.UserAccount(
                signUpBonusPointForApp = signUpBonusPointForApp,
                pointWallet = pointWallet,
                mylistMissionInfo = mylistMissionInfo
            )
        }

        /**
         * All three keys are always written, in RESPONSE_NAMES order, even when a nested value is
         * null.
         */
        @Throws(IOException::class)
        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: MyPageQuery.Data2.UserAccount
        ) {
            writer.y1("signUpBonusPointForApp")
            r1.b_2.b.b(
                writer,
                customScalarAdapters,
                value.signUpBonusPointForApp
            )
            writer.y1("pointWallet")
            r1.b_2.b(r1.b_2.d(PointWalletAdapter)).b(
                writer,
                customScalarAdapters,
                value.pointWallet
            )
            writer.y1("mylistMissionInfo")
            r1.b_2.b(r1.b_2.d(MylistMissionInfoAdapter)).b(
                writer,
                customScalarAdapters,
                value.mylistMissionInfo
            )
        }

        /**
         * Each nested adapter has its own private RESPONSE_NAMES, so the branch numbers inside it
         * refer only to that list.
         */
        private object PointWalletAdapter :
            r1.a_2<MyPageQuery.Data2.UserAccount.PointWallet> {
            @Throws(IOException::class)
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): MyPageQuery.Data2.UserAccount.PointWallet {
                var typename: String? = null
                var total: Int? = null
                var paid: Int? = null
                var free: Int? = null
                var nextExpires: Int? = null
                var nextExpiresAt: ZonedDateTime? = null
                
                // Indexes 0 to 5 follow RESPONSE_NAMES: __typename, total, paid, free,
                // nextExpires, nextExpiresAt.
                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> typename = r1.b_2.a.a(
                            reader,
                            customScalarAdapters
                        )

                        1 -> total = r1.b_2.b.a(
                            reader,
                            customScalarAdapters
                        )

                        2 -> paid = r1.b_2.b.a(
                            reader,
                            customScalarAdapters
                        )

                        3 -> free = r1.b_2.b.a(
                            reader,
                            customScalarAdapters
                        )

                        4 -> nextExpires = r1.b_2.b.a(
                            reader,
                            customScalarAdapters
                        )

                        // Conversion to ZonedDateTime is decided by the adapter that
                        // customScalarAdapters holds for DateTimeType.dateTimeType.
                        5 -> nextExpiresAt =
                            r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType)).a(
                                reader,
                                customScalarAdapters
                            )

                        else -> break
                    }
                }
                // Five fields are checked here. nextExpiresAt is not, so a response without it
                // still parses and leaves it null.
                if (typename == null) r1.f.a(
                    reader,
                    "__typename"
                )
                if (total == null) r1.f.a(
                    reader,
                    "total"
                )
                if (paid == null) r1.f.a(
                    reader,
                    "paid"
                )
                if (free == null) r1.f.a(
                    reader,
                    "free"
                )
                if (nextExpires == null) r1.f.a(
                    reader,
                    "nextExpires"
                )
                return MyPageQuery.Data2.UserAccount.PointWallet(
                    typename = typename,
                    total = total,
                    paid = paid,
                    free = free,
                    nextExpires = nextExpires,
                    nextExpiresAt = nextExpiresAt
                )
            }

            @Throws(IOException::class)
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: MyPageQuery.Data2.UserAccount.PointWallet
            ) {
                writer.y1("__typename")
                r1.b_2.a.b(
                    writer,
                    customScalarAdapters,
                    value.typename
                )
                writer.y1("total")
                r1.b_2.b.b(
                    writer,
                    customScalarAdapters,
                    value.total
                )
                writer.y1("paid")
                r1.b_2.b.b(
                    writer,
                    customScalarAdapters,
                    value.paid
                )
                writer.y1("free")
                r1.b_2.b.b(
                    writer,
                    customScalarAdapters,
                    value.free
                )
                writer.y1("nextExpires")
                r1.b_2.b.b(
                    writer,
                    customScalarAdapters,
                    value.nextExpires
                )
                // This uses the same DateTimeType adapter as a, so the written form reads back
                // through it.
                writer.y1("nextExpiresAt")
                r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType)).b(
                    writer,
                    customScalarAdapters,
                    value.nextExpiresAt
                )
            }

            /**
             * This order fixes the branch numbers in a. The key "__typename" is stored in
             * typename.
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

        /**
         * Both fields of MylistMissionInfo are required and are checked after the loop.
         */
        private object MylistMissionInfoAdapter :
            r1.a_2<MyPageQuery.Data2.UserAccount.MylistMissionInfo> {
            @Throws(IOException::class)
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): MyPageQuery.Data2.UserAccount.MylistMissionInfo {
                var id: Id? = null
                var visitorCanChallengeMission: Boolean? = null

                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        // Parsing of id depends on the adapter registered for IdScalar.type.
                        0 -> id =
                            customScalarAdapters.h<Id>(IdScalar.type).a(
                                reader,
                                customScalarAdapters
                            )

                        1 -> visitorCanChallengeMission =
                            r1.b_2.f.a(
                                reader,
                                customScalarAdapters
                            )

                        else -> break
                    }
                }
                if (id == null)
                    r1.f.a(
                        reader,
                        "id"
                    )
                if (visitorCanChallengeMission == null)
                    r1.f.a(
                        reader,
                        "visitorCanChallengeMission"
                    )
                return MyPageQuery.Data2.UserAccount.MylistMissionInfo(
                    id = id,
                    visitorCanChallengeMission = visitorCanChallengeMission
                )
            }

            @Throws(IOException::class)
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: MyPageQuery.Data2.UserAccount.MylistMissionInfo
            ) {
                writer.y1("id")
                customScalarAdapters.h<Id>(IdScalar.type).b(
                    writer,
                    customScalarAdapters,
                    value.id
                )
                writer.y1("visitorCanChallengeMission")
                r1.b_2.f.b(
                    writer,
                    customScalarAdapters,
                    value.visitorCanChallengeMission
                )
            }

            /**
             * The order must match branch 0 (id) and branch 1 (visitorCanChallengeMission) in a.
             */
            private val RESPONSE_NAMES = listOf(
                "id",
                "visitorCanChallengeMission"
            )
        }

        private val RESPONSE_NAMES = listOf(
            "signUpBonusPointForApp",
            "pointWallet",
            "mylistMissionInfo"
        )
    }

    /**
     * This is the top-level list. Each nested adapter has its own list under the same name.
     */
    private val RESPONSE_NAMES = listOf(
        "userAccount"
    )
}
