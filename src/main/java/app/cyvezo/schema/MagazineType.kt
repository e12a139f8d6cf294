/*
 * Builds the Apollo descriptor for Magazine with Node and ReadableProductType as its interfaces,
 * read once when the companion initialises.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * マガジン
 */
public class MagazineType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("Magazine")
            .interfaces(listOf(Node.type, ReadableProductType.type))
            .build()

        public val magazineType: ObjectType
            get() = type
    }
}
