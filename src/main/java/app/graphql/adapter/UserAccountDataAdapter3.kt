/*
 * Converts the Data2 response of SignUpPromotionQuery between JSON and Kotlin objects through
 * Apollo's Adapter interface. The top-level adapter delegates userAccount to UserAccountAdapter
 * and the optional series to SeriesAdapter, each wrapped by obj() so the nested adapter handles
 * only the object's fields. Each fromJson reads names in a loop, then checks its required fields
 * with missingField. Each toJson writes every field in a fixed order.
 */
package app.graphql.adapter

import app.graphql2.SignUpPromotionQuery
import app.graphql2.SignUpPromotionQuery.Data2
import app.graphql2.SignUpPromotionQuery.Data2.Series
import app.graphql2.SignUpPromotionQuery.Data2.UserAccount
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UserAccountDataAdapter3 : Adapter<SignUpPromotionQuery.Data2> {
  /**
   * selectName returns a position in this list, so index 0 is userAccount and 1 is series in the
   * when below.
   */
  private val RESPONSE_NAMES = listOf<String>("userAccount", "series")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var _userAccount: UserAccount? = null
    var _series: Series? = null
    // Each pass reads one field value, and any index the when does not list ends reading for this
    // object.
    reader@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _userAccount = UserAccountAdapter.obj().fromJson(reader,
            customScalarAdapters)
        // nullable() lets a JSON null for series become a null field instead of being read as an
        // object.
        1 -> _series = SeriesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@reader
      }
    }
    // userAccount is required: if it never appeared, it is reported through missingField before
    // the !! unwrap below.
    if (_userAccount == null) {
      missingField(reader, "userAccount")
    }
    return Data2(
      userAccount = _userAccount!!,
      series = _series)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2
  ) {
    // This writes only the fields. The caller opens and closes the enclosing object, as .obj() does
    // for the nested adapters.
    writer.name("userAccount")
    UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    // series is always written, as JSON null when the value holds none.
    writer.name("series")
    SeriesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.series)
  }

  private object UserAccountAdapter : Adapter<UserAccount> {
    /**
     * With a single name, index 0 is the only value the loop reads.
     */
    private val RESPONSE_NAMES = listOf<String>("signUpBonusPointForApp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserAccount {
      var _signUpBonusPointForApp: Int? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _signUpBonusPointForApp = IntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@reader
        }
      }
      // The bonus point count is required, so an absent key goes to missingField before the !!
      // unwrap.
      if (_signUpBonusPointForApp == null) {
        missingField(reader, "signUpBonusPointForApp")
      }
      return UserAccount(
        signUpBonusPointForApp = _signUpBonusPointForApp!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserAccount
    ) {
      writer.name("signUpBonusPointForApp")
      IntAdapter.toJson(writer, customScalarAdapters, value.signUpBonusPointForApp)
    }
  }

  private object SeriesAdapter : Adapter<Series> {
    /**
     * Indices 0 to 3 match the when branches below: title and mylisted use non-null adapters, and
     * the two thumbnail fields use nullable ones.
     */
    private val RESPONSE_NAMES =
        listOf<String>("title", "thumbnailUriTemplate", "subThumbnailHorizontalWithLogo", "mylisted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
      var _title: String? = null
      var _thumbnailUriTemplate: String? = null
      var _subThumbnailHorizontalWithLogo: String? = null
      var _mylisted: Boolean? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // Only title and mylisted are checked, so a series object holding just those two keys gives
      // both thumbnail fields as null.
      if (_title == null) {
        missingField(reader, "title")
      }
      if (_mylisted == null) {
        missingField(reader, "mylisted")
      }
      return Series(
        title = _title!!,
        thumbnailUriTemplate = _thumbnailUriTemplate,
        subThumbnailHorizontalWithLogo = _subThumbnailHorizontalWithLogo,
        mylisted = _mylisted!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Series
    ) {
      // Fields are written in RESPONSE_NAMES order, each name followed at once by its value.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnailUriTemplate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
      writer.name("subThumbnailHorizontalWithLogo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
      writer.name("mylisted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
    }
  }
}
