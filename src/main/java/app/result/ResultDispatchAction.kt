/*
 * Delivers one back-link page result to a ResultTarget: success data goes to onSuccess and an
 * error goes to onError. The nested factory, used as the default ResultActionFactory, pairs a
 * target with one result per action.
 */
package app.result

import page.BackLinkPageError
import page.BackLinkPageItem
import page.BackLinkPageSuccess

class ResultDispatchAction(
    private val target: ResultTarget,
    private val result: BackLinkPageItem
) : ResultAction {

    override fun execute() {
        when (result) {
            is BackLinkPageSuccess -> target.onSuccess(
                result.data
            )
            is BackLinkPageError -> target.onError(
                result.error
            )
        }
    }

    class ResultDispatchFactory : ResultAction.ResultActionFactory {
        override fun create(target: ResultTarget, result: BackLinkPageItem): ResultAction =
            ResultDispatchAction(
                target,
                result
            )
    }
}
