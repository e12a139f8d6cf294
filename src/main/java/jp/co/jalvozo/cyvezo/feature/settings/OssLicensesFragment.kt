/*
 * Shows the open-source libraries bundled with the app and their licenses on a Compose screen
 * hosted in a fragment. onCreateView returns a Compose view that wraps Content in AppTheme, and
 * Content builds the library data from the current context and passes it to LibrariesContainer.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import app.theme.AppTheme
import app.view.ComposeViewFactory.createComposeView
import com.mikepenz.aboutlibraries.Libs
import licenses.LibrariesContainer
import com.mikepenz.aboutlibraries.util.withContext

internal class OssLicensesFragment : Fragment() {

    @Composable
    private fun Content() {
        val context = LocalContext.current
        // Makes the license list span the full screen width.
        val modifier = Modifier.fillMaxWidth()
        // Rebuilt only when the context changes
        val authors =
            remember(context) { Libs.Builder().withContext(context).build() }
        // The library data is passed positionally first, then the modifier.
        LibrariesContainer(
            authors,
            modifier,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(this) {
            AppTheme {
                Content()
            }
        }
    }
}
