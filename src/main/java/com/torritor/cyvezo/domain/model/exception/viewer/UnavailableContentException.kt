/*
 * Viewer exception for content that cannot be shown; the CauseType enum holds each reason's
 * message resource, and the constructor copies derived values from it.
 */
package com.torritor.cyvezo.domain.model.exception.viewer

import app.common.strings.StringIds

/**
 * 閲覧不可の種類別の例外
 *
 * @param causeType 閲覧不可になった理由
 *
 * @property localizedMessageId メッセージとして表示する文字列のリソースID
 * @property requiresToBePremium 閲覧したい場合プレミアムユーザーであることが必要であることを示す
 */
data class UnavailableContentException(
    val causeType: CauseType
) : Exception() {

    val localizedMessageId: Int
    val requiresToBePremium: Boolean

    /**
     * The values are computed once here from causeType; because they sit in the class body,
     * data-class equals and hashCode compare only causeType.
     */
    init {
        localizedMessageId = causeType.localizedMessageId
        // Only PREMIUM_CONTENT sets the flag: OFFLINE yields unavailableOffline with
        // requiresToBePremium false.
        requiresToBePremium = causeType === CauseType.PREMIUM_CONTENT
    }

    enum class CauseType constructor(val localizedMessageId: Int) {
        PREMIUM_CONTENT(StringIds.unavailablePremiumContent),
        CLOSED_CONTENT(StringIds.unavailableClosedContent),
        OFFLINE(StringIds.unavailableOffline)
    }
}
