/*
 * Checks that starting Glide in a Robolectric application registers the app's module, so an
 * ImageUriTemplate can be handed straight to Glide as a model. The teardown resets Glide's
 * process-wide instance, so each test builds a fresh registry.
 */
package jp.co.jalvozo.cyvezo.core.view.glide

import android.app.Application
import com.bumptech.glide.Glide
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Glide picks up the app's module at start, so image templates load through ImageUriTemplateLoader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CyveZoGlideModuleTest {
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun glideLoadsImageUriTemplatesThroughTheAppModule() {
        val glide = Glide.get(RuntimeEnvironment.getApplication())
        val loaders = glide.registry.getModelLoaders(ImageUriTemplate("https://img.example/{width}x{height}.jpg"))
        // The template keeps its {width}x{height} placeholders, since only the loader lookup by
        // model type is checked here.
        assertTrue(loaders.any { it is ImageUriTemplateLoader })
    }
}
