package validation

import model.RewardedAdInfo

/** A rewarded ad is offered only while today's ticket reward is available and it has episodes to open. */
fun RewardedAdInfo.hasRewardedAd(): Boolean = isRewardAvailable && episodes.isNotEmpty()
