/*
 * Checks under Robolectric that the running application has installed a ServerAppLinks as the
 * AppLinks holder, and that its terms, help and privacy links all equal the parsed server_base_url
 * resource. A second test shows that a base URL given without a trailing slash still yields a URI
 * onto which relative paths can be appended.
 */
package app.navigation3

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.torritor.cyvezo.app.CyveZoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app sets AppLinks' delegate at start, and its hosts come from the server setting. */
@RunWith(RobolectricTestRunner::class)
class ServerAppLinksTest {
    @Test
    fun hostsComeFromTheServerSetting() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        val setting = Uri.parse(app.getString(R.string.server_base_url))

        // The host is asserted first, so a different resource value fails here with a readable
        // message rather than at the URI comparisons below.
        assertEquals("127.0.0.1", setting.host)
        assertEquals(setting, AppLinks.holder.termsUri)
        assertEquals(setting, AppLinks.holder.helpUri)
        assertEquals(setting, AppLinks.privacyUri)
        assertTrue(AppLinks.holder is ServerAppLinks)
    }

    @Test
    fun aSettingWithoutTrailingSlashStillJoinsPaths() {
        val links = ServerAppLinks(RuntimeEnvironment.getApplication(), "http://10.0.2.2:9000")
        assertEquals("http://10.0.2.2:9000/api/v1/", "${links.termsUri}api/v1/")
    }
}
