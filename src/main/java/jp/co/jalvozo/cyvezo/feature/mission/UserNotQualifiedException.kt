/*
 * Defines an exception type with no message, cause or extra fields.
 */
package jp.co.jalvozo.cyvezo.feature.mission

class UserNotQualifiedException : Exception()
