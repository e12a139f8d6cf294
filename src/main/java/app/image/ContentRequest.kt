/*
 * Sealed base type for requests describing where image content comes from.
 */
package app.image

sealed class ContentRequest
