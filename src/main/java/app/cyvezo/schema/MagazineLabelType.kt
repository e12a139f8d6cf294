/*
 * Builds the Apollo descriptor for MagazineLabel as implementing two interfaces, reading Node.type
 * and ReadableProductParentType.type once when the companion initialises.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * マガジンレーベル
 */
public class MagazineLabelType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("MagazineLabel")
            .interfaces(listOf(Node.type, ReadableProductParentType.type))
            .build()

        public val magazineLabelType: ObjectType
            get() = type
    }
}
