package protection

import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator

/**
 * Each seed's next() is called once, in X, Y, Z, W order.
 */
fun RandomGenerator.Seeds.toProtectionState(): MagazineSeeds = MagazineSeeds(seedX = seedX.next(), seedY = seedY.next(), seedZ = seedZ.next(), seedW = seedW.next())
