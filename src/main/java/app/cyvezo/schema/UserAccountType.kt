package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
class UserAccountType {
    companion object {
        /**
         * Each constant holds only an argument name string. Several repeat "first" and "after",
         * and each of them is built separately.
         */
        val firstArgument: j =
            j.a_2("first")
                .a()
        val afterArgument: j =
            j.a_2("after")
                .a()
        val sortArgument: j =
            j.a_2("sort")
                .a()
        val filterArgument: j =
            j.a_2("filter")
                .a()
        val nestedFirstArgument: j =
            j.a_2("first")
                .a()
        val nestedAfterArgument: j =
            j.a_2("after")
                .a()
        val connectionFirstArgument: j =
            j.a_2("first")
                .a()
        val connectionAfterArgument: j =
            j.a_2("after")
                .a()
        /**
         * The literal "UserAccount", not the class name, identifies the schema type.
         */
        val type: ObjectType =
            ObjectType.Builder("UserAccount")
                .build()
    }
}
