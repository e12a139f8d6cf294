/*
 * Describes, for Apollo's runtime, one mutation that sends two top-level fields and reads back
 * only a non-null isSuccess flag from each. The addUserDevice field passes the whole input
 * variable as its argument. The updateRegistrationToken field passes an input object built inline
 * from the registrationToken variable. The private lists are declared leaf first because an
 * object's properties initialise in declaration order, so a list must exist before a later one can
 * nest it.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.AddUserDevicePayloadType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.UpdateRegistrationTokenPayloadType
/** Compiled selections for registering a device and updating its registration token. */
object AddUserDeviceSelections {

    private val isSuccessSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("isSuccess", BooleanType.type.notNull()).build(),
        )

    /**
     * Holds the same single isSuccess field as the list above, as its own list for the
     * updateRegistrationToken payload.
     */
    private val isSuccessSelectionsAlt: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("isSuccess", BooleanType.type.notNull()).build(),
        )

    /**
     * Both fields take the same input argument. The first binds it straight to the input variable.
     * The second binds it to an object literal whose registrationToken key is filled from the
     * variable of that name when the operation runs. These variable names must match the ones the
     * operation declares, or nothing is bound.
     */
    private val mutationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("addUserDevice", AddUserDevicePayloadType.type.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MutationFields.inputArgumentOne).value(CompiledVariable("input")).build(),
                    ),
                )
                .selections(isSuccessSelections)
                .build(),
            CompiledField.Builder("updateRegistrationToken", UpdateRegistrationTokenPayloadType.type.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MutationFields.inputArgumentOne)
                            .value(mapOf("registrationToken" to CompiledVariable("registrationToken")))
                            .build(),
                    ),
                )
                .selections(isSuccessSelectionsAlt)
                .build(),
        )

    val selections: List<CompiledSelection> = mutationSelections
}
