package app.graphql.adapter

import app.graphql2.AccountRegistrationQuery

/**
 * userAccount is required here, with no optional nesting beneath it.
 */
object UserAccountBonusAdapter : r1.a_2<AccountRegistrationQuery.Data2> {
    private val responseNames = listOf(
        "userAccount",
    )

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AccountRegistrationQuery.Data2 {
        var _userAccount: AccountRegistrationQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.a2(responseNames)) {
                0 -> _userAccount = r1.b_2.d(UserBonusInfoAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (_userAccount == null) {
            r1.f.a(reader, "userAccount")
        }
        return AccountRegistrationQuery.Data2(
            userAccount = _userAccount!!
        )
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AccountRegistrationQuery.Data2) {
        writer.y1("userAccount")
        r1.b_2.d(UserBonusInfoAdapter, false).b(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Both fields are required. databaseId is a plain String here, unlike the SeriesId and Id
     * scalars used by the other adapters.
     */
    private object UserBonusInfoAdapter : r1.a_2<AccountRegistrationQuery.Data2.UserAccount> {
        private val responseNames = listOf(
            "databaseId",
            "signUpBonusPointForApp",
        )

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): AccountRegistrationQuery.Data2.UserAccount {
            var _databaseId: String? = null
            var _signUpBonusPointForApp: Int? = null
            while (true) {
                when (reader.a2(responseNames)) {
                    0 -> _databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                    1 -> _signUpBonusPointForApp = r1.b_2.b.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Checked in responseNames order, so a missing databaseId is reported before a missing
            // signUpBonusPointForApp.
            if (_databaseId == null) {
                r1.f.a(reader, "databaseId")
            }
            if (_signUpBonusPointForApp == null) {
                r1.f.a(reader, "signUpBonusPointForApp")
            }
            return AccountRegistrationQuery.Data2.UserAccount(
                databaseId = _databaseId!!,
                signUpBonusPointForApp = _signUpBonusPointForApp!!
            )
        }

        /**
         * Writes both fields in responseNames order, so the names match what the reader looks up.
         */
        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: AccountRegistrationQuery.Data2.UserAccount) {
            writer.y1("databaseId")
            r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)

            writer.y1("signUpBonusPointForApp")
            r1.b_2.b.b(writer, customScalarAdapters, value.signUpBonusPointForApp)
        }
    }
}
