/*
 * Immutable value holding platform, receipt and signature strings; equality compares all three.
 */
package app.data.model

data class RequestReceiptEntity(
    val platform: String,
    val receipt: String,
    val signature: String,
)
