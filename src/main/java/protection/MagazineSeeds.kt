package protection

import androidx.room.ColumnInfo

/**
 * The four xorshift seeds of a downloaded magazine as Room stores them (embedded in
 * DownloadableContent as seeds_x … seeds_w).
 */
data class MagazineSeeds(
    @ColumnInfo(name = "seeds_x") val seedX: Long,
    @ColumnInfo(name = "seeds_y") val seedY: Long,
    @ColumnInfo(name = "seeds_z") val seedZ: Long,
    @ColumnInfo(name = "seeds_w") val seedW: Long,
)
