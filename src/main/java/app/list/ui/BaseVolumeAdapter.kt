/*
 * Keeps a series' volumes for a RecyclerView as two models: the full list, and a visible copy
 * narrowed by purchase state under the current VisibilityFilter. Every change goes through
 * updateVolumes or updateFilter, which rebuild the visible copy at once so the two never drift
 * apart. Each public method then sends the matching adapter notification. Subclasses bind rows
 * from visibleVolumes, and the item count comes from it as well. Click, long-click and action
 * events are exposed as subjects.
 */
package app.list.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.catalog.SeriesVolumesModel
import app.catalog.VolumeDetail
import app.purchase3.VisibilityFilter
import app.reading.ReadVolume
import product.ProductInfo
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
import ui.binding.BindingViewHolder

abstract class BaseVolumeAdapter<VB : ViewDataBinding> : RecyclerView.Adapter<BindingViewHolder<out VB>>() {
    private val itemClickSubject: Subject<VolumeDetail> = PublishSubject.create()
    private val itemLongClickSubject: Subject<VolumeDetail> = PublishSubject.create()
    private val itemActionSubject: Subject<VolumeDetail> = PublishSubject.create()
    /**
     * Starts as SHOW_ALL and is kept so that later volume updates apply the same filter again.
     */
    private var currentFilter = VisibilityFilter.SHOW_ALL

    var allVolumes = SeriesVolumesModel(true, listOf())
        private set
    protected var visibleVolumes = SeriesVolumesModel(true, listOf())
        private set

    private fun updateVolumes(volumes: SeriesVolumesModel) {
        allVolumes = volumes
        visibleVolumes = volumes.filterPurchased(currentFilter)
    }

    private fun updateFilter(filter: VisibilityFilter) {
        currentFilter = filter
        visibleVolumes = allVolumes.filterPurchased(filter)
    }

    override fun getItemCount(): Int = this.visibleVolumes.count

    fun onPurchaseResult(purchaseResult: ProductInfo) {
        updateVolumes(allVolumes.markProductPurchased(purchaseResult.productId))
        notifyDataSetChanged()
    }

    fun onReadVolumesChanged(readVolumes: List<ReadVolume>) {
        updateVolumes(allVolumes.markVolumesRead(readVolumes))
        // Read marks change what a row shows but not how many rows there are, so only the visible
        // range is redrawn.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setVolumes(volumeList: SeriesVolumesModel) {
        updateVolumes(volumeList)
        notifyDataSetChanged()
    }

    fun appendVolumes(volumes: SeriesVolumesModel) {
        // Read before updateVolumes, since itemCount changes after it. For example, 10 visible
        // rows plus a batch in which 3 volumes pass the filter gives an insert of 3 rows at
        // position 10.
        val oldItemCount = itemCount
        val newItemCount = volumes.filterPurchased(currentFilter).count
        updateVolumes(allVolumes + volumes)
        notifyItemRangeInserted(oldItemCount, newItemCount)
    }

    fun setFilter(filter: VisibilityFilter) {
        updateFilter(filter)
        notifyDataSetChanged()
    }

    /**
     * The Subject itself is returned, so anyone holding it can both subscribe and emit.
     */
    val itemClicks: Subject<VolumeDetail> get() = itemClickSubject

    val itemLongClicks: Subject<VolumeDetail> get() = itemLongClickSubject

    val itemActions: Subject<VolumeDetail> get() = itemActionSubject
}
