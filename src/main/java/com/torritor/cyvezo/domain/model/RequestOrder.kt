/*
 * Two sort directions, with DESCENDING exposed as the companion's defaultOrder.
 */
package com.torritor.cyvezo.domain.model

enum class RequestOrder {
    /**
     * 降順:DESC
     */
    DESCENDING,

    /**
     * 昇順:ASC
     */
    ASCENDING,
    ;

    companion object {
        val defaultOrder = DESCENDING
    }
}
