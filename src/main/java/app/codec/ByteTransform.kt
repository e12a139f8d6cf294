/*
 * Contract for turning one byte array into another.
 */
package app.codec

/**
 * バイト配列の変換処理
 */
interface ByteTransform {
    fun transform(byteArray: ByteArray) : ByteArray
}
