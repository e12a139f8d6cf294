/*
 * Shows a dialog whose body is a Compose view that redraws from the view model's uiState, wrapped
 * in an AlertDialog with two buttons. Each button callback just forwards to a view model method,
 * and the dialog then closes, as AlertDialog buttons do by default.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.appcompat.app.AlertDialog.Builder as AuthorComment
import app.theme.DaysTheme

/**
 * ログインボーナス情報を表示するためのダイアログ
 */
class LoginBonusDialogFragment : BaseLoginBonusDialogFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment.
     */
    internal val viewModel: LoginBonusDialogViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        viewModel.onCloseClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val composableView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new uiState value recomposes the dialog body.
                val uiState by viewModel.uiState.collectAsState()
                DaysTheme {
                    LoginBonusDialog(uiState)
                }
            }
        }

        // AuthorComment is the imported alias of AlertDialog.Builder, and both button labels are
        // string resources.
        return AuthorComment(requireContext())
            .setView(composableView)
            .setPositiveButton(getString(MissionStringIds.positiveButtonText), ::onPositiveButtonClick)
            .setNegativeButton(getString(MissionStringIds.negativeButtonText), ::onNegativeButtonClick)
            .create()
    }

    /*
     * private methods
     */
    private fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        // Neither the dialog nor the button index is used here.
        viewModel.onClickDismissForThisTermButton()
    }

    private fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        viewModel.onDismissClick()
    }
}
