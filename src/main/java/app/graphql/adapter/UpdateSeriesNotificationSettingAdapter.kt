/*
 * Converts the JSON response of the series notification mutation into its generated data classes
 * and back, using three nested adapters, one for each object level. The top-level data holds one
 * updateSeriesNotificationSetting object, which holds one series, which holds id, databaseId and a
 * nullable boolean. Each fromJson loops on selectName, branches on the index into its
 * RESPONSE_NAMES list, and builds its object only after the loop ends. toJson writes the same
 * names in the same order. The two custom scalars are read and written through whatever adapters
 * the CustomScalarAdapters passed down every call returns for IdScalar.type and SeriesIdType.type.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.UpdateSeriesNotificationSettingMutation
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

public object UpdateSeriesNotificationSettingAdapter : Adapter<UpdateSeriesNotificationSettingMutation.Data> {
  /**
   * selectName returns a position in this list, so the order here must match the numbered branches
   * of the when in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "updateSeriesNotificationSetting"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSeriesNotificationSettingMutation.Data {
    // Starts as null so that a response lacking this key can be detected after the loop.
    var _updateSeriesNotificationSetting: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting? = null

    while(true) {
      // Any result other than 0 ends the loop, and construction follows with whatever was
      // collected.
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj wraps the nested adapter so that it reads the field's value as a whole JSON object.
        0 -> _updateSeriesNotificationSetting = SeriesAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so a Data object is never built around a null child.
    return UpdateSeriesNotificationSettingMutation.Data(
      updateSeriesNotificationSetting = _updateSeriesNotificationSetting ?: missingField(reader, "updateSeriesNotificationSetting")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSeriesNotificationSettingMutation.Data
  ) {
    // Writes only the field name and its value; the object start and end around them are not
    // written here.
    writer.name("updateSeriesNotificationSetting")
    SeriesAdapter.obj(false).toJson(writer, customScalarAdapters, value.updateSeriesNotificationSetting)
  }

  /**
   * Handles the middle layer; it is private, so it is reachable only through the outer adapter.
   */
  private object SeriesAdapter : Adapter<UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "series"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting {
      var _series: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _series = SeriesFieldsAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing series key throws here, as at the top level.
      return UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting(
        series = _series ?: missingField(reader, "series")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting
    ) {
      // Name first, then value, mirroring the single entry in RESPONSE_NAMES.
      writer.name("series")
      SeriesFieldsAdapter.obj(false).toJson(writer, customScalarAdapters, value.series)
    }

    /**
     * Innermost layer: maps the three series fields, two through custom scalar adapters and one
     * through the built-in nullable boolean adapter.
     */
    private object SeriesFieldsAdapter : Adapter<UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series> {
      private val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "databaseId",
          "visitorCanReceiveNotification"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series {
        var _id: Id? = null
        var _databaseId: SeriesId? = null
        // Unlike the other two, this field is never checked after the loop, so an absent key and a
        // JSON null both leave it null.
        var _visitorCanReceiveNotification: Boolean? = null

        // Reads known fields until the reader reports no further matching name.
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Keys may arrive in any order, because dispatch goes by list index. For example,
            // visitorCanReceiveNotification, then id, then databaseId fills branches 2, 0 and 1 in
            // that sequence.
            0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
            2 -> _visitorCanReceiveNotification = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // If id or databaseId was not seen, missingField throws for that name. The boolean is
        // passed through unchecked.
        return UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series(
          id = _id ?: missingField(reader, "id"),
          databaseId = _databaseId ?: missingField(reader, "databaseId"),
          visitorCanReceiveNotification = _visitorCanReceiveNotification
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series
      ) {
        // Fields are written in RESPONSE_NAMES order, and a null visitorCanReceiveNotification is
        // still written under its name through NullableBooleanAdapter.
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("databaseId")
        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("visitorCanReceiveNotification")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.visitorCanReceiveNotification)
      }
    }
  }
}
