/*
 * Converts BonusMissionEventResponse to and from JSON. fromJson reads each known key into a
 * nullable local and builds the response only after the JSON object closes. Both fields use one
 * list adapter, which is fetched from Moshi when the adapter is constructed.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class BonusMissionEventResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BonusMissionEventResponse>() {
    private val options = JsonReader.Options.of("ready_to_redeem", "redeemed")
    /**
     * The "readyToRedeem" argument is the field name passed with the lookup. The same adapter
     * still serves both keys, because both fields are List<JsonCompletedMission>.
     */
    private val listAdapter = moshi.adapter<List<JsonCompletedMission>>(Types.newParameterizedType(
            List::class.java, JsonCompletedMission::class.java), emptySet(), "readyToRedeem")

    override fun fromJson(reader: JsonReader): BonusMissionEventResponse {
        reader.beginObject()
        var readyToRedeem: List<JsonCompletedMission>? = null
        var redeemed: List<JsonCompletedMission>? = null

        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, and -1 for any other key, whose
            // name and value are then skipped. A repeated key overwrites the earlier value, and an
            // explicit JSON null throws.
            when (reader.selectName(options)) {
                0 -> readyToRedeem = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readyToRedeem", "ready_to_redeem", reader)
                1 -> redeemed = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeemed", "redeemed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so the read fails instead of yielding
        // an empty list.
        return BonusMissionEventResponse(
                readyToRedeem ?: throw Util.missingProperty("readyToRedeem", "ready_to_redeem", reader),
                redeemed ?: throw Util.missingProperty("redeemed", "redeemed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BonusMissionEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ready_to_redeem")
        listAdapter.toJson(writer, value_.readyToRedeem)
        writer.name("redeemed")
        listAdapter.toJson(writer, value_.redeemed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"BonusMissionEventResponse"})"
}
