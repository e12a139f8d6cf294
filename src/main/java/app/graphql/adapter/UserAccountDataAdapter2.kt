package app.graphql.adapter

import app.graphql2.SettingsQuery

/**
 * Reads and writes SettingsQuery.Data2. Its single field, userAccount, nests the account fields,
 * the premium plan and the point wallet.
 */
object UserAccountDataAdapter2 : r1.a_2<SettingsQuery.Data2> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("userAccount")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2):
        SettingsQuery.Data2 {
            var userAccount: SettingsQuery.Data2.UserAccount? = null
            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> userAccount =
                        r1.b_2.d(UserAccountAdapter)
                            .a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // userAccount is checked after the loop, unlike the top-level field in
            // FinishedSeriesListDataAdapter, which is left unchecked.
            if (userAccount == null) {
                r1.f.a(reader, "userAccount")
            }
            return SettingsQuery.Data2(
                userAccount = userAccount,
            )
        }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: SettingsQuery.Data2,
    ) {
        writer.y1("userAccount")
        r1.b_2.d(UserAccountAdapter)
            .b(writer, customScalarAdapters, value.userAccount)
    }

    private object UserAccountAdapter : r1.a_2<SettingsQuery.Data2.UserAccount> {
        /**
         * The index in this list is the branch number in the read loop. Keep both in step when
         * adding or moving a field.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>(
            "databaseId",
            "isLoggedIn",
            "premiumPlan",
            "pointWallet",
            "eventTicketCount",
        )

        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
        ): SettingsQuery.Data2.UserAccount {
            // databaseId here is a plain String read with the same adapter as title, not a typed
            // id taken from customScalarAdapters.
            var databaseId: String? = null
            var isLoggedIn: Boolean? = null
            var premiumPlan: SettingsQuery.Data2.UserAccount.PremiumPlan? = null
            var pointWallet: SettingsQuery.Data2.UserAccount.PointWallet? = null
            var eventTicketCount: Int? = null
            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                    1 -> isLoggedIn = r1.b_2.f.a(reader, customScalarAdapters)
                    // premiumPlan and pointWallet are read through an extra wrapper and get no
                    // check after the loop, so either may be null in the result.
                    2 -> premiumPlan =
                        r1.b_2.b(r1.b_2.d(PremiumPlanAdapter))
                            .a(reader, customScalarAdapters)
                    3 -> pointWallet =
                        r1.b_2.b(r1.b_2.d(PointWalletAdapter))
                            .a(reader, customScalarAdapters)
                    4 -> eventTicketCount = r1.b_2.b.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only databaseId, isLoggedIn and eventTicketCount are checked. Adding a required
            // field means adding its check here as well as a branch above.
            if (databaseId == null) {
                r1.f.a(reader, "databaseId")
            }
            if (isLoggedIn == null) {
                r1.f.a(reader, "isLoggedIn")
            }
            if (eventTicketCount == null) {
                r1.f.a(reader, "eventTicketCount")
            }
            return SettingsQuery.Data2.UserAccount(
                databaseId = databaseId,
                isLoggedIn = isLoggedIn,
                premiumPlan = premiumPlan,
                pointWallet = pointWallet,
                eventTicketCount = eventTicketCount,
            )
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: SettingsQuery.Data2.UserAccount,
        ) {
            // Every field is written, including a null premiumPlan or pointWallet, in the same
            // order as RESPONSE_NAMES.
            writer.y1("databaseId")
            r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
            writer.y1("isLoggedIn")
            r1.b_2.f.b(writer, customScalarAdapters, value.isLoggedIn)
            writer.y1("premiumPlan")
            r1.b_2.b(r1.b_2.d(PremiumPlanAdapter))
                .b(writer, customScalarAdapters, value.premiumPlan)
            writer.y1("pointWallet")
            r1.b_2.b(r1.b_2.d(PointWalletAdapter))
                .b(writer, customScalarAdapters, value.pointWallet)
            writer.y1("eventTicketCount")
            r1.b_2.b.b(writer, customScalarAdapters, value.eventTicketCount)
        }

        private object PremiumPlanAdapter : r1.a_2<SettingsQuery.Data2.UserAccount.PremiumPlan> {
            private val RESPONSE_NAMES: List<String> = listOf<String>("title")

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): SettingsQuery.Data2.UserAccount.PremiumPlan {
                var title: String? = null
                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (title == null) {
                    r1.f.a(reader, "title")
                }
                return SettingsQuery.Data2.UserAccount.PremiumPlan(
                    title = title,
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: SettingsQuery.Data2.UserAccount.PremiumPlan,
            ) {
                writer.y1("title")
                r1.b_2.a.b(writer, customScalarAdapters, value.title)
            }
        }

        private object PointWalletAdapter : r1.a_2<SettingsQuery.Data2.UserAccount.PointWallet> {
            private val RESPONSE_NAMES: List<String> = listOf<String>("total")

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): SettingsQuery.Data2.UserAccount.PointWallet {
                var total: Int? = null
                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> total = r1.b_2.b.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // total is checked whenever a wallet object is read, even though the pointWallet
                // field that holds it may itself be null.
                if (total == null) {
                    r1.f.a(reader, "total")
                }
                return SettingsQuery.Data2.UserAccount.PointWallet(
                    total = total,
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: SettingsQuery.Data2.UserAccount.PointWallet,
            ) {
                writer.y1("total")
                r1.b_2.b.b(writer, customScalarAdapters, value.total)
            }
        }
    }
}
