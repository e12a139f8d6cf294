/*
 * Builds an Apollo mutation that, in one request, runs addUserDevice with an input object and
 * updateRegistrationToken with a token string, then reads back each field's isSuccess flag. The
 * query text comes from the Document companion. RegistrationVariablesAdapter writes the variables
 * from this instance, and RegistrationResultAdapter parses the response into Data. The root
 * field's selections come from AddUserDeviceSelections, imported under this operation's name. As a
 * data class, two instances with equal input and token compare and hash equal.
 */
package app.graphql2

import app.graphql.adapter.RegistrationResultAdapter
import app.graphql.adapter.RegistrationVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.graphql.operation.AddUserDeviceSelections as AddUserDeviceAndUpdateRegistrationTokenSelections
import app.cyvezo.schema.AddUserDeviceInput
import app.cyvezo.schema.MutationFields
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Both constructor values feed the variables, so they take part in equals and hashCode.
 */
data class AddUserDeviceAndUpdateRegistrationTokenMutation(
    val input: AddUserDeviceInput, val registrationToken: String
) : Mutation<AddUserDeviceAndUpdateRegistrationTokenMutation.Data> {
    override fun document(): String = Document.document()

    /**
     * obj() wraps the result adapter so that it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = RegistrationResultAdapter.obj()

    override fun id(): String = "1deae9dfe8c4b0787ad974351c7b5d54a1b64f9b2449351c0b5507b058e35d0a"

    override fun serializeVariables(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean
    ) {
        // It passes this whole instance, so the adapter can read both input and registrationToken.
        RegistrationVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun name() = "AddUserDeviceAndUpdateRegistrationToken"
    /**
     * A new CompiledField is built on every call, rooted at "data" with the mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationFields.mutationType)
            .selections(AddUserDeviceAndUpdateRegistrationTokenSelections.selections)
            .build()

    companion object Document {
        // ${'$'} puts a literal dollar sign in the string, so the text declares $input and
        // $registrationToken. The token is wrapped inline into an object literal for
        // updateRegistrationToken.
        fun document() =
            "mutation AddUserDeviceAndUpdateRegistrationToken(${'$'}input: AddUserDeviceInput!, ${'$'}registrationToken: String!) { addUserDevice(input: ${'$'}input) { isSuccess } updateRegistrationToken(input: { registrationToken: ${'$'}registrationToken } ) { isSuccess } }"
    }

    /**
     * Both fields are non-null, so a parsed Data always holds a result for each mutation field.
     */
    data class Data(val addUserDevice: AddUserDevice, val updateRegistrationToken: UpdateRegistrationToken) :
        Mutation.Data {

        data class AddUserDevice(val isSuccess: Boolean)

        data class UpdateRegistrationToken(val isSuccess: Boolean)
    }
}
