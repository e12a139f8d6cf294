/*
 * Flat selection for a purchased title. The identifier, title, purchase time and point amount are
 * required, while subtitle is the only nullable field and may come back null.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.StringScalar

object PurchasedTitleSelections {
    /**
     * Has no nested selections, so this list does not depend on the initialization order of other
     * objects.
     */
    val purchasedTitleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("subtitle", StringScalar.type).build(),
        CompiledField.Builder("purchasedAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("point", IntScalar.type.notNull()).build(),
    )
}
