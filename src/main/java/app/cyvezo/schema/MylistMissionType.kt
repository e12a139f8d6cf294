package app.cyvezo.schema

import r1.m0_2

/**
 * One shared value per class, created on first use of the companion object.
 */
class MylistMissionType {
  companion object {
    public val type: m0_2 = m0_2.a_2("MylistMission").a()
  }
}
