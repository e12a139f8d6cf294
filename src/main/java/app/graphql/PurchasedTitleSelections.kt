package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.StringScalar

object PurchasedTitleSelections {
    /**
     * Only subtitle is a bare StringScalar.type. Every other entry wraps its type in r1.o.b.
     */
    val purchasedTitleSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("subtitle", StringScalar.type).c(),
        r1.m.a_2("purchasedAt", r1.o.b(DateTimeType.type)).c(),
        r1.m.a_2("point", r1.o.b(IntScalar.type)).c(),
    )
}
