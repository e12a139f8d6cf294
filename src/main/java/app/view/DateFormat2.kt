/*
 * Date and time pattern strings, one per enum constant, for formatting.
 */
package app.view

enum class DateFormat2(val pattern: String) {
    YMDHm("yyyy/MM/dd HH:mm"),
    YMD("yyyy/MM/dd"),
    YMDEHm("yyyy/MM/dd (E) HH:mm"),
    YMDEHmFullWidth("yyyy/MM/dd'\uff08'E'\uff09'HH:mm")
}
