/*
 * Declares the Room schema at version 14: eight entity tables, four views, the converters used to
 * store custom column types, and three abstract DAO accessors whose implementations Room generates
 * at build time. Callers reach the data through the DAOs of an instance built elsewhere rather
 * than through the tables directly.
 */
package jp.co.jalvozo.cyvezo.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.dao.BookDownloadDao
import app.database.dao.MissionGroupDao
import app.database.dao.ReadingHistoryDao
import app.db.room.CompletedMission
import app.db.room.ContentSummaryEntity
import app.db.room.DownloadableContentEntity
import app.db.room.ImageSizeEntity
import app.db.room.MagazineEntity
import app.db.room.RoomMissionGroup
import app.db.room.RoomReadingHistory
import app.db.room.RoomViewerMagazine
import converters.EnumConverter
import converters.ImageUriTemplateConverter
import converters.InstantConverter
import converters.MagazineIdConverter
import converters.MagazineLabelIdConverter
import converters.NullableEnumConverter
import converters.SeriesIdConverter
import converters.ZonedDateTimeConverter
import magazine.download.room.RoomDownloadableMagazine
import magazine.download.room.RoomMagazineContent
import magazine.download.room.RoomMagazineDownloadProgress
import magazine.download.room.RoomMagazineImageSize

/**
 * Room compares this declared schema, views included, with the file on disk when it opens it, so a
 * file at an older version must be brought to 14 by migrations such as those in DatabaseMigrations
 * and Migration13To14.
 */
@Database(
    entities = [
        ContentSummaryEntity::class,
        DownloadableContentEntity::class,
        ImageSizeEntity::class,
        MagazineEntity::class,
        RoomReadingHistory::class,
        RoomViewerMagazine::class,
        RoomMissionGroup::class,
        CompletedMission::class,
    ],
    views = [
        RoomDownloadableMagazine::class,
        RoomMagazineContent::class,
        RoomMagazineImageSize::class,
        RoomMagazineDownloadProgress::class,
    ],
    version = 14,
)
/**
 * Each converter maps a type SQLite cannot store, such as Instant or ZonedDateTime, to a column
 * value; converters listed on the database apply to every entity, view and DAO in it.
 */
@TypeConverters(
    SeriesIdConverter::class,
    MagazineIdConverter::class,
    MagazineLabelIdConverter::class,
    ImageUriTemplateConverter::class,
    InstantConverter::class,
    ZonedDateTimeConverter::class,
    EnumConverter::class,
    NullableEnumConverter::class,
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room implements these three accessors at build time, and they are the only query entry
     * points declared on this class.
     */
    abstract fun discoverDao(): BookDownloadDao
    abstract fun rankingDao(): ReadingHistoryDao
    abstract fun playlistDao(): MissionGroupDao

    companion object
}
