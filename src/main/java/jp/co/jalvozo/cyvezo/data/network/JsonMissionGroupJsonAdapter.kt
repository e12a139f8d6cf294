/*
 * Reads and writes a JsonMissionGroup as a JSON object through Moshi. Reading walks the object
 * once and matches each key against a fixed name table. It hands each value to a per-type adapter
 * and stores it in a local nullable slot. The group is built only after the closing brace, so key
 * order in the input does not matter. Writing emits all five keys in one fixed order through the
 * same adapters.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import kotlin.collections.emptySet

class JsonMissionGroupJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMissionGroup>() {
  /**
   * Key table for selectName: each name's position here is the index that the when branches in
   * fromJson match on, so reordering it would send values to the wrong fields.
   */
  private val options: Options = Options.of("expires_at", "mission_group_type", "missions", "name",
      "redeem_expires_at")

  /**
   * Serves both expires_at and redeem_expires_at because they share a type; the last argument only
   * names the field in lookup errors.
   */
  private val expiresAtAdapter: JsonAdapter<DateTimeString> =
      moshi.adapter<DateTimeString>(DateTimeString::class.java, emptySet(), "expiresAt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "missionGroupType")

  private val missionsAdapter: JsonAdapter<List<JsonMission>> =
      moshi.adapter<List<JsonMission>>(Types.newParameterizedType(List::class.java,
      JsonMission::class.java), emptySet(), "missions")

  /**
   * A key sent as explicit null fails at once through unexpectedNull, while a key that never
   * appears fails only after endObject through missingProperty. If a key repeats, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): JsonMissionGroup {
    var expiresAt: DateTimeString? = null
    var missionGroupType: String? = null
    var missions: List<JsonMission>? = null
    var name: String? = null
    var redeemExpiresAt: DateTimeString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            expiresAt = expiresAtAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("expiresAt", "expires_at", reader)

        1 ->
            missionGroupType = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("missionGroupType", "mission_group_type", reader)

        2 ->
            missions = missionsAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("missions", "missions", reader)

        3 ->
            name = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("name", "name", reader)

        4 ->
            redeemExpiresAt = expiresAtAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("redeemExpiresAt", "redeem_expires_at", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with expires_at, mission_group_type, missions and name but no
    // redeem_expires_at reaches here with redeemExpiresAt still null, so missingProperty throws
    // for that field.
    return JsonMissionGroup(
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
        missionGroupType = missionGroupType ?: throw Util.missingProperty("missionGroupType",
            "mission_group_type", reader),
        missions = missions ?: throw Util.missingProperty("missions", "missions", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        redeemExpiresAt = redeemExpiresAt ?: throw Util.missingProperty("redeemExpiresAt",
            "redeem_expires_at", reader)
    )
  }

  /**
   * A null group is rejected rather than written; writing nullable values is left to a nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: JsonMissionGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expires_at")
    expiresAtAdapter.toJson(writer, value_.expiresAt)
    writer.name("mission_group_type")
    stringAdapter.toJson(writer, value_.missionGroupType)
    writer.name("missions")
    missionsAdapter.toJson(writer, value_.missions)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("redeem_expires_at")
    expiresAtAdapter.toJson(writer, value_.redeemExpiresAt)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "JsonMissionGroup" + ")"
  }
}
