/*
 * Declares the UserAccount object type together with eight argument definitions, each built from
 * its name alone. Three of these definitions share the name first, and three share the name after.
 * Callers tell them apart only by which companion property they read.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
class UserAccountType {
    companion object {
        val firstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first")
                .build()
        val afterArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after")
                .build()
        val sortArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("sort")
                .build()
        val filterArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("filter")
                .build()
        /**
         * This is built exactly like firstArgument, and only the property name differs.
         */
        val nestedFirstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first")
                .build()
        /**
         * This is built exactly like afterArgument, and only the property name differs.
         */
        val nestedAfterArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after")
                .build()
        /**
         * This is the third definition named first, made with the same builder call as the other
         * two.
         */
        val connectionFirstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first")
                .build()
        /**
         * This is the third definition named after, made with the same builder call as the other
         * two.
         */
        val connectionAfterArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after")
                .build()
        /**
         * The type itself is built without any interfaces.
         */
        val type: ObjectType =
            ObjectType.Builder("UserAccount")
                .build()
    }
}
