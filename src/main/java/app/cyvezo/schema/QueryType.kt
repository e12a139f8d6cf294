package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.j
class QueryType {
  /**
   * Several fields repeat one argument name: groupName five times, and first, name, sort and
   * databaseId more than once. Callers pick by field, so keep the numbered suffixes as they stand.
   */
  companion object {
    // Argument definitions, built by name
    public val groupName1: j = j.a_2("groupName").a()

    public val requiresLinkUrl1: j = j.a_2("requiresLinkUrl").a()

    public val groupName2: j = j.a_2("groupName").a()

    public val requiresLinkUrl2: j = j.a_2("requiresLinkUrl").a()

    public val groupName3: j = j.a_2("groupName").a()

    public val filter: j = j.a_2("filter").a()

    public val groupName4: j = j.a_2("groupName").a()

    public val first1: j = j.a_2("first").a()

    public val first2: j = j.a_2("first").a()

    public val name1: j = j.a_2("name").a()

    public val name2: j = j.a_2("name").a()

    public val rankCount: j = j.a_2("rankCount").a()

    public val groupName5: j = j.a_2("groupName").a()

    public val magazineGroupName: j = j.a_2("magazineGroupName").a()

    public val sort1: j = j.a_2("sort").a()

    public val databaseId1: j = j.a_2("databaseId").a()

    public val databaseId2: j = j.a_2("databaseId").a()

    public val id: j = j.a_2("id").a()

    public val databaseId3: j = j.a_2("databaseId").a()

    public val databaseIds: j = j.a_2("databaseIds").a()

    public val sort2: j = j.a_2("sort").a()

    public val campaignName: j = j.a_2("campaignName").a()

    /**
     * The only type value here; every field above is an argument value.
     */
    public val queryType: ObjectType = ObjectType.Builder("Query").build()
  }
}
