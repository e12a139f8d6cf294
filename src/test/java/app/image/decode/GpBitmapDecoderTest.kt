/*
 * Rebuilds in the test what is done to a page before download: a real PNG is cut into 16 sections,
 * shuffled with the seeded xorshift and AES-encrypted. GpBitmapDecoder must turn it back into a
 * bitmap of the same size when the key, seeds and page index reach it through the image request's
 * options. NATIVE graphics mode lets Robolectric decode real image bytes, so the size comes from
 * the recovered PNG. The seed parsing is pinned too, as is the decoder declining options that hold
 * no seeds.
 */
package app.image.decode

import android.net.Uri
import app.image.EncryptedContentRequest
import app.image.ImageSource
import app.image2.ImageSourceWrapper
import com.bumptech.glide.load.Options
import com.torritor.cyvezo.domain.model.exception.UnexpectedFormatException
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Downloaded magazine pages (download worker → viewer): seeds from the kitsune id, AES, then the 16-section unscramble. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GpBitmapDecoderTest {

    // A key made up here: 32 characters of AES key, 16 of IV.
    private val key = GpDecryptor.Key("k".repeat(20) + "made-up-test-key" + "iv-iv-iv-iv-")
    private val keyIv = key.toBytes()

    @Test
    fun kitsuneIdDigitsSeedTheXorshift() {
        // xorshift128 from (1, 2, 3, 4): t = 1 ^ (1 << 11) = 2049; w = 4 ^ (4 >> 19) ^ t ^ (t >> 8) = 2061
        assertEquals(2061L, RandomGenerator(RandomGenerator.Seeds.fromKitsuneId("1234")).next().value)
    }

    @Test(expected = UnexpectedFormatException::class)
    fun kitsuneIdMustBeFourDigits() {
        RandomGenerator.Seeds.fromKitsuneId("12a4")
    }

    @Test
    fun decodesAPageScrambledForItsIndex() {
        val seeds = RandomGenerator.Seeds.fromKitsuneId("5821")
        val page = png(24, 10)
        // The page is scrambled for index 3, the same index the request below passes to the
        // decoder.
        val file = encrypt(scramble(page, seeds, offset = 3))

        // The download repository hands each listed file over as an EncryptedContentRequest with its index.
        val request = EncryptedContentRequest(Uri.parse("file:///pages/4.jpg"), key, seeds, 3)
        // The key, seeds and index reach the decoder only as Glide Options, through the content
        // request and its params wrapper.
        val params = ImageSourceWrapper(ImageSource.from(request).toContentRequest()).toParams().options
        val bitmap = GpBitmapDecoder().decode(file.inputStream(), 0, 0, params)!!.get()

        assertEquals(24, bitmap.width)
        assertEquals(10, bitmap.height)
    }

    @Test
    fun noSeedsNoDecode() {
        val decoder = GpBitmapDecoder()
        val options = Options()
        // Plain Options carry no seeds, so the decoder neither claims the stream nor decodes it.
        assertEquals(false, decoder.handles(ByteArray(0).inputStream(), options))
        assertNull(decoder.decode(ByteArray(0).inputStream(), 0, 0, options))
    }

    private fun png(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Each pixel's colour comes from its coordinates, e.g. (2, 1) gives 1018, so the image's
        // sections differ from one another.
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, x * 9 + y * 1000)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The server's side: pad to 16 sections, put plain section mutableIndices[p] at position p. */
    private fun scramble(plain: ByteArray, seeds: RandomGenerator.Seeds, offset: Int): ByteArray {
        // Pads with zeros to a multiple of 16 so the 16 sections are equal: 100 bytes become 112,
        // in sections of 7.
        val padded = plain.copyOf((plain.size + 15) / 16 * 16)
        val length = padded.size / 16
        val random = RandomGenerator(seeds)
        // Each page uses 15 draws for its shuffle, so page index 3 first skips 45 draws.
        repeat(15 * offset) { random.next() }
        val indices = (0..15).toMutableList()
        for (max in 15 downTo 1) {
            // A draw reduced modulo max picks the slot to swap with position max, going from 15
            // down to 1.
            val target = (random.next().value % max).toInt()
            indices[max] = indices[target].also { indices[target] = indices[max] }
        }
        return indices.flatMap { padded.copyOfRange(it * length, (it + 1) * length).toList() }.toByteArray()
    }

    private fun encrypt(data: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            // CBC with PKCS5 padding adds 1 to 16 bytes, so the file is longer than the scrambled
            // data and a multiple of 16.
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyIv.copyOf(32), "AES"), IvParameterSpec(keyIv.copyOfRange(32, 48)))
            doFinal(data)
        }
}
