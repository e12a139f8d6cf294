/*
 * Defines a runnable result action and a factory interface whose shared instance, factory, builds
 * ResultDispatchAction objects.
 */
package app.result

import page.BackLinkPageItem

interface ResultAction {
    fun execute()

    interface ResultActionFactory {

        fun create(target: ResultTarget, result: BackLinkPageItem): ResultAction

        companion object {
            @JvmField
            val factory: ResultActionFactory = ResultDispatchAction.ResultDispatchFactory()
        }
    }
}
