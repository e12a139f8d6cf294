package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.UpdateSeriesNotificationSettingMutation
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Converts the mutation's data object to and from response fields. Each nested level below has its
 * own adapter object.
 */
public object UpdateSeriesNotificationSettingAdapter : r1.a_2<UpdateSeriesNotificationSettingMutation.Data> {
  /**
   * Positions in this list are the numbers matched in the when branches, so reordering it means
   * renumbering them.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "updateSeriesNotificationSetting"
  )

  override fun a(reader: v1.f, customScalarAdapters: r1.v_2): UpdateSeriesNotificationSettingMutation.Data {
    // Stays null until the field is read, because fields arrive one at a time inside the loop.
    var _updateSeriesNotificationSetting: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting? = null

    while(true) {
      when (reader.a2(RESPONSE_NAMES)) {
        0 -> _updateSeriesNotificationSetting = r1.b_2.d(SeriesAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field that was never read falls back to r1.f.a with its name, rather than being passed on
    // as null.
    return UpdateSeriesNotificationSettingMutation.Data(
      updateSeriesNotificationSetting = _updateSeriesNotificationSetting ?: r1.f.a(reader, "updateSeriesNotificationSetting")
    )
  }

  override fun b(
    writer: v1.h,
    customScalarAdapters: r1.v_2,
    value: UpdateSeriesNotificationSettingMutation.Data
  ) {
    // This name must match the entry in RESPONSE_NAMES for the value to be read back.
    writer.y1("updateSeriesNotificationSetting")
    r1.b_2.d(SeriesAdapter, false).b(writer, customScalarAdapters, value.updateSeriesNotificationSetting)
  }

  private object SeriesAdapter : r1.a_2<UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "series"
    )

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting {
      var _series: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series? = null

      while(true) {
        when (reader.a2(RESPONSE_NAMES)) {
          0 -> _series = r1.b_2.d(SeriesFieldsAdapter, false).a(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting(
        series = _series ?: r1.f.a(reader, "series")
      )
    }

    override fun b(
      writer: v1.h,
      customScalarAdapters: r1.v_2,
      value: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting
    ) {
      writer.y1("series")
      r1.b_2.d(SeriesFieldsAdapter, false).b(writer, customScalarAdapters, value.series)
    }

    private object SeriesFieldsAdapter : r1.a_2<UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series> {
      private val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "databaseId",
          "visitorCanReceiveNotification"
      )

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series {
        var _id: Id? = null
        var _databaseId: SeriesId? = null
        var _visitorCanReceiveNotification: Boolean? = null

        // Reads known fields until the reader reports no further matching name.
        while(true) {
          // Branch numbers follow RESPONSE_NAMES: 0 is id, 1 is databaseId, 2 is
          // visitorCanReceiveNotification.
          when (reader.a2(RESPONSE_NAMES)) {
            // Id and SeriesId go through the adapter that customScalarAdapters supplies for the
            // schema type, so reading and writing must use the same type.
            0 -> _id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
            1 -> _databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
            2 -> _visitorCanReceiveNotification = r1.b_2.l.a(reader, customScalarAdapters)
            else -> break
          }
        }

        // Unlike id and databaseId, visitorCanReceiveNotification has no fallback and stays null
        // when the field is absent.
        return UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series(
          id = _id ?: r1.f.a(reader, "id"),
          databaseId = _databaseId ?: r1.f.a(reader, "databaseId"),
          visitorCanReceiveNotification = _visitorCanReceiveNotification
        )
      }

      override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series
      ) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
        writer.y1("databaseId")
        customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)
        writer.y1("visitorCanReceiveNotification")
        r1.b_2.l.b(writer, customScalarAdapters, value.visitorCanReceiveNotification)
      }
    }
  }
}
