/*
 * Shows a library's license text parsed from HTML and drawn in the given colors, or shows nothing
 * when the formatted content is empty.
 */
package licenses

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.mikepenz.aboutlibraries.entity.Library
import library.ui.defaults.LibraryColors
import ui.license.formatLicenseContent

@Composable
fun licenseDialogBody(
    library: Library,
    colors: LibraryColors,
    modifier: Modifier = Modifier
) {
    // Parsing is cached per library, so it reruns only when a different Library is passed. Empty
    // content yields null.
    val text: AnnotatedString? = remember(library) {
        formatLicenseContent(library)
            .takeIf { it.isNotEmpty() }
            ?.let { content ->
                AnnotatedString.fromHtml(content)
            }
    }
    if (text != null) {
        Text(
            text,
            modifier = modifier,
            color = colors.textColor(),
        )
    }
}
