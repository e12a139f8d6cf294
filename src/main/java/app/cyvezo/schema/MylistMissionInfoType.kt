/*
 * Declares the MylistMissionInfo schema object type as one companion-held ObjectType.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class MylistMissionInfoType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("MylistMissionInfo")
                .build()
    }
}
