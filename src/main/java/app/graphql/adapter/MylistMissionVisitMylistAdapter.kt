/*
 * Converts the JSON result of the visit-mylist mutation to and from Data2, with one nested adapter
 * per object level: the top adapter handles mylistMissionVisitMylist, MissionAdapter handles its
 * nullable mission, and MissionProgressAdapter handles that mission's id, completedActionCount and
 * rewardState. Each fromJson gathers fields into local nullable variables as selectName matches
 * names from its responseNames, then builds the object, sending any absent required field to
 * missingField. Each toJson writes the same names in a fixed order. The .obj() wrapper around each
 * nested adapter opens and closes that level's JSON object, so the nested adapters only read and
 * write name/value pairs.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.VisitMylistMutation.Data2
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.graphql.adapter2.RatingAdapter

public object MylistMissionVisitMylistAdapter : Adapter<Data2> {
  private val responseNames: List<String> = listOf("mylistMissionVisitMylist")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data2 {
    var _mylistMissionVisitMylist: Data2.MylistMissionVisitMylist? = null
    // Loops until selectName returns anything other than 0. If the key appears twice, the later
    // value replaces the earlier one.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _mylistMissionVisitMylist =
            MissionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, missingField raises an error rather than producing a Data2 with a
    // null field.
    return Data2(
      mylistMissionVisitMylist = _mylistMissionVisitMylist
          ?: missingField(reader, "mylistMissionVisitMylist"),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2,
  ) {
    writer.name("mylistMissionVisitMylist")
    MissionAdapter.obj().toJson(writer, customScalarAdapters, value.mylistMissionVisitMylist)
  }

  private object MissionAdapter : Adapter<Data2.MylistMissionVisitMylist> {
    private val responseNames: List<String> = listOf("mission")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data2.MylistMissionVisitMylist {
      var _mission: Data2.MylistMissionVisitMylist.Mission? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // .nullable() lets a JSON null through as a null mission, so a body of mission: null
          // yields MylistMissionVisitMylist(mission = null) instead of an error.
          0 -> _mission = MissionProgressAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Data2.MylistMissionVisitMylist(
        mission = _mission,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data2.MylistMissionVisitMylist,
    ) {
      writer.name("mission")
      MissionProgressAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.mission)
    }

    private object MissionProgressAdapter : Adapter<Data2.MylistMissionVisitMylist.Mission> {
      /**
       * The position in this list is what selectName returns: id is 0, completedActionCount is 1
       * and rewardState is 2, matching the when branches below.
       */
      private val responseNames: List<String> = listOf("id", "completedActionCount", "rewardState")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          Data2.MylistMissionVisitMylist.Mission {
        var _missionId: Id? = null
        var _completedActionCount: Int? = null
        var _rewardState: MylistMissionRewardState? = null
        while (true) {
          when (reader.selectName(responseNames)) {
            // Id is decoded by whichever adapter customScalarAdapters holds for IdScalar.type, and
            // toJson looks up the same entry, so both directions depend on that registration.
            0 -> _missionId =
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            1 -> _completedActionCount = IntAdapter.fromJson(reader, customScalarAdapters)
            2 -> _rewardState = RatingAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All three fields are required, so an object with id and rewardState but no
        // completedActionCount ends in missingField for completedActionCount.
        return Data2.MylistMissionVisitMylist.Mission(
          id = _missionId ?: missingField(reader, "id"),
          completedActionCount = _completedActionCount ?: missingField(reader,
              "completedActionCount"),
          rewardState = _rewardState ?: missingField(reader, "rewardState"),
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Data2.MylistMissionVisitMylist.Mission,
      ) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("completedActionCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.completedActionCount)
        writer.name("rewardState")
        RatingAdapter.toJson(writer, customScalarAdapters, value.rewardState)
      }
    }
  }
}
