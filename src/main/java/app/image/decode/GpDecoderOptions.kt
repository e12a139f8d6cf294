/*
 * Request-scoped Glide options carrying what GpBitmapDecoder needs; as memory options they are not
 * part of the disk cache key.
 */
package app.image.decode

import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import com.bumptech.glide.load.Option

object GpDecoderOptions {
    val seeds: Option<RandomGenerator.Seeds> = Option.memory(
        "jp.co.jalvozo.cyvezo.core.view.glide.GpDecoderOptions.Seeds"
    )
    /**
     * Defaults to 0, so get never yields null.
     */
    val offset: Option<Int> = Option.memory(
        "jp.co.jalvozo.cyvezo.core.view.glide.GpDecoderOptions.Offset", 0
    )
    val keyIv: Option<ByteArray> = Option.memory(
        "jp.co.jalvozo.cyvezo.core.view.glide.GpDecoderOptions.KeyIv"
    )
}
