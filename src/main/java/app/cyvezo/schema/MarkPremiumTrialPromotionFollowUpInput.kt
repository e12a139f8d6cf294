/*
 * Immutable input holding one type string; equals, hashCode and toString all use only that string.
 */
package app.cyvezo.schema

/**
 * プレミアム無料体験お知らせ挙動API入力値
 */
public class MarkPremiumTrialPromotionFollowUpInput {
    public val type: String

    public constructor(type: String) {
        this.type = type
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkPremiumTrialPromotionFollowUpInput) return false
        if (type != other.type) return false
        return true
    }

    public override fun hashCode(): Int {
        var __result = 0
        // The seed 0 makes this equal to type.hashCode(); for example, type "A" gives 65.
        __result = 31 * __result + type.hashCode()
        return __result
    }

    public override fun toString(): String {
        return "MarkPremiumTrialPromotionFollowUpInput(type=" + type + ")"
    }
}
