/*
 * Maps the three referral status strings to singleton objects; fromRawValue does the lookup, and
 * referredStatusType lists the same strings for Apollo.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
/**
 * 紹介状態
 */
public sealed interface ReferredStatus {
    public val rawValue: String

    /**
     * 紹介されていない
     */
    public object NotReferred : ReferredStatus {
        public override val rawValue: String = "NOT_REFERRED"
    }

    /**
     * すでに紹介済みである
     */
    public object Referred : ReferredStatus {
        public override val rawValue: String = "REFERRED"
    }

    /**
     * 紹介対象ではない
     */
    public object Ineligible : ReferredStatus {
        public override val rawValue: String = "INELIGIBLE"
    }

    public companion object {
        public val referredStatusType: EnumType = EnumType(
            "ReferredStatus",
            listOf("NOT_REFERRED", "REFERRED", "INELIGIBLE"),
        )

        /**
         * Matching is exact; any string other than the three listed is handed to
         * UnknownSerialStatusValue rather than rejected.
         */
        public fun fromRawValue(rawValue: String): ReferredStatus = when (rawValue) {
            "NOT_REFERRED" -> NotReferred
            "REFERRED" -> Referred
            "INELIGIBLE" -> Ineligible
            else -> UnknownSerialStatusValue(rawValue)
        }
    }
}
