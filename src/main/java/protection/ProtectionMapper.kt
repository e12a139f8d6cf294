package protection

import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator

/**
 * Stores the four seeds as they are; the decoder seeds its generator with them unchanged.
 */
fun RandomGenerator.Seeds.toProtectionState(): MagazineSeeds = MagazineSeeds(seedX = x.value, seedY = y.value, seedZ = z.value, seedW = w.value)
