/*
 * Shows a back-link page in the episode viewer and records analytics for it. The page comes from
 * the navigation arguments and is handed to BackLinkPageView, which sends item taps back here.
 * Events are logged only when the book argument is an EpisodeViewerPage with a non-null episode
 * model.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.analytics.event.BannerPosition
import app.analytics.event.EventListener
import app.analytics.event.LinkSlotClick
import app.analytics.event.LinkSlotView
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewer2.EpisodeViewerPage
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.viewer.databinding.FragmentBackLinkPageBinding
import fragment.viewbinding.viewBinding

/**
 * バックリンクページを表示します.
 */
internal class BackLinkPageFragment : BackLinkPageFragmentBase(
    R.layout.fragment_back_link_page
) {
    private val binding: FragmentBackLinkPageBinding by viewBinding { FragmentBackLinkPageBinding.bind(it) }
    private val args: BackLinkPageFragmentArgs by navArgs()

    @Inject
    lateinit var eventTracker: EventListener

    /**
     * This runs on every resume, so each return to this page logs another view. A missing episode
     * title or first-slot URL is sent as an empty string.
     */
    override fun onResume() {
        super.onResume()
        (args.book as? EpisodeViewerPage)?.episodeModel?.let { model ->
            eventTracker.onEvent(
                LinkSlotView(
                    position = BannerPosition.Back,
                    seriesId = model.seriesId,
                    seriesTitle = model.series.title,
                    episodeId = model.episodeId,
                    episodeTitle = model.currentEpisode.title ?: "",
                    url = args.page.firstLinkSlot.url ?: "",
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backLinkView.backLinkPage = args.page
        val navController = findNavController()
        // If the tapped slot has a null URL, nothing happens: there is no navigation and no event.
        binding.backLinkView.onClickItem = { item ->
            val url = item.url
            if (url != null) {
                // Navigation starts before the click event is sent. It uses the controller that
                // was fetched once when the view was created.
                navigateFromUri(navController, url)
                (args.book as? EpisodeViewerPage)?.episodeModel?.let { model ->
                    eventTracker.onEvent(
                        LinkSlotClick(
                            position = BannerPosition.Back,
                            seriesId = model.seriesId,
                            seriesTitle = model.series.title,
                            episodeId = model.episodeId,
                            episodeTitle = model.currentEpisode.title ?: "",
                            linkUrl = url,
                        ),
                    )
                }
            }
        }
    }
}
