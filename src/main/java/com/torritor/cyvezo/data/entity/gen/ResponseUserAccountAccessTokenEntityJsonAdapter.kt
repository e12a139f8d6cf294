/*
 * Converts ResponseUserAccountAccessTokenEntity to and from a JSON object with Moshi. fromJson
 * matches each key against a fixed option list, reads both values through one String adapter,
 * skips unknown keys, and builds the entity only after the object ends. toJson writes both fields
 * in a fixed order.
 */
package com.torritor.cyvezo.data.entity.gen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResponseUserAccountAccessTokenEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseUserAccountAccessTokenEntity>() {
  /**
   * Index order matters: selectName returns 0 for access_token and 1 for user_account_id, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "user_account_id")

  /**
   * Both properties share this one adapter because both are Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ResponseUserAccountAccessTokenEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseUserAccountAccessTokenEntity {
    var accessToken: String? = null
    var userAccountId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, whereas an absent key fails later with
        // missingProperty.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> userAccountId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userAccountId", "user_account_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins. If either key is missing, this throws.
    return ResponseUserAccountAccessTokenEntity(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        userAccountId = userAccountId ?: throw Util.missingProperty("userAccountId",
            "user_account_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseUserAccountAccessTokenEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("user_account_id")
    stringAdapter.toJson(writer, value_.userAccountId)
    writer.endObject()
  }
}
