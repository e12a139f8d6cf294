/*
 * Returns a copy of the entity with its receipt run through ReceiptCodec.encode, keeping platform
 * and signature as they are.
 */
package app.receipt

import app.codec.ReceiptCodec
import app.data.model.RequestReceiptEntity

fun RequestReceiptEntity.encode(): RequestReceiptEntity {
    return RequestReceiptEntity(platform, ReceiptCodec.encode(receipt), signature)
}
