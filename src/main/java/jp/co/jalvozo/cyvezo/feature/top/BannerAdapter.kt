/*
 * Supplies a looping RecyclerView adapter with a fixed list of Episode banners. Loop size, stable
 * ids, binding and clicks all index the same list by the position within the loop, and clicks go
 * to the caller's callback.
 */
package jp.co.jalvozo.cyvezo.feature.top

import jp.co.jalvozo.cyvezo.view.viewpager.LoopRecyclerViewAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import ui.top.TopItemBinding
import app.viewmodel.Episode
import app.navigation3.fnv1aHash

internal class BannerAdapter(
    private val banners: List<Episode>,
    private val onClickItem: (Episode) -> Unit
) : LoopRecyclerViewAdapter<BannerViewHolder, Episode>() {
    // Stable id derived from the banner image URL
    override fun getLoopItemId(loopPosition: Int): Long = banners[loopPosition].url.fnv1aHash()

    override fun getLoopSize(): Int = banners.size

    override fun bindLoopViewHolder(holder: BannerViewHolder, positionInLoop: Int) {
        val item = banners[positionInLoop]
        holder.bind(item)
        // Set again on every bind so a recycled holder reports the banner it now shows, not the
        // one it held before.
        holder.setOnClickListener {
            onClickItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            binding = TopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
