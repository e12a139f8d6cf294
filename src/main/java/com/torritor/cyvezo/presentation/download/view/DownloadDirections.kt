package com.torritor.cyvezo.presentation.download.view

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.id.MagazineId
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType

/**
 * Directions leaving the downloads screen: a downloaded magazine opens in the viewer.
 */
class DownloadDirections private constructor() {
    private data class ActionDownloadsToViewer(private val magazineId: MagazineId) : NavDirections {
        override val actionId: Int = NavActionIds.actionDownloadsToViewer

        // The viewer's argument keys (ViewerContainerFragmentArgs); the other arguments keep their defaults.
        override val arguments: Bundle
            get() = bundleOf("bookId" to magazineId, "bookType" to NavViewerBookType.magazine)
    }

    companion object {
        @CheckResult
        fun actionToMagazine(magazineId: MagazineId): NavDirections = ActionDownloadsToViewer(magazineId)
    }
}
