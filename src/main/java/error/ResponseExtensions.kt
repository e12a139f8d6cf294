package error


import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import jp.co.jalvozo.cyvezo.domain.model.exception.ApolloGigaException
/**
 * レスポンスのdataを取得する関数。
 *
 * エラーを含む場合は[ApolloGigaException]を投げる。
 * データがない場合は[IllegalStateException]をスローする
 *
 * @return data
 * @throws ApolloGigaException レスポンスのエラー一覧を持つApolloGigaException
 * @throws IllegalStateException dataがnull
 * @throws Exception resource exceptionがあればそれを投げる
 */
fun <D : Operation.Data> ApolloResponse<D>.dataOrThrowGigaException(): D {
    val resourceException = exception

    // This check runs first, so it wins over a resource exception and over any data present.
    if (hasErrors()) {
        // A null list becomes empty, so the exception always gets a non-null list.
        throw ApolloGigaException(errors ?: emptyList())
    }

    if (resourceException != null) {
        throw resourceException
    }

    // Reached only when neither earlier check threw.
    return data ?: throw IllegalStateException("Data is null")
}
