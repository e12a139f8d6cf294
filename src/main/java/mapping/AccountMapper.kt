package mapping

import account2.EmailAddress
import account2.MembershipTier
import account2.MyAccount
import app.data.model.MypageAccountEntity

object AccountMapper {
    /**
     * A null email address stays null instead of being wrapped in an EmailAddress.
     */
    fun toAccount(account: MypageAccountEntity): MyAccount = MyAccount(
        emailAddress = account.emailAddress?.let { EmailAddress(it) },
        subscriptionStatus = SubscriptionStatusMapper.toSubscriptionStatus(account.premiumStatus),
        membershipTier = MembershipTier.fromUserAccountType(account.userAccountType)
    )
}
