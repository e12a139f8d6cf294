package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.AddUserDevicePayloadType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.UpdateRegistrationTokenPayloadType
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/** Compiled selections for registering a device and updating its registration token. */
object AddUserDeviceSelections {

    private val isSuccessSelections: List<s> =
        listOf(
            m.a_2("isSuccess", o.b(BooleanType.type)).c(),
        )

    /**
     * Same single isSuccess field as above, selected on the updateRegistrationToken payload.
     */
    private val isSuccessSelectionsAlt: List<s> =
        listOf(
            m.a_2("isSuccess", o.b(BooleanType.type)).c(),
        )

    /**
     * Sent as a mutation, GraphQL runs these root fields one after another in listed order.
     * addUserDevice therefore completes before updateRegistrationToken starts, and reordering the
     * list reverses that.
     */
    private val mutationSelections: List<s> =
        listOf(
            m.a_2("addUserDevice", o.b(AddUserDevicePayloadType.type))
                .b(
                    listOf(
                        i.a_2(MutationFields.addUserDeviceInput).b(CompiledVariable("input")).a(),
                    ),
                )
                .e(isSuccessSelections)
                .c(),
            m.a_2("updateRegistrationToken", o.b(UpdateRegistrationTokenPayloadType.type))
                .b(
                    listOf(
                        i.a_2(MutationFields.updateRegistrationTokenInput)
                            .b(mapOf("registrationToken" to CompiledVariable("registrationToken")))
                            .a(),
                    ),
                )
                .e(isSuccessSelectionsAlt)
                .c(),
        )

    val selections: List<s> = mutationSelections
}
