/*
 * Shows a sort picker for the purchased-series list inside a dialog fragment, built as a Compose
 * view. The view composes AppTheme, then a Surface, then PurchasedSeriesSortSheetEntry. The entry
 * is handed the sort option currently saved in AppPreferences. Picking an option writes it back to
 * those preferences and closes the dialog.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.view.createComposeView
import app.billing2.AppPreferences
import app.mypage.MyPageSortKey
import app.theme.AppTheme

class PurchasedSeriesSortDialogFragment : PurchasedSeriesSortDialogFragmentBase() {

    /**
     * This must be assigned before onCreateView composes the content. Otherwise reading
     * purchasedSeriesSortOption throws UninitializedPropertyAccessException.
     */
    lateinit var repository: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = createComposeView {
        ComposeSortDialog(this)
    }

    @Composable
    private fun ComposeSortDialog(fragment: PurchasedSeriesSortDialogFragment) {
        AppTheme {
            SortDialogSurface(fragment)
        }
    }

    @Composable
    private fun SortDialogSurface(fragment: PurchasedSeriesSortDialogFragment) {
        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            SortOptionList(fragment)
        }
    }

    @Composable
    private fun SortOptionList(fragment: PurchasedSeriesSortDialogFragment) {
        // The highlighted option is read from the preferences when this composes, so it reflects
        // whatever was last saved.
        PurchasedSeriesSortSheetEntry(
            selected = fragment.repository.purchasedSeriesSortOption,
            onSelect = { handleSortSelected(fragment, it) },
        )
    }

    /**
     * The option is saved before dismiss is called, so the choice is stored even though the dialog
     * closes immediately afterwards.
     */
    private fun handleSortSelected(fragment: PurchasedSeriesSortDialogFragment, sortOption: MyPageSortKey) {
        with(fragment.repository) {
            purchasedSeriesSortOption = sortOption
        }
        fragment.dismiss()
    }
}
