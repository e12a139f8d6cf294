/*
 * Binds one volume's detail header into a view-binding layout for a carousel. It fills in the
 * thumbnail, title, new flag, magazine label, description and contents. The author row is drawn
 * with Compose inside the binding's summaryView. The purchase button gets a
 * VolumeDetailActionState, which calls back into the purchase or read lambdas supplied by the
 * owner of this item. The description falls back from the volume to the series, and a tap expands
 * or collapses it with an animation.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.binding.ImageBindingAdapters
import app.carousel.ViewBindingCarouselModel
import app.catalog.ResponseVolumeDetailModel
import app.catalog.VolumeDetail
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import jp.co.jalvozo.cyvezo.databinding.ItemVolumeDetailSummaryBinding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

data class VolumeDetailSummaryItem(
    val content: ResponseVolumeDetailModel,
    val onClickPurchase: (VolumeDetail) -> Unit,
    val onClickRead: (VolumeDetail) -> Unit,
    val onClickAuthor: (AuthorModel) -> Unit
) : ViewBindingCarouselModel<ItemVolumeDetailSummaryBinding>(fnv1aHash("VolumeDetailSummaryItem")) {
    override fun bind(viewBinding: ItemVolumeDetailSummaryBinding, position: Int) {
        viewBinding.let { binding ->
            ImageBindingAdapters
                .loadTemplateUrl(binding.thumbnailImageView, content.volume.thumbnailUriTemplate)
            binding.isNew = content.volume.isNew
            binding.titleTextView.text = content.volume.title
            // The composition is replaced on every bind, so the author callback always points at
            // the current content's author.
            binding.summaryView.setContent {
                DaysTheme {
                    VolumeDetailSummary(
                        authorName = content.author.name,
                        onClickAuthor = {
                            onClickAuthor(content.author)
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // The label is hidden with GONE, not INVISIBLE, so no empty space is left when the
            // volume has no magazine.
            binding.magazineLabelView.visibility = if (content.magazineLabel != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.magazineLabelView.text = content.magazineLabel?.title
            // A new state object is made on each bind and captures this item's lambdas. A rebind
            // with other content therefore never triggers the old volume's callbacks.
            binding.purchaseButtonState = VolumeDetailActionState(
                volumeDetail = content.volume,
                onClickPurchase = onClickPurchase,
                onClickRead = onClickRead
            )
            // A null or empty volume description falls back to the series description. The series
            // text may also be empty, and that case is handled below.
            val description = if (content.volume.description.isNullOrEmpty()) {
                content.series.description
            } else {
                content.volume.description
            }
            // The text and its header are shown or hidden together, so a header never appears
            // without a description.
            binding.descriptionTextView.visibility = if (description.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.descriptionHeaderView.visibility = if (description.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.descriptionTextView.text = description
            binding.descriptionTextView.run {
                // The collapsed line count is read from the view at the first bind and kept in its
                // tag. Taps then toggle between it and 100, for example 3 → 100 → 3.
                val maxLines = (tag as? Int) ?: this.maxLines.also { tag = it }
                // This is a fixed upper bound used as the expanded state; it is not measured from
                // the text.
                val expandedMaxLines = 100
                // A new listener is set on each bind, so it replaces the previous one and does not
                // stack. The target is judged from the view's live maxLines: if it is currently
                // 100, the view collapses to the stored count, and any other value expands it.
                setOnClickListener {
                    ObjectAnimator.ofInt(
                        this,
                        "maxLines",
                        if (this.maxLines == expandedMaxLines) maxLines else expandedMaxLines
                    ).apply {
                        // The 200 ms animation goes through intermediate maxLines values, so the
                        // text grows or shrinks line by line.
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                }
            }
            binding.contentsView.setContents(content.contents)
        }
    }

    override fun getLayout() = com.torritor.cyvezo.R.layout.item_volume_detail_summary
}

/**
 * Shows the author name followed by a chevron. The whole row is clickable and announced as a
 * button.
 */
@Composable
fun VolumeDetailSummary(
    authorName: String,
    onClickAuthor: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.clickable(role = Role.Button, onClick = onClickAuthor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets a long name shrink and ellipsize so the chevron stays
            // visible, while a short name keeps its natural width.
            Text(
                text = authorName,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
