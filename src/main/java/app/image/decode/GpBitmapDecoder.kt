package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.InputStream
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecoder
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator.RandomGeneratorFactory
import n2.g
import n2.i
import p2.c_2
import q2.j

class GpBitmapDecoder : i<InputStream, Bitmap> {
    private val bitmapPool = j(20736000L)

    /**
     * Accepts the source only when seeds is set.
     */
    override fun a(source: InputStream, options: g): Boolean {
        return options.c(GpDecoderOptions.seeds) != null
    }

    override fun b(
        source: InputStream,
        width: Int,
        height: Int,
        options: g,
    ): c_2<Bitmap>?{
        // Any missing option returns null instead of throwing.
        val seeds = options.c(GpDecoderOptions.seeds) ?: return null
        val offset = options.c(GpDecoderOptions.offset) ?: return null
        val keyIv = options.c(GpDecoderOptions.keyIv) ?: return null
        // The whole stream is read into memory and decrypted before unscrambling.
        val decrypted = GpDecryptor().decrypt(source.readBytes(), keyIv)
        val decoded = GpDecoder(object : RandomGeneratorFactory {
            override fun create(seeds: RandomGenerator.Seeds): RandomGenerator {
                val rand = RandomGenerator(seeds)
                // Each generator skips 15 values per offset step, e.g. offset 2 discards 30
                // values.
                for (i in 0 until 15 * offset) {
                    rand.next()
                }
                return rand
            }
        }).decode(
            decrypted, seeds
        )
        val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        return BitmapResource(bitmap, bitmapPool)
    }
}
