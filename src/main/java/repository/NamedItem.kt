/*
 * Contract for items that expose a readable String name.
 */
package repository

interface NamedItem {
    val name: String
}
