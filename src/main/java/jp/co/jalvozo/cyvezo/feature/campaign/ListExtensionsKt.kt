/*
 * Joins two lists as a set union: order is kept and later duplicates are dropped.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

infix fun <T> List<T>.zipToList(other: Iterable<T>): List<T> =
    (this union other).toList()
