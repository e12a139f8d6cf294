package app.graphql.adapter

import app.graphql2.CurrentAgreementStatusQuery.Data2
import app.graphql2.CurrentAgreementStatusQuery.Data2.UserAccount

/**
 * Reads and writes the CurrentAgreementStatusQuery result. userAccount is required;
 * currentTermsOfServiceVersion is not.
 */
object CurrentTermsAndUserAccountAdapter : r1.a_2<Data2> {
    private val RESPONSE_FIELDS = listOf("currentTermsOfServiceVersion", "userAccount")

    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2
    ): Data2 {
        var _currentTermsOfServiceVersion: String? = null
        var _userAccount: UserAccount? = null
        while (true) {
            when (reader.a2(RESPONSE_FIELDS)) {
                // The terms version has no fallback. A response without it gives a null
                // currentTermsOfServiceVersion instead of going to r1.f.a.
                0 -> _currentTermsOfServiceVersion = r1.b_2.i.a(reader, customScalarAdapters)
                1 -> _userAccount = r1.b_2.d(UserAccountAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only userAccount is checked, so Data2 can be built with the version missing but never
        // with the account missing.
        val userAccount = _userAccount
            ?: r1.f.a(reader, "userAccount")
        return Data2(currentTermsOfServiceVersion = _currentTermsOfServiceVersion, userAccount = userAccount)
    }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: Data2
    ) {
        writer.y1("currentTermsOfServiceVersion")
        r1.b_2.i.b(writer, customScalarAdapters, value.currentTermsOfServiceVersion)

        writer.y1("userAccount")
        r1.b_2.d(UserAccountAdapter, false, 1, null).b(writer, customScalarAdapters, value.userAccount)
    }

    private object UserAccountAdapter : r1.a_2<UserAccount> {
        private val RESPONSE_FIELDS = listOf("isLoggedIn")

        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2
        ): UserAccount {
            var _isLoggedIn: Boolean? = null
            while (true) {
                when (reader.a2(RESPONSE_FIELDS)) {
                    0 -> _isLoggedIn = r1.b_2.f.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // isLoggedIn must be present. No default such as false is used when it is absent.
            val isLoggedIn = _isLoggedIn
                ?: r1.f.a(reader, "isLoggedIn")
            return UserAccount(
                isLoggedIn = isLoggedIn
            )
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: UserAccount
        ) {
            writer.y1("isLoggedIn")
            r1.b_2.f.b(writer, customScalarAdapters, value.isLoggedIn)
        }
    }
}
