/*
 * Reads and writes a JsonMission as a JSON object through Moshi. fromJson collects fields by key
 * into nullable locals and builds the mission after the object closes. toJson writes all six keys
 * in one fixed order. Five fields are required and fail on null or absence, while try_uri may be
 * null or missing.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class JsonMissionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMission>() {
  /**
   * Indices 0 to 5 here are what selectName returns and what the when branches in fromJson switch
   * on; an unmatched key yields -1.
   */
  private val options: Options = Options.of("bonuses", "label", "mission_type", "status",
      "status_label", "try_uri")

  private val bonusesAdapter: JsonAdapter<List<JsonBonus>> =
      moshi.adapter<List<JsonBonus>>(Types.newParameterizedType(List::class.java,
      JsonBonus::class.java), emptySet(), "bonuses")

  /**
   * One String adapter serves label, mission_type, status and status_label.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "label")

  /**
   * A separate nullable adapter, so an explicit null try_uri is accepted instead of raising
   * unexpectedNull.
   */
  private val tryUriAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "tryUri")

  override fun fromJson(reader: JsonReader): JsonMission {
    var bonuses: List<JsonBonus>? = null
    var label: String? = null
    var missionType: String? = null
    var status: String? = null
    var statusLabel: String? = null
    var tryUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            bonuses = bonusesAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("bonuses", "bonuses", reader)

        1 ->
            label = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("label", "label", reader)

        2 ->
            missionType = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("missionType", "mission_type", reader)

        3 ->
            status = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("status", "status", reader)

        4 ->
            statusLabel = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("statusLabel", "status_label", reader)

        // No null check here: both a JSON null and an absent try_uri leave tryUri null, so the
        // result cannot tell them apart.
        5 ->
            tryUri = tryUriAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, which keeps the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"bonuses": [], "label": "a", "mission_type": "b", "status": "c", "status_label":
    // "d"} builds a mission with empty bonuses and a null tryUri.
    return JsonMission(
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        missionType = missionType ?: throw Util.missingProperty("missionType", "mission_type",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        statusLabel = statusLabel ?: throw Util.missingProperty("statusLabel", "status_label",
            reader),
        tryUri = tryUri
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonMission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonuses")
    bonusesAdapter.toJson(writer, value_.bonuses)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("mission_type")
    stringAdapter.toJson(writer, value_.missionType)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("status_label")
    stringAdapter.toJson(writer, value_.statusLabel)
    writer.name("try_uri")
    tryUriAdapter.toJson(writer, value_.tryUri)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "JsonMission" + ")"
  }
}
