/*
 * Hosts the comment-creation screen as a Compose view whose state and actions come from
 * CreateCommentViewModel. On first composition it passes the navigation argument id, lifecycle
 * owner and nav controller to the view model, then collects error events and shows each in a
 * snackbar. CreateComment receives state fields and view-model method references, so text edits,
 * back, submit and the keyboard notice dialog all route back through the view model.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.strings.StringIds
import app.theme.DaysTheme
import app.view.createComposeView
import app.viewmodel2.autoConsume
import java.io.IOException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class CreateCommentFragment : CreateCommentBaseFragment() {
  private val viewModel by viewModels<CreateCommentViewModel>()

  private val args by navArgs<CreateCommentFragmentArgs>()

  override fun onDestroyView() {
    super.onDestroyView()

    viewModel.trackKeyboardVisibility()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return createComposeView {
      val viewState = viewModel.currentState
      // The keyboard-visibility state decides whether the notice dialog is shown.
      val keyboardVisible = viewModel.keyboardVisible.collectAsState()
      val snackbarHostState = remember { SnackbarHostState() }

      // Keyed on Unit, so setup and error collection start once when this enters composition and
      // are cancelled when it leaves.
      LaunchedEffect(Unit) {
        viewModel.setup(args.id.value, viewLifecycleOwner, findNavController())
        // Each error event is shown once in the snackbar.
        viewModel.errorEvents.autoConsume()
          .onEach { throwable ->
            val message = when (throwable) {
              is IOException -> getString(StringIds.network_error)
              is CommentApolloException -> throwable.message
              else -> getString(StringIds.general_error)
            }
            // Network failures get a network message, GraphQL failures show the server's first
            // error text, and anything else gets a generic message. showSnackbar suspends until
            // dismissed, so queued errors appear one after another.
            snackbarHostState.showSnackbar(message)
          }
          .collect()
      }

      DaysTheme {
        CreateComment(
          body = viewState.commentText,
          isLoading = viewState.isSubmitting,
          canSubmit = viewState.canSubmit,
          commentLength = viewState.commentLength,
          showNoticeDialog = keyboardVisible.value,
          onCommentBodyChange = viewModel::onTextChanged,
          onBack = viewModel::onBackPressed,
          onSubmit = viewModel::submit,
          onShowNoticeDialog = viewModel::onKeyboardShown,
          onDismissNoticeDialog = viewModel::onKeyboardHidden,
          modifier = Modifier.fillMaxWidth(),
          snackbarHostState = snackbarHostState,
        )
      }
    }
  }
}
