package app.notification.device

import app.cyvezo.schema.AddUserDeviceInput
import app.graphql2.AddUserDeviceAndUpdateRegistrationTokenMutation
import app.graphql2.ApolloService
import r1.p0_2

/** デバイス追加と登録トークン更新のミューテーションを実行 */
suspend fun ApolloService.mutationAddUserDeviceAndUpdateRegistrationToken(
    input: AddUserDeviceInput,
    registrationToken: String,
): AddUserDeviceAndUpdateRegistrationTokenMutation.Data {
    // Device info and token go in one mutation, so both reach the server in a single request.
    val mutation = AddUserDeviceAndUpdateRegistrationTokenMutation(input, registrationToken)
    return mutate(mutation).a()
}

/** DeviceInfo から登録用の入力を作成 */
internal fun DeviceInfo.toRegistrationInput(): AddUserDeviceInput = AddUserDeviceInput(
    model = p0_2.b(modelName),
    manufacture = p0_2.b(modelName),
    osName = p0_2.b(osName)
)
