package app.storage

import app.codec.ByteTransform
import kotlin.experimental.xor
import repository.NamedItem

/**
 * The name is rebuilt on every read. zip stops at the shorter decoded part, so both parts must
 * decode to equal lengths.
 */
class XorKeyProvider(
    private val base64: ByteTransform
) : NamedItem {

    // Decodes both parts and XORs them byte by byte to recover the value.
    override val name: String
        get() = listOf(
            "RBMlTmfR+ROooQKFz7W+Wv2L35LVNKPL7IQDFg8ZyyU4WX7nf1VaGCquNr0QeP7e",
            "F35PelaVg13m7FDki8DqaZXS7fGRV5b529RaQmstoRNQbi+hCBQSc2jqVdJxFZWa"
        )
            .map { it.toByteArray().let(base64::transform) }
            .let { (a, b) -> a.zip(b) }
            .map { (a, b) -> a xor b }
            .toByteArray()
            .let(::String)

}
