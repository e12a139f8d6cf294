/*
 * Maps the five-key mission JSON object to and from JsonCompletedMission. Moshi supplies three
 * adapters at construction. One handles the bonus list, one String adapter serves both
 * mission_label and mission_type, and one DateTimeString adapter serves both expiry keys. fromJson
 * accepts keys in any order and checks for missing ones only after endObject. toJson writes all
 * five keys in declaration order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

/**
 * NOTE: このクラスはコード生成されたものです。変更しないでください
 */
class JsonCompletedMissionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonCompletedMission>() {
  /**
   * Positions 0 to 4 are the cases in fromJson's when, so reordering this list without the
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("bonuses", "mission_label", "mission_type", "expires_at",
      "redeem_expires_at")

  /**
   * A parameterized List type makes Moshi look up an adapter for each JsonBonus element instead of
   * treating the list as raw.
   */
  private val bonusesAdapter: JsonAdapter<List<JsonBonus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonBonus::class.java), emptySet(),
      "bonuses")

  /**
   * It is requested under the name label, but the same instance also reads and writes
   * mission_type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val dateTimeStringAdapter: JsonAdapter<DateTimeString> =
      moshi.adapter(DateTimeString::class.java, emptySet(), "expiresAt")

  override fun fromJson(reader: JsonReader): JsonCompletedMission {
    var bonuses: List<JsonBonus>? = null
    var label: String? = null
    var missionType: String? = null
    var expiresAt: DateTimeString? = null
    var redeemExpiresAt: DateTimeString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1 and is skipped. A duplicate key leaves the last value. An
      // explicit null throws at that key through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          bonuses = bonusesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses", "bonuses",
              reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
              "mission_label", reader)
        }
        2 -> {
          missionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missionType",
              "mission_type", reader)
        }
        3 -> {
          expiresAt = dateTimeStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
              "expires_at", reader)
        }
        4 -> {
          redeemExpiresAt = dateTimeStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeemExpiresAt",
              "redeem_expires_at", reader)
        }
        -1 -> {
          // 未知のプロパティを読み飛ばす
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys surface here in argument order. For example, an object lacking only
    // redeem_expires_at passes every check but the last, which names redeemExpiresAt and
    // redeem_expires_at.
    return JsonCompletedMission(
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        label = label ?: throw Util.missingProperty("label", "mission_label", reader),
        missionType = missionType ?: throw Util.missingProperty("missionType", "mission_type",
            reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
        redeemExpiresAt = redeemExpiresAt ?: throw Util.missingProperty("redeemExpiresAt", "redeem_expires_at", reader)
    )
  }

  /**
   * Non-null input only; callers that need JSON null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: JsonCompletedMission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonuses")
    bonusesAdapter.toJson(writer, value_.bonuses)
    writer.name("mission_label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("mission_type")
    stringAdapter.toJson(writer, value_.missionType)
    writer.name("expires_at")
    dateTimeStringAdapter.toJson(writer, value_.expiresAt)
    writer.name("redeem_expires_at")
    dateTimeStringAdapter.toJson(writer, value_.redeemExpiresAt)
    writer.endObject()
  }

  /**
   * 42 is the result's length: 21 for "GeneratedJsonAdapter(", 20 for "JsonCompletedMission" and 1
   * for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JsonCompletedMission").append(')')
    }
}
