/*
 * Installs a Coil ImageLoader whose only interceptor records the data of each request and fails
 * it, so no image is fetched. It then composes UriTemplateImage filling a box of exactly 300 by
 * 200 pixels. The test pumps the main looper until a request is recorded, then checks that each
 * {width} and {height} placeholder became those pixel values. Coil.reset after the test removes
 * the global loader set here.
 */
package app.view

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ErrorResult
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** Image loading: UriTemplateImage asks the image loader for the template filled with its box's pixel size. */
@RunWith(RobolectricTestRunner::class)
class UriTemplateImageTest {

    @After
    fun resetCoil() = Coil.reset()

    @Test
    fun templateIsFilledWithTheBoxWidthAndHeightInPixels() {
        // A thread-safe list, because the interceptor and the polling loop below may run on
        // different threads.
        val requested = CopyOnWriteArrayList<Any>()
        Coil.setImageLoader(
            ImageLoader.Builder(RuntimeEnvironment.getApplication())
                .components {
                    add(Interceptor { chain ->
                        requested += chain.request.data
                        // Returning an ErrorResult ends the chain without any fetch; the image
                        // simply stays empty.
                        ErrorResult(null, chain.request, IllegalStateException("not loaded in the test"))
                    })
                }
                .build()
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The pixel sizes are turned into dp with the current density, so the box measures
            // exactly 300 by 200 pixels on any density Robolectric reports.
            val size = with(LocalDensity.current) { Modifier.size(width = 300.toDp(), height = 200.toDp()) }
            Box(size) {
                UriTemplateImage(
                    ImageUriTemplate("https://img.example/c/1?w={width}&h={height}&w2={width}"),
                    contentDescription = null,
                )
            }
        }

        // Waits up to 10 seconds, idling the main looper every 10 ms until the first request is
        // recorded.
        val deadline = System.currentTimeMillis() + 10_000
        while (requested.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // distinct() lets repeated identical requests pass. Both {width} occurrences become 300
        // and {height} becomes 200.
        assertEquals(listOf("https://img.example/c/1?w=300&h=200&w2=300"), requested.distinct())
    }
}
