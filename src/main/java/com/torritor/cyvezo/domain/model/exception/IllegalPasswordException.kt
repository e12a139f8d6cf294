package com.torritor.cyvezo.domain.model.exception

import account2.Password

/**
 * パスワードの表記ルールから逸脱した文字列を検出した際に発生する例外クラス.
 *
 * @property causeRule 違反しているパスワードの表記ルール.
 */
class IllegalPasswordException(val causeRule: Password.PasswordRule) : Exception(causeRule.message)
