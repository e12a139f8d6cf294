/*
 * Which form field has focus, with NONE when neither does.
 */
package account

enum class FocusedField {
    EMAIL,
    PASSWORD,
    NONE
}
