package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
class SeriesType {
  companion object {
    /**
     * type, first and sort each appear twice under numbered fields. seriesType reads the
     * TypeReference and ReadableProductParentType companions, so those initialize first.
     */
    public val type1: j = j.a_2("type").a()

    public val first1: j = j.a_2("first").a()

    public val sort1: j = j.a_2("sort").a()

    public val types: j = j.a_2("types").a()

    public val first2: j = j.a_2("first").a()

    public val sort2: j = j.a_2("sort").a()

    public val type2: j = j.a_2("type").a()

    // Series type together with the interface types it implements
    public val seriesType: ObjectType = ObjectType.Builder("Series")
        .interfaces(
          listOf(
            TypeReference.type,
            ReadableProductParentType.type
          )
        )
        .build()
  }
}
