/*
 * Converts between JSON and JsonPointProduct, reading two int point counts, a product id string
 * and a boolean flag. fromJson matches keys by index in any order, skips unknown keys, and builds
 * the value only after the object ends. All four fields are required, and toJson writes them back
 * in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPointProductJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPointProduct>() {

  /**
   * The index of each name is the case number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("free_point",
      "paid_point", "point_product_id", "is_first_benefit")

  /**
   * A primitive int adapter shared by free_point and paid_point.
   */
  private val integerAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "freePoint")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "pointProductId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFirstBenefit")

  /**
   * Nullable locals let a missing key be told apart from a key that was present.
   */
  override fun fromJson(reader: JsonReader): JsonPointProduct {
    var freePoint: Int? = null
    var paidPoint: Int? = null
    var pointProductId: String? = null
    var isFirstBenefit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a point count throws instead of falling back to 0.
          freePoint = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freePoint",
              "free_point", reader)
        }
        1 -> {
          paidPoint = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidPoint",
              "paid_point", reader)
        }
        2 -> {
          pointProductId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointProductId",
              "point_product_id", reader)
        }
        3 -> {
          isFirstBenefit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstBenefit",
              "is_first_benefit", reader)
        }
      }
    }
    reader.endObject()
    // All four keys are required; an object that has the other three but lacks is_first_benefit
    // still fails here.
    return JsonPointProduct(
        freePoint = freePoint ?: throw Util.missingProperty("freePoint", "free_point", reader),
        paidPoint = paidPoint ?: throw Util.missingProperty("paidPoint", "paid_point", reader),
        pointProductId = pointProductId ?: throw Util.missingProperty("pointProductId",
            "point_product_id", reader),
        isFirstBenefit = isFirstBenefit ?: throw Util.missingProperty("isFirstBenefit",
            "is_first_benefit", reader))
  }

  override fun toJson(writer: JsonWriter, value_: JsonPointProduct?) {
    // A null value throws; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free_point")
    integerAdapter.toJson(writer, value_.freePoint)
    writer.name("paid_point")
    integerAdapter.toJson(writer, value_.paidPoint)
    writer.name("point_product_id")
    stringAdapter.toJson(writer, value_.pointProductId)
    writer.name("is_first_benefit")
    booleanAdapter.toJson(writer, value_.isFirstBenefit)
    writer.endObject()
  }

  /**
   * 21 characters for "GeneratedJsonAdapter(", 16 for "JsonPointProduct" and 1 for ')' give 38.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("JsonPointProduct").append(')') }
}
