package app.receipt

import app.codec.ReceiptCodec
import app.data.model.PurchaseReceiptRequest

/**
 * Builds a new request with only receipt encoded; platform and signature pass through unchanged.
 */
fun PurchaseReceiptRequest.encode(): PurchaseReceiptRequest {
    return PurchaseReceiptRequest(platform, ReceiptCodec.encode(receipt), signature)
}
