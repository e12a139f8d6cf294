package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.R
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.presentation.premium.view.MagazineLabel
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType

/*
 * The magazine screens' directions that MagazineNavigationHandler asks MagazineLabel for. They go
 * to the graph's existing destinations: the Premium tab holds the magazine list (and the issues
 * that are no longer current), a label opens its issues, a magazine opens in the viewer.
 */

fun MagazineLabel.Companion.magazineList(): NavDirections = ActionOnlyNavDirections(R.id.premiumTop)

fun MagazineLabel.Companion.magazineArchive(): NavDirections = ActionOnlyNavDirections(R.id.premiumTop)

fun MagazineLabel.Companion.magazineLabel(magazineLabelId: MagazineLabelId, title: String): NavDirections =
    MagazineLabel.toMagazineIssue(magazineLabelId, title)

fun MagazineLabel.Companion.magazineDetail(magazineId: MagazineId): NavDirections =
    MagazineLabel.toViewer(bookId = magazineId, bookType = NavViewerBookType.magazine)
