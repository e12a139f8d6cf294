/*
 * Reads and writes MissionList as a JSON object whose only known key, mission_groups, holds an
 * array handled by a List<JsonMissionGroup> adapter from Moshi. Other keys are skipped on read,
 * and mission_groups must be present and non-null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MissionListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mission_groups")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi decodes each element as a
   * JsonMissionGroup instead of an untyped list.
   */
  private val missionGroupsAdapter: JsonAdapter<List<JsonMissionGroup>> =
      moshi.adapter<List<JsonMissionGroup>>(Types.newParameterizedType(List::class.java,
      JsonMissionGroup::class.java), kotlin.collections.emptySet(), "missionGroups")

  /**
   * 33 equals 21 prefix characters plus 11 for MissionList plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MissionList").append(')') }

  override fun fromJson(reader: JsonReader): MissionList {
    var missionGroups: List<JsonMissionGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> missionGroups = missionGroupsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("missionGroups", "mission_groups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only an absent key fails here.
    return MissionList(
        missionGroups = missionGroups ?:
            throw Util.missingProperty("missionGroups", "mission_groups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MissionList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mission_groups")
    missionGroupsAdapter.toJson(writer, value.missionGroups)
    writer.endObject()
  }
}
