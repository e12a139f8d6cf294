/*
 * Converts between a JSON object with the keys amount and bonus_type and a JsonBonus. fromJson
 * gathers values in any key order into nullable locals and builds the object only after the
 * closing brace, while toJson always writes both keys in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * NOTE: このクラスはコード生成されたものです。変更しないでください
 */
class JsonBonusJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBonus>() {
  /**
   * fromJson's when branches depend on this order: index 0 is amount and 1 is bonus_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "bonus_type")

  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  private val bonusTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bonusType")

  override fun fromJson(reader: JsonReader): JsonBonus {
    var amount: Int? = null
    var bonusType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for an unlisted key without consuming it, so skipName must run
      // before skipValue. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          bonusType = bonusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusType",
              "bonus_type", reader)
        }
        -1 -> {
          // 未知のプロパティを読み飛ばす
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent, rather than null, is only detected here, and missingProperty throws.
    return JsonBonus(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        bonusType = bonusType ?: throw Util.missingProperty("bonusType", "bonus_type", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: JsonBonus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("bonus_type")
    bonusTypeAdapter.toJson(writer, value_.bonusType)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "JsonBonus" and 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JsonBonus").append(')')
    }
}
