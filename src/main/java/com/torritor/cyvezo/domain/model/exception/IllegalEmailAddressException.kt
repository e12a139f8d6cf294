package com.torritor.cyvezo.domain.model.exception

import account2.EmailAddress

/**
 * 不正なメールアドレスのパターンが存在する際に発生する例外クラス.
 *
 * @property causeRule 違反しているメールアドレスの表記ルール.
 */
class IllegalEmailAddressException(val causeRule: EmailAddress.EmailAddressRule) : Exception(causeRule.message)
