/*
 * Reads and writes a ResponsePointProductList as a JSON object with a single point_product_list
 * array. The elements are handed to a list adapter built once from the given Moshi. Other keys are
 * skipped when reading. The array is required, so both a JSON null and an absent key end in a
 * thrown exception.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponsePointProductListJsonAdapter(moshi: Moshi) :
        JsonAdapter<ResponsePointProductList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point_product_list")

    private val pointProductListAdapter: JsonAdapter<List<JsonPointProduct>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, JsonPointProduct::class.java),
                    emptySet(), "pointProductList")

    override fun fromJson(reader: JsonReader): ResponsePointProductList {
        reader.beginObject()
        var pointProductList: List<JsonPointProduct>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    // An explicit null fails here; if the key repeats, the last list read is kept.
                    0 -> pointProductList =
                            pointProductListAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("pointProductList",
                                            "point_product_list",
                                            reader)
                }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the whole object is consumed before the
        // missing-property error is thrown.
        return ResponsePointProductList(pointProductList
                ?: throw Util.missingProperty("pointProductList", "point_product_list", reader))
    }

    override fun toJson(writer: JsonWriter, value: ResponsePointProductList?) {
        // Throws on a null value instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_product_list")
        pointProductListAdapter.toJson(writer, value.pointProductList)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the closing
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ResponsePointProductList").append(')')
        }
    }
}
