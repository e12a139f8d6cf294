/*
 * Holds the Apollo ObjectType for the schema type SerialInfo, built from its name alone.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class SerialInfoType private constructor() {
  public companion object {
    public val serialInfoType: ObjectType = ObjectType.Builder("SerialInfo").build()
  }
}
