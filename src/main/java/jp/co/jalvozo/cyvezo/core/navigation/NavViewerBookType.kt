/*
 * Three book kinds; their lowercase names are what name() returns.
 */
package jp.co.jalvozo.cyvezo.core.navigation

enum class NavViewerBookType {
    episode,
    volume,
    magazine,
}
