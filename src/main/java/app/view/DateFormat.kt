package app.view

/**
 * The name composables import the date patterns by.
 */
typealias DateFormat = DateFormat2
