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
import app.view.createComposeView
import dh.c_2
import licenses.e
import app.licenses.e

internal class OssLicensesFragment : Fragment() {

    @Composable
    private fun Content() {
        val context = LocalContext.current
        // The content is given the full available width.
        val modifier = Modifier.fillMaxWidth()
        // Rebuilt only when the context changes
        val authors =
            remember(context) { c_2.b_2().e(context).a() }
        e(
            authors,
            modifier,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Compose builds the whole view; AppTheme wraps Content so its composables pick up the app
        // theme.
        return createComposeView(this) {
            AppTheme {
                Content()
            }
        }
    }
}
