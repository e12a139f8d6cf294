/*
 * Reads a JSON object into a ResponseDiscoverV2Top and writes one back, mapping seven snake_case
 * keys to its properties. The options table fixes the index each key is matched to, and the when
 * branches in fromJson depend on that same order. Each branch hands the value to one of the
 * per-type adapters built once in the constructor, and the two playlist keys share one adapter.
 * Four keys are required and three may be null or absent. Both fromJson and toJson throw rather
 * than return on a bad or null value.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseDiscoverV2TopJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseDiscoverV2Top>() {
    /**
     * The indexes 0 to 6 here are what selectName returns and what the when in fromJson dispatches
     * on, so reordering or inserting a key means renumbering those branches too.
     */
    private val options = JsonReader.Options.of("rankings", "advertised_series_playlist",
            "free_ticket_series_list", "monthly_pickup_series", "masterpiece_playlist",
            "free_series_campaign_list", "pickup_new_series_list")

    private val rankingsAdapter = moshi.adapter<JsonDiscoverV2TopRankings>(JsonDiscoverV2TopRankings::class.java, emptySet(),
            "rankings")

    /**
     * Serves both advertised_series_playlist and masterpiece_playlist, since both hold a
     * JsonPlaylist, though the name passed here is only that of the first.
     */
    private val playlistAdapter = moshi.adapter<JsonPlaylist>(JsonPlaylist::class.java, emptySet(),
            "advertisedSeriesPlaylist")

    private val freeTicketSeriesListAdapter = moshi.adapter<JsonFreeTicketSeriesList>(JsonFreeTicketSeriesList::class.java,
            emptySet(), "freeTicketSeriesList")

    private val monthlyPickupSeriesAdapter = moshi.adapter<JsonMonthlyPickupSeries>(JsonMonthlyPickupSeries::class.java,
            emptySet(), "monthlyPickupSeries")

    private val freeSeriesCampaignListAdapter = moshi.adapter<List<JsonFreeSeriesCampaignHasMore>>(Types.newParameterizedType(List::class.java, JsonFreeSeriesCampaignHasMore::class.java), emptySet(), "freeSeriesCampaignList")

    private val pickupNewSeriesListAdapter = moshi.adapter<List<JsonPickupNewSeries>>(Types.newParameterizedType(List::class.java, JsonPickupNewSeries::class.java), emptySet(), "pickupNewSeriesList")

    override fun fromJson(reader: JsonReader): ResponseDiscoverV2Top {
        reader.beginObject()
        var rankings: JsonDiscoverV2TopRankings? = null
        var advertisedSeriesPlaylist: JsonPlaylist? = null
        var freeTicketSeriesList: JsonFreeTicketSeriesList? = null
        var monthlyPickupSeries: JsonMonthlyPickupSeries? = null
        var masterpiecePlaylist: JsonPlaylist? = null
        var freeSeriesCampaignList: List<JsonFreeSeriesCampaignHasMore>? = null
        var pickupNewSeriesList: List<JsonPickupNewSeries>? = null
        // Each pass consumes one name and its value; if a key repeats, the later value overwrites
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys come back as -1. The name and its whole value, nested or not,
                    // are skipped so the reader is left on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key throws at once on an explicit JSON null, reporting both the
                // property name and the JSON key.
                0 -> rankings = rankingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankings", "rankings", reader)
                // Optional keys accept null from the adapter and leave the local null, the same as
                // when the key is absent.
                1 -> advertisedSeriesPlaylist = playlistAdapter.fromJson(reader)
                2 -> freeTicketSeriesList = freeTicketSeriesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeTicketSeriesList", "free_ticket_series_list", reader)
                3 -> monthlyPickupSeries = monthlyPickupSeriesAdapter.fromJson(reader)
                4 -> masterpiecePlaylist = playlistAdapter.fromJson(reader)
                5 -> freeSeriesCampaignList = freeSeriesCampaignListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeSeriesCampaignList", "free_series_campaign_list", reader)
                6 -> pickupNewSeriesList = pickupNewSeriesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupNewSeriesList", "pickup_new_series_list", reader)
            }
        }
        // Required keys that never appeared are detected only after the whole object is consumed.
        // An absent rankings therefore surfaces below as a missing-property error, not as an
        // unexpected null.
        reader.endObject()
        // Arguments are positional, so this order must match the constructor's parameter order;
        // for example, freeTicketSeriesList is the third.
        return ResponseDiscoverV2Top(
                rankings ?: throw Util.missingProperty("rankings", "rankings", reader),
                advertisedSeriesPlaylist,
                freeTicketSeriesList ?: throw Util.missingProperty("freeTicketSeriesList", "free_ticket_series_list", reader),
                monthlyPickupSeries,
                masterpiecePlaylist,
                freeSeriesCampaignList ?: throw Util.missingProperty("freeSeriesCampaignList", "free_series_campaign_list", reader),
                pickupNewSeriesList ?: throw Util.missingProperty("pickupNewSeriesList", "pickup_new_series_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseDiscoverV2Top?) {
        // A null top-level value is rejected; callers that need null output wrap the adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written every time, in the same order as options, including the three
        // optional ones when their values are null.
        writer.beginObject()
        writer.name("rankings")
        rankingsAdapter.toJson(writer, value_.rankings)
        writer.name("advertised_series_playlist")
        playlistAdapter.toJson(writer, value_.advertisedSeriesPlaylist)
        writer.name("free_ticket_series_list")
        freeTicketSeriesListAdapter.toJson(writer, value_.freeTicketSeriesList)
        writer.name("monthly_pickup_series")
        monthlyPickupSeriesAdapter.toJson(writer, value_.monthlyPickupSeries)
        writer.name("masterpiece_playlist")
        playlistAdapter.toJson(writer, value_.masterpiecePlaylist)
        writer.name("free_series_campaign_list")
        freeSeriesCampaignListAdapter.toJson(writer, value_.freeSeriesCampaignList)
        writer.name("pickup_new_series_list")
        pickupNewSeriesListAdapter.toJson(writer, value_.pickupNewSeriesList)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is the exact length of the result: 21 for the prefix with its parenthesis,
        // 21 for the type name and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ResponseDiscoverV2Top").append(')')
        }
    }
}
