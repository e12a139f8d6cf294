package jp.co.jalvozo.cyvezo.feature.seriesdetail;

import com.torritor.cyvezo.R;

/**
 * Layout of the episode list screen.
 */
public final class EpisodeListLayout {
    public static final int activityEpisodeList = R.layout.activity_episode_list;

    private EpisodeListLayout() {
    }
}
