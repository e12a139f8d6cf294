package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.zenvelix.binding.EpisodeItemBinding
import app.binding.ImageBindingAdapters.loadImageUriTemplate
import view.R
import app.view.applyForegroundAttr
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import kotlin.properties.Delegates.observable

/**
 * A zenvelix episode row.
 *
 * The thumbnails, series title, episode title, and new mark bind reactively through observable
 * properties; the label for the episode's entitlement is set imperatively via [updateLabels].
 */
@StabilityInferred(parameters = 0)
class ZenvelixEpisodeView : ConstraintLayout {
    /**
     * Inflated with this view as parent, so the row's child views are attached before the
     * constructor body runs.
     */
    private val binding = EpisodeItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors used by code and XML
     * inflation.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        applyForegroundAttr(context = context, attrs = attrs, defStyleAttr = defStyleAttr)
        // Clips the container's children to its outline, e.g. rounded corners from its background.
        binding.container.clipToOutline = true
    }

    /**
     * The loader runs on every assignment, including null or a repeat of the same value.
     */
    var seriesThumbnailUriTemplate: ImageUriTemplate? by observable(null) { _, _, newValue ->
        binding.thumbnail.loadImageUriTemplate(newValue)
    }

    var episodeThumbnailUriTemplate: ImageUriTemplate? by observable(null) { _, _, newValue ->
        binding.coverImage.loadImageUriTemplate(newValue)
    }

    var seriesTitle: CharSequence? by observable(null) { _, _, newValue ->
        binding.priceText.text = newValue
    }

    var episodeTitle: CharSequence? by observable(null) { _, _, newValue ->
        binding.title.text = newValue
    }

    var isNew: Boolean by observable(false) { _, _, newValue ->
        binding.newBadge.isNew = newValue
    }

    /**
     * Shows the label that fits the episode's entitlement and hides the others.
     *
     * @param isFreeEpisode whether the episode is free.
     * @param isPurchasedEpisode whether the episode has been purchased; takes precedence over
     * [isFreeEpisode].
     * @param episodePrice price of the episode, or null to show no price label.
     */
    fun updateLabels(
        isFreeEpisode: Boolean,
        isPurchasedEpisode: Boolean,
        episodePrice: Int?,
    ) {
        // The order sets precedence: purchased beats free, and free beats price. Every branch sets
        // all three visibilities, so a reused row keeps no label from earlier data.
        when {
            isPurchasedEpisode -> {
                // purchased -> purchased label only.
                binding.episodeNumber.visibility = View.VISIBLE
                binding.subtitle.visibility = View.GONE
                binding.infoGroup.visibility = View.GONE
            }
            isFreeEpisode -> {
                // free -> free label only.
                binding.episodeNumber.visibility = View.GONE
                binding.subtitle.visibility = View.VISIBLE
                binding.infoGroup.visibility = View.GONE
            }
            // A price of zero still shows the price label. Only null hides it.
            episodePrice != null -> {
                binding.episodeNumber.visibility = View.GONE
                binding.subtitle.visibility = View.GONE
                binding.infoGroup.visibility = View.VISIBLE
                binding.dateText.text = context.getString(R.string.episodeview_label_price, episodePrice)
            }
            else -> {
                // No label applies, so hide all of them.
                binding.episodeNumber.visibility = View.GONE
                binding.subtitle.visibility = View.GONE
                binding.infoGroup.visibility = View.GONE
            }
        }
    }
}
