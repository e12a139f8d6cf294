/*
 * Adapts a two-argument callback into a function of an Id, tagging each call with
 * InviteTabItem.Invite(tabIndex).
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import jp.co.jalvozo.cyvezo.domain.model.id.Id

private class InviteIdCallback(
    private val callback: (InviteTabItem, Id) -> Unit,
    private val tabIndex: Int
) : (Id) -> Unit {
    override fun invoke(id: Id) = onIdClick(id = id)

    fun onIdClick(id: Id) {
        callback(InviteTabItem.Invite(tabIndex), id)
    }
}
