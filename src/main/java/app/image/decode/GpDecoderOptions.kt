package app.image.decode

import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import n2.f

/**
 * Option keys read by GpBitmapDecoder; it takes a load only when seeds is set.
 */
object GpDecoderOptions {
    val seeds: f<RandomGenerator.Seeds> = f.e(
        "jp.co.jalvozo.cyvezo.core.view.glide.GpDecoderOptions.Seeds"
    )
    val offset: f<Int> = f.f(
        "jp.co.jalvozo.cyvezo.core.view.glide.GpDecoderOptions.Offset", 0
    )
    val keyIv: f<ByteArray> = f.e(
        "jp.co.jalvozo.cyvezo.core.view.glide.GpDecoderOptions.KeyIv"
    )
}
