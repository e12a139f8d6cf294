/*
 * Reads and writes the three-key rankings object for JsonDiscoverV2TopRankings. Both adapters are
 * fetched from Moshi once, when this adapter is built. A single String adapter serves title and
 * subtitle, and a List<JsonRanking> adapter handles rankings. Parsing tolerates extra keys and any
 * key order, but all three keys must be present and non-null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * NOTE: このクラスはコード生成されたものです。変更しないでください
 */
class JsonDiscoverV2TopRankingsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonDiscoverV2TopRankings>
    () {
  /**
   * The when in fromJson depends on this order: 0 is title, 1 is subtitle and 2 is rankings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "rankings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val rankingsAdapter: JsonAdapter<List<JsonRanking>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonRanking::class.java),
      emptySet(), "rankings")

  override fun fromJson(reader: JsonReader): JsonDiscoverV2TopRankings {
    var title: String? = null
    var subtitle: String? = null
    var rankings: List<JsonRanking>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // These single-expression branches behave like block bodies. For example, "subtitle": null
      // throws immediately, even if rankings has not been read yet.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> rankings = rankingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankings",
            "rankings", reader)
        -1 -> {
          // 未知のプロパティを読み飛ばす
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given title and rankings but no subtitle, the loop ends normally and the subtitle check
    // throws missingProperty.
    return JsonDiscoverV2TopRankings(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        rankings = rankings ?: throw Util.missingProperty("rankings", "rankings", reader)
    )
  }

  /**
   * A null value throws an NPE rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: JsonDiscoverV2TopRankings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("rankings")
    rankingsAdapter.toJson(writer, value_.rankings)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for "JsonDiscoverV2TopRankings" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("JsonDiscoverV2TopRankings").append(')')
    }
}
