package validation

import query.RewardItemSection

/** Whether any reward section offers an episode to show. */
fun List<RewardItemSection>.hasRewardItems(): Boolean = any { it.items.isNotEmpty() }
