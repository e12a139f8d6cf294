/*
 * Shows a volume's table of contents in a Compose bottom sheet and sends a result to the hosting
 * activity after a chosen entry has been saved. The view model's uiState is collected as Compose
 * state and passed down through theme, surface and sheet, and a tap on an entry goes to
 * saveNextReadingPosition. In onStart the fragment attaches itself as the VolumeContentView and
 * then loads contents for the volume and reading position from its navigation arguments. onStop
 * detaches before calling the superclass, so the attachment spans the fragment's started period.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.theme.DaysTheme
import app.volumes.TableOfVolumeContents
import com.google.android.material.snackbar.Snackbar
import app.view.ComposeViewFactory
import ui.viewer.VolumeContentView
import ui.viewer.VolumeContentViewModel

class TableOfVolumeContentsBottomSheetDialogFragment : TableOfVolumeContentsBottomSheetHiltBase(),
    VolumeContentView {
    /**
     * Parsed lazily from the fragment's arguments Bundle through fromBundle on first access, so a
     * missing or null argument throws at that moment.
     */
    private val navArgs by navArgs<TableOfVolumeContentsBottomSheetDialogFragmentArgs>()
    private val viewModel by viewModels<VolumeContentViewModel>()

    @Composable
    private fun composeRoot() {
        // The value may be null, and the sheet receives it as it is.
        val uiState = viewModel.uiState.collectAsState()

        DaysTheme {
            composeSurface(uiState)
        }
    }

    @Composable
    private fun composeSurface(uiState: State<TableOfVolumeContents?>) {
        Surface {
            composeContent(uiState = uiState)
        }
    }

    @Composable
    private fun composeContent(uiState: State<TableOfVolumeContents?>) {
        TableOfVolumeContentsSheet(
            tableOfContents = uiState.value,
            readingPosition = navArgs.readingPosition,
            onTapContent = viewModel::saveNextReadingPosition
        )
    }

    override fun onStart() {
        super.onStart()
        // Attaching before loading gives the view model a view before the load can report a
        // result.
        viewModel.attach(this)
        viewModel.loadVolumeContents(volumeId = navArgs.volumeId, readingPosition = navArgs.readingPosition)
    }

    override fun onStop() {
        // Detaching mirrors the attach in onStart, so each start/stop pair attaches and detaches
        // exactly once.
        viewModel.detach()
        super.onStop()
    }

    override fun onSaveCompleted() {
        // The empty result goes to the activity's fragment manager, not this fragment's parent, so
        // only a listener registered there under this key receives it.
        requireActivity().supportFragmentManager.setFragmentResult(
            "selectTableOfContentsKey",
            bundleOf()
        )
        // Runs after the result is set, so the sheet is dismissed only once the result is already
        // delivered.
        findNavController().popBackStack()
    }

    override fun showError(messageId: Int) {
        // requireView throws if called when the fragment has no view.
        Snackbar.make(requireView(), messageId, Snackbar.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeViewFactory.createComposeView(this) {
            composeRoot()
        }
    }
}
