package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Divider between the rows of an episode list, along the list's orientation.
 */
class EpisodeItemDecoration(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation)
