/*
 * Input holding one Id, with value equality and copy from the data class.
 */
package app.cyvezo.schema

import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class ClaimReferralRewardInput(
    val id: Id,
)
