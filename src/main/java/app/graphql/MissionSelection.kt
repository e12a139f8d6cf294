package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import schema.MylistMissionType

internal object MissionSelection {
  /**
   * Progress arrives as two counts, for example completedActionCount 2 of requiredActionCount 5.
   * rewardAmount is fetched alongside rewardType.
   */
  internal val fields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("missionType", o.b(MylistMissionType.type)).c(),
    m.a_2("rewardType", o.b(MylistMissionRewardType.type)).c(),
    m.a_2("rewardAmount", o.b(IntScalar.type)).c(),
    m.a_2("rewardState", o.b(MylistMissionRewardState.type)).c(),
    m.a_2("requiredActionCount", o.b(IntScalar.type)).c(),
    m.a_2("completedActionCount", o.b(IntScalar.type)).c(),
  )
}
