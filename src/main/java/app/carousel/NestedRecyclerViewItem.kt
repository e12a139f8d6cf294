/*
 * Describes a list row that hosts an inner RecyclerView driven by a supplied group adapter. bind
 * sets fixed-size mode, builds a vertical linear or grid layout manager, attaches the adapter,
 * applies resolved padding, then replaces every item decoration with the spacing decoration
 * followed by the extra ones.
 */
package app.carousel

import android.view.View
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NestedRecyclerBinding
import app.view.LayoutIds
import app.view.Padding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.GroupieViewHolder as ComposeHolder
import com.xwray.groupie.Item as EpoxyItem
import com.xwray.groupie.GroupAdapter as ItemAdapter
import layout.NestedItemStyle as LayoutType

@StabilityInferred(parameters = 0)
internal data class NestedRecyclerViewItem(
    private val groupAdapter: ItemAdapter<ComposeHolder>,
    private val layoutType: LayoutType,
    private val padding: Padding,
    private val itemSpacingDecoration: ItemSpacingDecoration,
    private val extraItemDecorations: List<RecyclerView.ItemDecoration>,
    private val hasFixedSize: Boolean,
) : BindableItem<NestedRecyclerBinding>() {

    private fun getAllItemDecorations(): List<RecyclerView.ItemDecoration> =
        listOf(itemSpacingDecoration) + extraItemDecorations

    override fun bind(viewBinding: NestedRecyclerBinding, position: Int) {
        viewBinding.recyclerView.setHasFixedSize(hasFixedSize)

        viewBinding.recyclerView.apply {
            layoutManager = when (layoutType) {
                LayoutType.Vertical -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                is LayoutType.Grid -> {
                    // The adapter's span count must match the grid's so its span lookup, handed to
                    // the manager below, sizes items for this many columns; ItemSpacingDecoration
                    // reads that same lookup to find row edges.
                    groupAdapter.setSpanCount(layoutType.spanCount)

                    GridLayoutManager(
                        context,
                        layoutType.spanCount,
                        RecyclerView.VERTICAL,
                        false
                    ).also { layoutManager ->
                        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
                    }
                }
            }

            adapter = this@NestedRecyclerViewItem.groupAdapter

            padding.resolve(viewBinding.root.resources).applyToView(this)
        }

        // Removing from the highest index down keeps the remaining indices valid, and clearing
        // first stops a rebound view from stacking a second copy of each decoration.
        for (i in viewBinding.recyclerView.itemDecorationCount - 1 downTo 0) {
            viewBinding.recyclerView.removeItemDecorationAt(i)
        }

        getAllItemDecorations().forEach { viewBinding.recyclerView.addItemDecoration(it) }
    }

    override fun getChangePayload(newItem: EpoxyItem<*>): EpoxyItem<*> = newItem

    override fun initializeViewBinding(view: View) = NestedRecyclerBinding.bind(view)

    override fun getLayout(): Int = LayoutIds.nestedRecyclerView

    /**
     * Builds the spacing decoration from a pixel gap; each call makes a new ItemSpacingDecoration,
     * which has no equals override, so two items from this constructor never compare equal.
     */
    constructor(
        groupAdapter: ItemAdapter<ComposeHolder>,
        layoutType: LayoutType = LayoutType.Vertical,
        padding: Padding = Padding.getZero(),
        @Px itemSpacing: Int = 0,
        itemDecorations: List<RecyclerView.ItemDecoration> = emptyList(),
        hasFixedSize: Boolean = false,
    ) : this(groupAdapter, layoutType, padding, ItemSpacingDecoration(itemSpacing), itemDecorations, hasFixedSize)
}
