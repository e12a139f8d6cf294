/*
 * Immutable input value carrying one episode Id, with equality, hashing and text form all based on
 * that Id alone.
 */
package app.cyvezo.schema

import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * エピソード完読API入力値
 */
public class CompleteReadingEpisodeInput {
    public val episodeId: Id

    public constructor(episodeId: Id) {
        this.episodeId = episodeId
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteReadingEpisodeInput) return false
        if (episodeId != other.episodeId) return false
        return true
    }

    public override fun hashCode(): Int {
        var __result = 0
        // With the seed 0 this is 31 * 0 + h, so the result is just episodeId.hashCode(), and
        // inputs that are equal hash alike.
        __result = 31 * __result + episodeId.hashCode()
        return __result
    }

    public override fun toString(): String {
        return "CompleteReadingEpisodeInput(episodeId=" + episodeId.toString() + ")"
    }
}
