/*
 * Glide decoder for protected images: reads the whole stream, decrypts it with the keyIv option,
 * unscrambles it with GpDecoder using the seeds option and a generator skipped ahead by the offset
 * option, then decodes the bytes with BitmapFactory at their encoded size.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.InputStream
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecoder
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator.RandomGeneratorFactory
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

class GpBitmapDecoder : ResourceDecoder<InputStream, Bitmap> {
    /**
     * Owned per decoder instance; BitmapResource returns recycled bitmaps here.
     */
    private val bitmapPool = LruBitmapPool(20736000L)

    override fun handles(source: InputStream, options: Options): Boolean {
        // Only seeds is checked, so a request with seeds but no keyIv is claimed here and decode
        // then returns null.
        return options.get(GpDecoderOptions.seeds) != null
    }

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<Bitmap>? {
        val seeds = options.get(GpDecoderOptions.seeds) ?: return null
        val offset = options.get(GpDecoderOptions.offset) ?: return null
        val keyIv = options.get(GpDecoderOptions.keyIv) ?: return null
        val decrypted = GpDecryptor().decrypt(source.readBytes(), keyIv)
        val decoded = GpDecoder(object : RandomGeneratorFactory {
            override fun create(seeds: RandomGenerator.Seeds): RandomGenerator {
                val rand = RandomGenerator(seeds)
                // Offset 3 means 45 next() calls before the generator is handed to GpDecoder;
                // offset 0 leaves it untouched.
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
