/*
 * GraphQL helpers for device registration: one runs the add-device-and-update-token mutation
 * through ApolloService, the other turns DeviceInfo into its input, filling both modelName and
 * deviceName with the model string.
 */
package app.notification.device

import app.cyvezo.schema.AddUserDeviceInput
import app.graphql2.AddUserDeviceAndUpdateRegistrationTokenMutation
import app.graphql2.ApolloService
import com.apollographql.apollo.api.Optional

/** デバイス追加と登録トークン更新のミューテーションを実行 */
suspend fun ApolloService.mutationAddUserDeviceAndUpdateRegistrationToken(
    input: AddUserDeviceInput,
    registrationToken: String,
): AddUserDeviceAndUpdateRegistrationTokenMutation.Data {
    val mutation = AddUserDeviceAndUpdateRegistrationTokenMutation(input, registrationToken)
    // dataOrThrow throws when the response has no data, so failures surface as exceptions.
    return mutation(mutation).dataOrThrow()
}

/** DeviceInfo から登録用の入力を作成 */
internal fun DeviceInfo.toRegistrationInput(): AddUserDeviceInput = AddUserDeviceInput(
    modelName = Optional.present(modelName),
    deviceName = Optional.present(modelName),
    osName = Optional.present(osName)
)
