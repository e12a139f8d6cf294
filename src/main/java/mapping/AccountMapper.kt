/*
 * Converts the account response entity into the account domain model, passing the nested premium
 * status to SubscriptionStatusMapper and resolving the account type through
 * MembershipTier.findById.
 */
package mapping

import account2.EmailAddress
import account2.MembershipTier
import account2.MyAccount
import entity.ResponseMypageAccountEntity

object AccountMapper {
    /**
     * A null email address stays null instead of being wrapped in EmailAddress.
     */
    fun toAccount(account: ResponseMypageAccountEntity): MyAccount = MyAccount(
        emailAddress = account.emailAddress?.let { EmailAddress(it) },
        premiumStatus = SubscriptionStatusMapper.toSubscriptionStatus(account.premiumStatus),
        userAccountType = MembershipTier.findById(account.userAccountType)
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: ResponseMypageAccountEntity): MyAccount = toAccount(entity)
}
