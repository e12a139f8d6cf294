/*
 * Upgrades a Realm database schema one step at a time, from the stored version to the newest
 * layout. migrate looks up the MigrationStep whose ordinal equals the old version, then calls
 * migrateNext in a loop; each call applies that step's schema change and returns the step with the
 * next ordinal, until LATEST is reached. Because a step's version is its position in the enum,
 * constants must stay in order and new steps go just before LATEST. Later steps read tables that
 * earlier steps create, such as the user table, and skip their change if a table they need is
 * absent.
 */
package app.datastore.realm

import com.torritor.cyvezo.app.datastore.record.DownloadProgressRecord
import com.torritor.cyvezo.app.datastore.record.InformationViewRecord
import com.torritor.cyvezo.app.datastore.record.LastReadPageRecord
import com.torritor.cyvezo.app.datastore.record.MyLikeRecord
import com.torritor.cyvezo.app.datastore.record.ReadEpisodeRecord
import com.torritor.cyvezo.app.datastore.record.ReadMagazineRecord
import com.torritor.cyvezo.app.datastore.record.ReadVolumeRecord
import com.torritor.cyvezo.app.datastore.record.SeriesDetailViewRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

object ComicRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Any version with no matching step, including one at or past LATEST's ordinal, maps to
        // LATEST, so the loop body never runs. Example: stored version 12 runs ADD_DOWNLOADED_DATE
        // (12), then ADD_MAX_CONTENT_PAGE_NUMBER (13), then stops at LATEST (14). newVersion is
        // not read; the loop always runs through to LATEST.
        var step = MigrationStep.VersionLookup.fromVersion(oldVersion)
        while (step != MigrationStep.LATEST) {
            step = step.migrateNext(realm)
        }
    }

    /**
     * Each constant holds one schema change, and the step with version v moves a database stored
     * at v to v+1. Table names come from each record class's simple name and field names from
     * Kotlin property names, so renaming a record class or property changes the name a step
     * creates or looks up.
     */
    enum class MigrationStep {
        ADD_READ_EPISODE {
            override fun migrate(realm: DynamicRealm) {
                // Creates the episode table keyed by episodeId; ADD_USER removes that key again.
                realm.schema.create(ReadEpisodeRecord::class.java.simpleName).let { schema ->
                    schema.addField(
                        ReadEpisodeRecord::episodeId.name,
                        String::class.java,
                        FieldAttribute.PRIMARY_KEY,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                    schema.addField(
                        ReadEpisodeRecord::seriesId.name,
                        String::class.java,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                    schema.addField(
                        ReadEpisodeRecord::readStatus.name,
                        Int::class.java,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                    schema.addField(
                        ReadEpisodeRecord::updatedAt.name,
                        Date::class.java,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                }
            }
        },
        ADD_READ_VOLUME {
            override fun migrate(realm: DynamicRealm) {
                // Same layout as the episode table, keyed by volumeId until ADD_USER drops that
                // key.
                realm.schema.create(ReadVolumeRecord::class.java.simpleName).let { schema ->
                    schema.addField(
                        ReadVolumeRecord::volumeId.name,
                        String::class.java,
                        FieldAttribute.PRIMARY_KEY,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                    schema.addField(
                        ReadVolumeRecord::seriesId.name,
                        String::class.java,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                    schema.addField(
                        ReadVolumeRecord::readStatus.name,
                        Int::class.java,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                    schema.addField(
                        ReadVolumeRecord::updatedAt.name,
                        Date::class.java,
                        FieldAttribute.INDEXED,
                        FieldAttribute.REQUIRED
                    )
                }
            }
        },
        ADD_USER {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema
                // Both tables are fetched before any change, so if either is missing the step
                // returns having changed nothing, and the loop still moves on to the next step.
                val readEpisodeSchema =
                    schema.get(ReadEpisodeRecord::class.java.simpleName) ?: return
                val readVolumeSchema =
                    schema.get(ReadVolumeRecord::class.java.simpleName) ?: return
                // The user table starts with only its key; this and later steps link to it through
                // a field named user.
                val userSchema = schema.create(UserRecord::class.java.simpleName)
                    .addField(
                        UserRecord::userId.name,
                        String::class.java,
                        FieldAttribute.PRIMARY_KEY,
                        FieldAttribute.REQUIRED
                    )

                // Once the primary key is removed, episodeId and volumeId no longer have to be
                // unique, so the same item can have one row per linked user.
                readEpisodeSchema
                    .removePrimaryKey()
                    .addRealmObjectField("user", userSchema)
                readVolumeSchema
                    .removePrimaryKey()
                    .addRealmObjectField("user", userSchema)
            }
        },
        ADD_INFORMATION_VIEW {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema
                // Needs the user table from ADD_USER; without it this step is skipped and the view
                // table is never created.
                val userSchema = schema.get(UserRecord::class.java.simpleName) ?: return

                // The view table has no primary key; each row holds a user link and a required
                // update time.
                schema.create(InformationViewRecord::class.java.simpleName).let { informationViewSchema ->
                    informationViewSchema.addRealmObjectField("user", userSchema)
                    informationViewSchema.addField(InformationViewRecord::updatedAt.name, java.util.Date::class.java, FieldAttribute.REQUIRED)
                }
            }
        },
        ADD_SERIES_DETAIL_VIEW {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema
                val userSchema = schema.get(UserRecord::class.java.simpleName) ?: return

                // Same shape as the information view table plus a required seriesId, again with no
                // primary key.
                schema.create(SeriesDetailViewRecord::class.java.simpleName).let { seriesDetailViewSchema ->
                    seriesDetailViewSchema.addRealmObjectField("user", userSchema)
                    seriesDetailViewSchema.addField(SeriesDetailViewRecord::seriesId.name, String::class.java, FieldAttribute.REQUIRED)
                    seriesDetailViewSchema.addField(SeriesDetailViewRecord::updatedAt.name, java.util.Date::class.java, FieldAttribute.REQUIRED)
                }
            }
        },
        ADD_NUMBER_TO_EPISODES_AND_VOLUMES {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema
                val readEpisodeSchema =
                    schema.get(ReadEpisodeRecord::class.java.simpleName) ?: return
                val readVolumeSchema =
                    schema.get(ReadVolumeRecord::class.java.simpleName) ?: return

                // Existing rows get required Long number fields here; FIX_READ_NUMBER_AS_FLOAT
                // later converts both to Float.
                readEpisodeSchema.addField(
                    ReadEpisodeRecord::episodeNumber.name,
                    Long::class.java,
                    FieldAttribute.INDEXED,
                    FieldAttribute.REQUIRED
                )

                readVolumeSchema.addField(
                    ReadVolumeRecord::volumeNumber.name,
                    Long::class.java,
                    FieldAttribute.INDEXED,
                    FieldAttribute.REQUIRED
                )
            }

        },
        ADD_LAST_READ_PAGE {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema
                val userSchema = schema.get(UserRecord::class.java.simpleName) ?: return

                // addRealmObjectField returns the table's schema, so also applies the remaining
                // fields to the same new table. id is indexed but not a primary key, so repeated
                // ids are allowed.
                schema.create(LastReadPageRecord::class.java.simpleName)
                    .addRealmObjectField("user", userSchema)
                    .also { lastReadPageSchema ->
                        lastReadPageSchema.addField(
                            LastReadPageRecord::id.name,
                            String::class.java,
                            FieldAttribute.INDEXED,
                            FieldAttribute.REQUIRED
                        )
                        lastReadPageSchema.addField(
                            LastReadPageRecord::bookType.name,
                            String::class.java,
                            FieldAttribute.INDEXED,
                            FieldAttribute.REQUIRED
                        )
                        lastReadPageSchema.addField(LastReadPageRecord::page.name, Int::class.java, FieldAttribute.REQUIRED)
                        lastReadPageSchema.addField(LastReadPageRecord::updatedAt.name, Date::class.java, FieldAttribute.REQUIRED)
                    }
            }
        },
        ADD_SCROLL_TO_LAST_READ_PAGE {
            override fun migrate(realm: DynamicRealm) {
                // Returns without change when ADD_LAST_READ_PAGE was skipped because the user
                // table was missing.
                val schema = realm.schema.get(LastReadPageRecord::class.java.simpleName) ?: return

                schema.addField(LastReadPageRecord::scroll.name, Int::class.java, FieldAttribute.REQUIRED)
            }
        },
        ADD_MY_LIKE {
            override fun migrate(realm: DynamicRealm) {
                // Unlike the read tables, this one holds a series id, a date and a count, with no
                // user link and no primary key.
                realm.schema.create(MyLikeRecord::class.java.simpleName)
                    .also { myLikeSchema ->
                        myLikeSchema.addField(MyLikeRecord::seriesId.name, String::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                        myLikeSchema.addField(MyLikeRecord::date.name, Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                        myLikeSchema.addField(MyLikeRecord::count.name, Long::class.java, FieldAttribute.REQUIRED)
                    }
            }
        },
        ADD_READ_MAGAZINE {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema
                val userSchema = schema.get(UserRecord::class.java.simpleName) ?: return

                // Follows the per-user pattern: a user link plus indexed magazineId, labelId, read
                // status and update time, with no primary key.
                schema.create(ReadMagazineRecord::class.java.simpleName)
                    .addRealmObjectField("user", userSchema)
                    .also { readMagazineSchema ->
                        readMagazineSchema.addField(
                            ReadMagazineRecord::magazineId.name,
                            String::class.java,
                            FieldAttribute.INDEXED,
                            FieldAttribute.REQUIRED
                        )
                        readMagazineSchema.addField(
                            ReadMagazineRecord::labelId.name,
                            String::class.java,
                            FieldAttribute.INDEXED,
                            FieldAttribute.REQUIRED
                        )
                        readMagazineSchema.addField(
                            ReadMagazineRecord::readStatus.name,
                            Int::class.java,
                            FieldAttribute.INDEXED,
                            FieldAttribute.REQUIRED
                        )
                        readMagazineSchema.addField(
                            ReadMagazineRecord::updatedAt.name,
                            Date::class.java,
                            FieldAttribute.INDEXED,
                            FieldAttribute.REQUIRED
                        )
                    }
            }
        },
        FIX_READ_NUMBER_AS_FLOAT {
            override fun migrate(realm: DynamicRealm) {
                val schema = realm.schema

                // Both tables are fetched first, so if either is missing both number fields stay
                // Long.
                val readEpisodeSchema = schema.get(ReadEpisodeRecord::class.java.simpleName) ?: return
                val readVolumeSchema = schema.get(ReadVolumeRecord::class.java.simpleName) ?: return
                // The type changes through a temporary field: add the Float field, copy each row's
                // Long into it, drop the Long field, then rename the Float field to the old name.
                // Renaming has to come after removal, since the two fields cannot share a name.
                // Example: episodeNumber 12 becomes 12.0 in episodeNumber_tmp, which is then
                // renamed episodeNumber. The new field is added with no attributes, so the Long
                // field's INDEXED flag is not carried over. Longs above 16,777,216 may round,
                // since a float keeps 24 bits of precision.
                val episodeNumberTmpIntField = "${ReadEpisodeRecord::episodeNumber.name}_tmp"
                readEpisodeSchema.addField(episodeNumberTmpIntField, Float::class.java)
                    .transform { obj ->
                        obj.setFloat(episodeNumberTmpIntField, obj.getLong(ReadEpisodeRecord::episodeNumber.name).toFloat())
                    }
                    .removeField(ReadEpisodeRecord::episodeNumber.name)
                    .renameField(episodeNumberTmpIntField, ReadEpisodeRecord::episodeNumber.name)
                // Same four-step conversion for volumeNumber through volumeNumber_tmp.
                val volumeNumberTmpIntField = "${ReadVolumeRecord::volumeNumber.name}_tmp"
                readVolumeSchema.addField(volumeNumberTmpIntField, Float::class.java)
                    .transform { obj ->
                        obj.setFloat(volumeNumberTmpIntField, obj.getLong(ReadVolumeRecord::volumeNumber.name).toFloat())
                    }
                    .removeField(ReadVolumeRecord::volumeNumber.name)
                    .renameField(volumeNumberTmpIntField, ReadVolumeRecord::volumeNumber.name)
            }
        },
        ADD_DOWNLOAD_PROGRESS {
            override fun migrate(realm: DynamicRealm) {
                // Keyed by downloadId; thumbnailUriTemplate is the only field without REQUIRED, so
                // it alone may hold null.
                realm.schema.create(DownloadProgressRecord::class.java.simpleName).also { dataSchema ->
                    dataSchema.addField(DownloadProgressRecord::downloadId.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::downloadStatus.name, String::class.java, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::bookType.name, String::class.java, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::bookId.name, String::class.java, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::title.name, String::class.java, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::thumbnailUriTemplate.name, String::class.java)
                    dataSchema.addField(DownloadProgressRecord::publishedAt.name, Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::closesAt.name, Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::downloadedBytes.name, Long::class.java, FieldAttribute.REQUIRED)
                    dataSchema.addField(DownloadProgressRecord::totalBytes.name, Long::class.java, FieldAttribute.REQUIRED)
                }
            }
        },
        ADD_DOWNLOADED_DATE {
            override fun migrate(realm: DynamicRealm) {
                // Skipped when the download table is absent; otherwise every existing download row
                // gets the required, indexed downloadedAt field.
                val schema =  realm.schema.get(DownloadProgressRecord::class.java.simpleName) ?: return
                schema.addField(DownloadProgressRecord::downloadedAt.name, java.util.Date::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            }
        },
        ADD_MAX_CONTENT_PAGE_NUMBER {
            override fun migrate(realm: DynamicRealm) {
                // Looks the table up by a literal name, which matches the simple name of
                // LastReadPageRecord that the other steps use.
                val schema =  realm.schema.get("LastReadPageRecord") ?: return
                schema.addField(LastReadPageRecord::maxContentPageNumber.name, Int::class.java, FieldAttribute.REQUIRED)
            }
        },
        LATEST {
            override fun migrate(realm: DynamicRealm) {
                // Reached only by a direct call, since migrateNext never calls migrate on LATEST.
                throw UnsupportedOperationException("Version has been already the latest")
            }
        };

        /**
         * The ordinal doubles as the schema version, so reordering or inserting constants changes
         * which step runs for a stored version.
         */
        val version: Long = ordinal.toLong()

        /**
         * Applies this step's change and returns the step after it; LATEST changes nothing and
         * gets LATEST back, which is what ends the loop in migrate.
         */
        fun migrateNext(realm: DynamicRealm): MigrationStep {
            if (this != LATEST) {
                migrate(realm)
            }
            return nextStep()
        }

        /**
         * For ADD_MAX_CONTENT_PAGE_NUMBER (13) this gives LATEST (14); for LATEST, version 15 has
         * no step, so it gives LATEST again.
         */
        fun nextStep(): MigrationStep {
            return VersionLookup.fromVersion(version + 1)
        }

        abstract fun migrate(realm: DynamicRealm)

        companion object VersionLookup {
            // Linear search over all constants; any version with no constant, such as a negative
            // one, yields LATEST.
            fun fromVersion(version: Long): MigrationStep {
                return MigrationStep.entries.find {
                    it.version == version
                } ?: LATEST
            }
        }
    }
}
