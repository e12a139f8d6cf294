package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * The string passed to ObjectType.a_2 is the schema name; renaming this class leaves it unchanged.
 */
class AddToMylistPayloadType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("AddToMylistPayload")
                .build()
    }
}
