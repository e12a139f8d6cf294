package protection

import androidx.room.ColumnInfo

/**
 * The four seeds of a downloaded magazine's page protection, stored with its download row
 * (columns seeds_x, seeds_y, seeds_z, seeds_w).
 */
data class MagazineSeeds(
    @ColumnInfo(name = "seeds_x") val seedX: Long,
    @ColumnInfo(name = "seeds_y") val seedY: Long,
    @ColumnInfo(name = "seeds_z") val seedZ: Long,
    @ColumnInfo(name = "seeds_w") val seedW: Long,
)
