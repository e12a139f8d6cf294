/*
 * Exposes a shared Apollo ObjectType descriptor named MylistMission, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class MylistMissionType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("MylistMission").build()
  }
}
