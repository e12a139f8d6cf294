/*
 * Converts the series detail query's response between JSON and the Data model, in both directions.
 * The top-level object hands each JSON key to a private nested adapter, and every adapter follows
 * one pattern. fromJson gathers fields into local nullables in a selectName loop, calls
 * missingField for the required ones, then builds the model, while toJson writes every key in a
 * fixed order. Each adapter keeps its own RESPONSE_NAMES list, whose positions are the branch
 * numbers of its when. Custom scalars come from the CustomScalarAdapters passed down each call,
 * and obj(), list() and nullable() wrap adapters for nested objects, arrays and nulls.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.SeriesDetailQuery.Data
import app.graphql2.SeriesDetailQuery.Data.ReferralCampaignInfo
import app.graphql2.SeriesDetailQuery.Data.Series
import app.graphql2.SeriesDetailQuery.Data.SeriesBannerGroup
import app.graphql2.SeriesDetailQuery.Data.UserAccount
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import java.time.ZonedDateTime

/**
 * Reads and writes the response data of the series detail query.
 */
@Suppress("RedundantUnitReturnType", "UNUSED_EXPRESSION", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "FunctionName", "ObjectPropertyName", "ClassName", "PropertyName")
object SeriesDetailDataAdapter : Adapter<Data> {
    /**
     * Reads names straight away with no beginObject, so the reader must already be inside the
     * response object when this is called. The caller owns the opening and closing of that object,
     * just as obj() does for the nested adapters below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Each field starts as null, so after the loop a null means the key never arrived or, for
        // the nullable fields, arrived as JSON null. Only userAccount is checked afterwards; the
        // other three may stay null.
        var _series: Series? = null
        var _seriesBannerGroup: List<SeriesBannerGroup>? = null
        var _userAccount: UserAccount? = null
        var _referralCampaignInfo: ReferralCampaignInfo? = null
        // The label lets the else branch leave the while loop from inside the when. Any result of
        // selectName other than 0 to 3 ends reading, and the collected fields are then checked and
        // used.
        loop@ while(true) {
            // selectName matches the next key against RESPONSE_NAMES and returns its position, so
            // each branch number is the index of its key: "series" is 0 and "referralCampaignInfo"
            // is 3. Reordering that list without renumbering these branches would send keys to the
            // wrong adapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                // .obj() opens and closes the nested JSON object around the wrapped adapter, which
                // is why the adapters below read only fields. If a key repeats, the later value
                // overwrites the earlier one.
                0 -> _series = SeriesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // nullable() wraps the whole list, so a null or absent seriesBannerGroup gives
                // null. Each element still goes through a plain obj() adapter with no nullable()
                // of its own, unlike the list.
                1 -> _seriesBannerGroup = SeriesBannerGroupAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // userAccount is the one field here without nullable(), matching the missingField
                // check after the loop: it is the only field of Data that must be present.
                2 -> _userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                // referralCampaignInfo may be null or absent. When it is present, its
                // referralProfile is required by ReferralCampaignInfoAdapter.
                3 -> _referralCampaignInfo = ReferralCampaignInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField returns Nothing and throws, so no Data is built when userAccount never
        // appeared. A response of only {"series": null} fails here, while one holding just a valid
        // userAccount passes with the other three fields null.
        if(_userAccount == null) missingField(reader, "userAccount")

        // After the check above the compiler treats _userAccount as non-null, so it is passed
        // without !!. The other three fields keep whatever the loop left, null included.
        return Data(series = _series,seriesBannerGroup = _seriesBannerGroup,userAccount = _userAccount,referralCampaignInfo = _referralCampaignInfo)
    }

    /**
     * Writes names only, with no beginObject or endObject, mirroring fromJson, so the caller must
     * open and close the object. All four keys are always written, and nullable fields that hold
     * null are written as JSON null rather than left out, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("series")
        SeriesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.series)
        writer.name("seriesBannerGroup")
        SeriesBannerGroupAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.seriesBannerGroup)
        writer.name("userAccount")
        UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
        writer.name("referralCampaignInfo")
        ReferralCampaignInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.referralCampaignInfo)
    }

    /**
     * The order matters because fromJson's when uses these positions: 0 "series", 1
     * "seriesBannerGroup", 2 "userAccount", 3 "referralCampaignInfo". Each nested adapter declares
     * its own RESPONSE_NAMES, and inside each of them the innermost list is the one selectName
     * receives.
     */
    private val RESPONSE_NAMES: List<String> = listOf("series", "seriesBannerGroup", "userAccount",
        "referralCampaignInfo")

    /**
     * Reads one series object. It contains AuthorAdapter, while the adapters for ticket, reading
     * point, magazine label, serial info, genre and the three recommendation lists sit one level
     * up. It reaches those through their shared enclosing object.
     */
    private object SeriesAdapter : Adapter<Series> {
        // Thirteen keys fill thirteen locals. Eight are required: id, databaseId, title, author,
        // isReadEpisodeVideoRewardAvailable and the three recommendation lists. Five may be absent
        // or null: ticket, pointGettableEpisodeWhenCompleteReading, magazineLabel, serialInfo and
        // mainGenre.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _author: Series.Author? = null
            var _ticket: Series.Ticket? = null
            var _pointGettableEpisodeWhenCompleteReading: Series.PointGettableEpisodeWhenCompleteReading? = null
            var _isReadEpisodeVideoRewardAvailable: Boolean? = null
            var _magazineLabel: Series.MagazineLabel? = null
            var _serialInfo: Series.SerialInfo? = null
            var _mainGenre: Series.MainGenre? = null
            var _recommendedSeriesByAuthor: List<Series.RecommendedSeriesByAuthor>? = null
            var _recommendedSeriesByMagazineLabel: List<Series.RecommendedSeriesByMagazineLabel>? = null
            var _recommendedSeriesByGenre: List<Series.RecommendedSeriesByGenre>? = null
            // Inside SeriesAdapter, RESPONSE_NAMES resolves to the thirteen-name list declared at
            // the end of this object, not to the four-name list of the top level.
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id goes through the adapter that customScalarAdapters returns for
                    // IdScalar.type. How the JSON value becomes an Id is therefore decided where
                    // that registry is filled, not here.
                    0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // A series' databaseId is the SeriesId custom scalar. Author, MagazineLabel
                    // and the reading-point object read their databaseId as a plain String
                    // instead.
                    1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _author = AuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                    // ticket has nullable() and no check after the loop, so a series with
                    // "ticket": null, or with no ticket key, still builds, with ticket set to
                    // null.
                    4 -> _ticket = TicketAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _pointGettableEpisodeWhenCompleteReading = CompleteReadingPointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // BooleanAdapter is used without nullable(), so the flag has to carry a value.
                    // The check after the loop also requires the key to be present.
                    6 -> _isReadEpisodeVideoRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _magazineLabel = MagazineLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> _serialInfo = SerialInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> _mainGenre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The three recommendation lists have list() but no nullable(), so each array
                    // itself must be non-null. An empty array [] gives an empty list, which is not
                    // null and so passes the missingField check below.
                    10 -> _recommendedSeriesByAuthor = RecommendedSeriesByAuthorAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    11 -> _recommendedSeriesByMagazineLabel = RecommendedSeriesByMagazineLabelAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    12 -> _recommendedSeriesByGenre = RecommendedSeriesByGenreAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Each check throws through missingField with the JSON key, so the first absent
            // required key in this order is the one reported. If both id and title are missing,
            // the error names "id".
            if(_id == null) missingField(reader, "id")
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_title == null) missingField(reader, "title")
            if(_author == null) missingField(reader, "author")
            if(_isReadEpisodeVideoRewardAvailable == null) missingField(reader, "isReadEpisodeVideoRewardAvailable")
            if(_recommendedSeriesByAuthor == null) missingField(reader, "recommendedSeriesByAuthor")
            if(_recommendedSeriesByMagazineLabel == null) missingField(reader, "recommendedSeriesByMagazineLabel")
            if(_recommendedSeriesByGenre == null) missingField(reader, "recommendedSeriesByGenre")

            // Every required local has been smart-cast to non-null by the checks above, and the
            // optional ones are passed on as read.
            return Series(id = _id,databaseId = _databaseId,title = _title,author = _author,ticket = _ticket,pointGettableEpisodeWhenCompleteReading = _pointGettableEpisodeWhenCompleteReading,isReadEpisodeVideoRewardAvailable = _isReadEpisodeVideoRewardAvailable,magazineLabel = _magazineLabel,serialInfo = _serialInfo,mainGenre = _mainGenre,recommendedSeriesByAuthor = _recommendedSeriesByAuthor,recommendedSeriesByMagazineLabel = _recommendedSeriesByMagazineLabel,recommendedSeriesByGenre = _recommendedSeriesByGenre)
        }
        // Writes the thirteen keys in the order of RESPONSE_NAMES. Nested objects get their braces
        // from obj() and arrays their brackets from list(), and the five optional fields are
        // written as JSON null when the value holds none.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("author")
            AuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
            writer.name("ticket")
            TicketAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticket)
            writer.name("pointGettableEpisodeWhenCompleteReading")
            CompleteReadingPointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pointGettableEpisodeWhenCompleteReading)
            writer.name("isReadEpisodeVideoRewardAvailable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadEpisodeVideoRewardAvailable)
            writer.name("magazineLabel")
            MagazineLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.magazineLabel)
            writer.name("serialInfo")
            SerialInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.serialInfo)
            writer.name("mainGenre")
            GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mainGenre)
            writer.name("recommendedSeriesByAuthor")
            RecommendedSeriesByAuthorAdapter.obj().list().toJson(writer, customScalarAdapters, value.recommendedSeriesByAuthor)
            writer.name("recommendedSeriesByMagazineLabel")
            RecommendedSeriesByMagazineLabelAdapter.obj().list().toJson(writer, customScalarAdapters, value.recommendedSeriesByMagazineLabel)
            writer.name("recommendedSeriesByGenre")
            RecommendedSeriesByGenreAdapter.obj().list().toJson(writer, customScalarAdapters, value.recommendedSeriesByGenre)
        }
        // Nested inside SeriesAdapter, so only that adapter can reach it. Both author fields are
        // required strings read by StringAdapter.
        private object AuthorAdapter : Adapter<Series.Author> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.Author {
                var _databaseId: String? = null
                var _name: String? = null
                loop@ while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // The checks run only after the loop, so the two keys may arrive in either order:
                // {"name":"x","databaseId":"y"} builds the same Author as the reverse order.
                if(_databaseId == null) missingField(reader, "databaseId")
                if(_name == null) missingField(reader, "name")

                return Series.Author(databaseId = _databaseId,name = _name)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.Author) {
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }

            /**
             * This list shadows SeriesAdapter's RESPONSE_NAMES inside AuthorAdapter, so here index
             * 0 is "databaseId" and 1 is "name", not "id" and "databaseId".
             */
            private val RESPONSE_NAMES: List<String> = listOf("databaseId", "name")
        }

        // Thirteen names, in the order of the when branches 0 to 12 in fromJson and of the writes
        // in toJson. A new field needs an entry here, a branch with the matching index, a null
        // check if it is required, and a write.
        private val RESPONSE_NAMES: List<String> = listOf("id", "databaseId", "title", "author",
            "ticket", "pointGettableEpisodeWhenCompleteReading", "isReadEpisodeVideoRewardAvailable",
            "magazineLabel", "serialInfo", "mainGenre", "recommendedSeriesByAuthor",
            "recommendedSeriesByMagazineLabel", "recommendedSeriesByGenre")
    }

    /**
     * Reads one element of the seriesBannerGroup array: a __typename string plus a series object
     * and a banner object, all three required.
     */
    private object SeriesBannerGroupAdapter : Adapter<SeriesBannerGroup> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesBannerGroup {
            var _typename: String? = null
            var _series: SeriesBannerGroup.Series? = null
            var _banner: SeriesBannerGroup.Banner? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The JSON key "__typename" fills the typename property. toJson writes the key
                    // back under the JSON name, so both directions agree.
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _series = BannerGroupSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> _banner = BannerAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All three fields are required for each element, although the seriesBannerGroup list
            // holding these elements may itself be null.
            if(_typename == null) missingField(reader, "__typename")
            if(_series == null) missingField(reader, "series")
            if(_banner == null) missingField(reader, "banner")

            return SeriesBannerGroup(typename = _typename,series = _series,banner = _banner)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesBannerGroup) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("series")
            BannerGroupSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
            writer.name("banner")
            BannerAdapter.obj().toJson(writer, customScalarAdapters, value.banner)
        }

        /**
         * Reads the banner of a group, which has one key, databaseId, a required string. A banner
         * object of {} fails in missingField.
         */
        private object BannerAdapter : Adapter<SeriesBannerGroup.Banner> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesBannerGroup.Banner {
                var _databaseId: String? = null
                loop@ while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                if(_databaseId == null) missingField(reader, "databaseId")

                return SeriesBannerGroup.Banner(databaseId = _databaseId)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesBannerGroup.Banner) {
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            }

            private val RESPONSE_NAMES: List<String> = listOf("databaseId")
        }

        /**
         * Reads the same eight keys, with the same adapters and the same required set, as the
         * three recommendation adapters below, but builds SeriesBannerGroup.Series. The four are
         * separate copies, so a change in one does not reach the others.
         */
        private object BannerGroupSeriesAdapter : Adapter<SeriesBannerGroup.Series> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesBannerGroup.Series {
                var _typename: String? = null
                var _id: Id? = null
                var _databaseId: SeriesId? = null
                var _title: String? = null
                var _thumbnailUriTemplate: String? = null
                var _subThumbnailHorizontalWithLogo: String? = null
                var _freeEpisodeOr0ptEpisodeCount: Int? = null
                var _supportsTicket: Boolean? = null
                loop@ while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // The last four fields use the Nullable adapters, so JSON null is accepted
                        // and none of them is checked after the loop. A missing or null
                        // supportsTicket simply stays null.
                        4 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> _subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        6 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        7 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // Only __typename, id, databaseId and title are required. A missing one throws
                // through missingField, which names its JSON key.
                if(_typename == null) missingField(reader, "__typename")
                if(_id == null) missingField(reader, "id")
                if(_databaseId == null) missingField(reader, "databaseId")
                if(_title == null) missingField(reader, "title")

                // The value read under the JSON key "id" goes to the idValue parameter, and
                // "__typename" goes to typename.
                return SeriesBannerGroup.Series(typename = _typename,idValue = _id,databaseId = _databaseId,title = _title,thumbnailUriTemplate = _thumbnailUriTemplate,subThumbnailHorizontalWithLogo = _subThumbnailHorizontalWithLogo,freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,supportsTicket = _supportsTicket)
            }

            /**
             * Writes idValue under the key "id" and typename under "__typename", so what this
             * writes is what fromJson reads. The four nullable fields are written as JSON null
             * when they hold none.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesBannerGroup.Series) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.typename)
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.idValue)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.name("subThumbnailHorizontalWithLogo")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
            }

            /**
             * The order of the eight series-card keys that the when in fromJson relies on:
             * "__typename" is 0 and "supportsTicket" is 7.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "databaseId", "title",
                "thumbnailUriTemplate", "subThumbnailHorizontalWithLogo", "freeEpisodeOr0ptEpisodeCount",
                "supportsTicket")
        }

        /**
         * The names for the group element itself. SeriesBannerGroupAdapter's fromJson resolves to
         * this list, because its nested adapters declare their own.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "series", "banner")
    }

    /**
     * Reads the optional ticket of a series: two required booleans and an optional end time. A
     * ticket present with isCharged missing fails the whole series.
     */
    private object TicketAdapter : Adapter<Series.Ticket> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.Ticket {
            var _isCharged: Boolean? = null
            var _isAvailableUnlimitedCharge: Boolean? = null
            var _unlimitedChargeEndAt: ZonedDateTime? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isAvailableUnlimitedCharge = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // unlimitedChargeEndAt uses the ZonedDateTime adapter registered under
                    // DateTimeType.dateTimeType, wrapped in nullable(). JSON null therefore yields
                    // a null end time, and the key may also be absent.
                    2 -> _unlimitedChargeEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(_isCharged == null) missingField(reader, "isCharged")
            // The JSON key is "availableUnlimitedCharge", without "is", while the local is
            // _isAvailableUnlimitedCharge and the model parameter is availableUnlimitedCharge. The
            // error message uses the JSON key.
            if(_isAvailableUnlimitedCharge == null) missingField(reader, "availableUnlimitedCharge")

            return Series.Ticket(isCharged = _isCharged,availableUnlimitedCharge = _isAvailableUnlimitedCharge,unlimitedChargeEndAt = _unlimitedChargeEndAt)
        }

        /**
         * Writes all three keys. availableUnlimitedCharge goes under its JSON name, and
         * unlimitedChargeEndAt is written as null when the ticket has no end time.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.Ticket) {
            writer.name("isCharged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)
            writer.name("availableUnlimitedCharge")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.availableUnlimitedCharge)
            writer.name("unlimitedChargeEndAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
        }

        /**
         * Position 1 is "availableUnlimitedCharge", matching branch 1, which fills
         * _isAvailableUnlimitedCharge.
         */
        private val RESPONSE_NAMES: List<String> = listOf("isCharged", "availableUnlimitedCharge",
            "unlimitedChargeEndAt")
    }

    /**
     * Builds Series.MainGenre from one required name. SeriesAdapter uses it only for mainGenre,
     * which is itself optional, so a series may have no genre, but a present genre must have a
     * name.
     */
    private object GenreAdapter : Adapter<Series.MainGenre> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.MainGenre {
            var _name: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A mainGenre of {} throws here, while a null mainGenre never reaches this adapter
            // because the nullable() wrapper in SeriesAdapter returns null for it first.
            if(_name == null) missingField(reader, "name")

            return Series.MainGenre(name = _name)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.MainGenre) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        private val RESPONSE_NAMES: List<String> = listOf("name")
    }

    /**
     * Reads serialInfo, an optional object on Series holding one required boolean,
     * isCyvezoOriginal.
     */
    private object SerialInfoAdapter : Adapter<Series.SerialInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.SerialInfo {
            var _isCyvezoOriginal: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isCyvezoOriginal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Once serialInfo is present as an object, the flag must be present too. An empty
            // object fails here rather than producing a default value.
            if(_isCyvezoOriginal == null) missingField(reader, "isCyvezoOriginal")

            return Series.SerialInfo(isCyvezoOriginal = _isCyvezoOriginal)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.SerialInfo) {
            writer.name("isCyvezoOriginal")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isCyvezoOriginal)
        }

        private val RESPONSE_NAMES: List<String> = listOf("isCyvezoOriginal")
    }

    /**
     * Reads one element of recommendedSeriesByAuthor. The list() wrapper calls it once per array
     * element, so an array of three objects yields three calls and a list of three entries.
     */
    private object RecommendedSeriesByAuthorAdapter : Adapter<Series.RecommendedSeriesByAuthor> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.RecommendedSeriesByAuthor {
            var _typename: String? = null
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _thumbnailUriTemplate: String? = null
            var _subThumbnailHorizontalWithLogo: String? = null
            var _freeEpisodeOr0ptEpisodeCount: Int? = null
            var _supportsTicket: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(_typename == null) missingField(reader, "__typename")
            if(_id == null) missingField(reader, "id")
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_title == null) missingField(reader, "title")

            // As in BannerGroupSeriesAdapter, typename and idValue receive the "__typename" and
            // "id" values.
            return Series.RecommendedSeriesByAuthor(typename = _typename,idValue = _id,databaseId = _databaseId,title = _title,thumbnailUriTemplate = _thumbnailUriTemplate,subThumbnailHorizontalWithLogo = _subThumbnailHorizontalWithLogo,freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,supportsTicket = _supportsTicket)
        }

        /**
         * Writes the eight keys in the order of RESPONSE_NAMES. The four nullable ones become JSON
         * null when empty, so every element written has the same set of keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.RecommendedSeriesByAuthor) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.idValue)
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
            writer.name("subThumbnailHorizontalWithLogo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            writer.name("supportsTicket")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
        }

        /**
         * This adapter's own list of names. Its order matches branches 0 to 7 of the fromJson
         * above.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "databaseId", "title",
            "thumbnailUriTemplate", "subThumbnailHorizontalWithLogo", "freeEpisodeOr0ptEpisodeCount",
            "supportsTicket")
    }

    /**
     * Same shape and rules as RecommendedSeriesByAuthorAdapter, but produces
     * Series.RecommendedSeriesByMagazineLabel for the recommendedSeriesByMagazineLabel array.
     */
    private object RecommendedSeriesByMagazineLabelAdapter : Adapter<Series.RecommendedSeriesByMagazineLabel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.RecommendedSeriesByMagazineLabel {
            var _typename: String? = null
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _thumbnailUriTemplate: String? = null
            var _subThumbnailHorizontalWithLogo: String? = null
            var _freeEpisodeOr0ptEpisodeCount: Int? = null
            var _supportsTicket: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An element missing any of these four keys fails the whole response, because the
            // exception from missingField is not caught anywhere in this file.
            if(_typename == null) missingField(reader, "__typename")
            if(_id == null) missingField(reader, "id")
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_title == null) missingField(reader, "title")

            return Series.RecommendedSeriesByMagazineLabel(typename = _typename,idValue = _id,databaseId = _databaseId,title = _title,thumbnailUriTemplate = _thumbnailUriTemplate,subThumbnailHorizontalWithLogo = _subThumbnailHorizontalWithLogo,freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,supportsTicket = _supportsTicket)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.RecommendedSeriesByMagazineLabel) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.idValue)
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
            writer.name("subThumbnailHorizontalWithLogo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            writer.name("supportsTicket")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "databaseId", "title",
            "thumbnailUriTemplate", "subThumbnailHorizontalWithLogo", "freeEpisodeOr0ptEpisodeCount",
            "supportsTicket")
    }

    /**
     * Same shape again, building Series.RecommendedSeriesByGenre for the recommendedSeriesByGenre
     * array.
     */
    private object RecommendedSeriesByGenreAdapter : Adapter<Series.RecommendedSeriesByGenre> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.RecommendedSeriesByGenre {
            var _typename: String? = null
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _thumbnailUriTemplate: String? = null
            var _subThumbnailHorizontalWithLogo: String? = null
            var _freeEpisodeOr0ptEpisodeCount: Int? = null
            var _supportsTicket: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(_typename == null) missingField(reader, "__typename")
            if(_id == null) missingField(reader, "id")
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_title == null) missingField(reader, "title")

            // An element with only the four required keys builds an entry whose
            // thumbnailUriTemplate, subThumbnailHorizontalWithLogo, freeEpisodeOr0ptEpisodeCount
            // and supportsTicket are all null.
            return Series.RecommendedSeriesByGenre(typename = _typename,idValue = _id,databaseId = _databaseId,title = _title,thumbnailUriTemplate = _thumbnailUriTemplate,subThumbnailHorizontalWithLogo = _subThumbnailHorizontalWithLogo,freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,supportsTicket = _supportsTicket)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.RecommendedSeriesByGenre) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.idValue)
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
            writer.name("subThumbnailHorizontalWithLogo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            writer.name("supportsTicket")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "databaseId", "title",
            "thumbnailUriTemplate", "subThumbnailHorizontalWithLogo", "freeEpisodeOr0ptEpisodeCount",
            "supportsTicket")
    }

    /**
     * Reads the optional magazineLabel of a series: an Id-scalar id, a string databaseId, a title
     * and the hasCyvezoZenvelix flag, all four required once the object is present.
     */
    private object MagazineLabelAdapter : Adapter<Series.MagazineLabel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.MagazineLabel {
            var _id: Id? = null
            // Unlike Series.databaseId, which is a SeriesId, this databaseId is read as a plain
            // String by StringAdapter.
            var _databaseId: String? = null
            var _title: String? = null
            var _hasCyvezoZenvelix: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _hasCyvezoZenvelix = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(_id == null) missingField(reader, "id")
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_title == null) missingField(reader, "title")
            // hasCyvezoZenvelix must be present; a missing flag is not read as false.
            if(_hasCyvezoZenvelix == null) missingField(reader, "hasCyvezoZenvelix")

            return Series.MagazineLabel(id = _id,databaseId = _databaseId,title = _title,hasCyvezoZenvelix = _hasCyvezoZenvelix)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.MagazineLabel) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("hasCyvezoZenvelix")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasCyvezoZenvelix)
        }

        /**
         * Four names. Since all four are required, each must appear in every magazine label
         * object, in any order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "databaseId", "title",
            "hasCyvezoZenvelix")
    }

    /**
     * Reads pointGettableEpisodeWhenCompleteReading, which is optional on Series. Its id,
     * databaseId and title are required, while completeReadingInfo is optional and read by the
     * nested CompleteReadingInfoAdapter.
     */
    private object CompleteReadingPointAdapter : Adapter<Series.PointGettableEpisodeWhenCompleteReading> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.PointGettableEpisodeWhenCompleteReading {
            var _id: Id? = null
            var _databaseId: String? = null
            var _title: String? = null
            var _completeReadingInfo: Series.PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // completeReadingInfo is wrapped in nullable() and not checked after the loop,
                    // so it may be null or absent while its parent object is present.
                    3 -> _completeReadingInfo = CompleteReadingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(_id == null) missingField(reader, "id")
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_title == null) missingField(reader, "title")

            return Series.PointGettableEpisodeWhenCompleteReading(id = _id,databaseId = _databaseId,title = _title,completeReadingInfo = _completeReadingInfo)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.PointGettableEpisodeWhenCompleteReading) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("completeReadingInfo")
            CompleteReadingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeReadingInfo)
        }

        /**
         * Nested in CompleteReadingPointAdapter. Both fields are required: a boolean and an Int
         * read through IntAdapter.
         */
        private object CompleteReadingInfoAdapter : Adapter<Series.PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series.PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo {
                var _isVisitorGotPoint: Boolean? = null
                var _gettablePoint: Int? = null
                loop@ while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _isVisitorGotPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _gettablePoint = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // A completeReadingInfo of {"isVisitorGotPoint": true} with no gettablePoint
                // passes this check and throws at the next one, naming "gettablePoint".
                if(_isVisitorGotPoint == null) missingField(reader, "isVisitorGotPoint")
                if(_gettablePoint == null) missingField(reader, "gettablePoint")

                return Series.PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo(isVisitorGotPoint = _isVisitorGotPoint,gettablePoint = _gettablePoint)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series.PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo) {
                writer.name("isVisitorGotPoint")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorGotPoint)
                writer.name("gettablePoint")
                IntAdapter.toJson(writer, customScalarAdapters, value.gettablePoint)
            }

            /**
             * Shadows the parent's RESPONSE_NAMES inside this object, so index 1 here is
             * "gettablePoint", not "databaseId".
             */
            private val RESPONSE_NAMES: List<String> = listOf("isVisitorGotPoint", "gettablePoint")
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "databaseId", "title",
            "completeReadingInfo")
    }

    /**
     * Reads userAccount, the one required field of Data. databaseId, eventTicketCount and
     * signUpBonusPointForApp must be present, while mylistMissionInfo may be null or absent.
     */
    private object UserAccountAdapter : Adapter<UserAccount> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccount {
            var _databaseId: String? = null
            var _eventTicketCount: Int? = null
            var _signUpBonusPointForApp: Int? = null
            var _mylistMissionInfo: UserAccount.MylistMissionInfo? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _signUpBonusPointForApp = IntAdapter.fromJson(reader, customScalarAdapters)
                    // mylistMissionInfo is the optional part of the account. When present, its id
                    // and visitorCanChallengeMission are both required.
                    3 -> _mylistMissionInfo = MylistMissionInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The checks run in field order, so an account missing both eventTicketCount and
            // signUpBonusPointForApp reports "eventTicketCount".
            if(_databaseId == null) missingField(reader, "databaseId")
            if(_eventTicketCount == null) missingField(reader, "eventTicketCount")
            if(_signUpBonusPointForApp == null) missingField(reader, "signUpBonusPointForApp")

            return UserAccount(databaseId = _databaseId,eventTicketCount = _eventTicketCount,signUpBonusPointForApp = _signUpBonusPointForApp,mylistMissionInfo = _mylistMissionInfo)
        }

        /**
         * Writes the three required fields, then mylistMissionInfo, as JSON null when the account
         * has none.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccount) {
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("eventTicketCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)
            writer.name("signUpBonusPointForApp")
            IntAdapter.toJson(writer, customScalarAdapters, value.signUpBonusPointForApp)
            writer.name("mylistMissionInfo")
            MylistMissionInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mylistMissionInfo)
        }

        /**
         * Reads the mission info of the account: an Id-scalar id and a required boolean. Both must
         * appear in the object.
         */
        private object MylistMissionInfoAdapter : Adapter<UserAccount.MylistMissionInfo> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccount.MylistMissionInfo {
                var _id: Id? = null
                var _visitorCanChallengeMission: Boolean? = null
                loop@ while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> _visitorCanChallengeMission = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                if(_id == null) missingField(reader, "id")
                if(_visitorCanChallengeMission == null) missingField(reader, "visitorCanChallengeMission")

                return UserAccount.MylistMissionInfo(id = _id,visitorCanChallengeMission = _visitorCanChallengeMission)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccount.MylistMissionInfo) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("visitorCanChallengeMission")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.visitorCanChallengeMission)
            }

            private val RESPONSE_NAMES: List<String> = listOf("id", "visitorCanChallengeMission")
        }

        private val RESPONSE_NAMES: List<String> = listOf("databaseId", "eventTicketCount",
            "signUpBonusPointForApp", "mylistMissionInfo")
    }

    /**
     * Reads referralCampaignInfo, which is optional on Data. When present, the object must hold
     * referralProfile, and that must hold showLink.
     */
    private object ReferralCampaignInfoAdapter : Adapter<ReferralCampaignInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralCampaignInfo {
            var _referralProfile: ReferralCampaignInfo.ReferralProfile? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // referralProfile uses obj() without nullable(), so it must be an object. The
                    // check after the loop also requires the key.
                    0 -> _referralProfile = ReferralProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // {"referralCampaignInfo": {}} throws here, while {"referralCampaignInfo": null} never
            // calls this adapter.
            if(_referralProfile == null) missingField(reader, "referralProfile")

            return ReferralCampaignInfo(referralProfile = _referralProfile)
        }

        /**
         * Writes the single key. Because referralProfile is required, there is no null case here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralCampaignInfo) {
            writer.name("referralProfile")
            ReferralProfileAdapter.obj().toJson(writer, customScalarAdapters, value.referralProfile)
        }

        /**
         * Innermost adapter of the referral chain, reading a profile with one boolean key.
         */
        private object ReferralProfileAdapter : Adapter<ReferralCampaignInfo.ReferralProfile> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralCampaignInfo.ReferralProfile {
                var _showLink: Boolean? = null
                loop@ while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _showLink = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // A profile object without showLink fails here instead of taking false as a
                // default.
                if(_showLink == null) missingField(reader, "showLink")

                return ReferralCampaignInfo.ReferralProfile(showLink = _showLink)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralCampaignInfo.ReferralProfile) {
                writer.name("showLink")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.showLink)
            }

            /**
             * A one-name list, so selectName can only return 0 for a known key, and any other
             * result ends the loop.
             */
            private val RESPONSE_NAMES: List<String> = listOf("showLink")
        }

        private val RESPONSE_NAMES: List<String> = listOf("referralProfile")
    }
}
