/*
 * Declares shared Apollo argument definitions and the ObjectType named Query as companion
 * constants. Each property is built from a name string alone, with no other builder options set.
 * As a result, several properties carry the same argument name: five for groupName, three for
 * databaseId, and two each for requiresLinkUrl, first, name and sort. These are separate instances
 * told apart only by their numbered Kotlin names, so code must refer to the exact numbered
 * property rather than to the argument name.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
class QueryType {
  companion object {
    // Argument definitions, built by name
    public val groupName1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("groupName").build()

    /**
     * Suffix numbers count per argument name in declaration order, so a shared suffix with
     * groupName1 comes only from position.
     */
    public val requiresLinkUrl1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("requiresLinkUrl").build()

    public val groupName2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("groupName").build()

    public val requiresLinkUrl2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("requiresLinkUrl").build()

    public val groupName3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("groupName").build()

    public val filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()

    public val groupName4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("groupName").build()

    public val first1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val first2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val name1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("name").build()

    public val name2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("name").build()

    public val rankCount: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("rankCount").build()

    public val groupName5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("groupName").build()

    /**
     * magazineGroupName is a different argument name from groupName and is not part of the
     * numbered groupName series.
     */
    public val magazineGroupName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("magazineGroupName").build()

    public val sort1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    public val databaseId1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("databaseId").build()

    public val databaseId2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("databaseId").build()

    public val id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val databaseId3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("databaseId").build()

    /**
     * databaseIds is its own argument name, distinct from databaseId1 to databaseId3 by its
     * trailing s rather than by a suffix.
     */
    public val databaseIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("databaseIds").build()

    public val sort2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    public val campaignName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("campaignName").build()

    /**
     * Unlike the descriptors in the sibling files, which are called type, this one is named
     * queryType, so callers read QueryType.queryType.
     */
    public val queryType: ObjectType = ObjectType.Builder("Query").build()
  }
}
