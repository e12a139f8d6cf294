/*
 * A Groupie item that shows a horizontally scrolling RecyclerView inside another list, configured
 * entirely from constructor arguments. Each bind sets the listener, layout manager, background,
 * adapter, padding, saved scroll position, decorations and snap helper on the possibly recycled
 * view. Each unbind removes the listener and snap helper and records the first visible item and
 * its pixel offset. That record sits in a CarouselScrollPosition owned by the model, so the next
 * bind of the same model restores it. Bind and unbind must come in pairs, because each attaches
 * what the other detaches.
 */
package app.carousel

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.SnapHelper
import app.databinding.CarouselBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder as BindingViewHolder
import app.layout.LayoutType
import app.res.ThemeAttrs
import app.view.LayoutIds
import app.view.Padding

class CarouselModel(
    private val carouselAdapter: RecyclerView.Adapter<*>,
    private val layoutType: LayoutType,
    private val padding: Padding,
    private val hasFixedSize: Boolean,
    private val snapType: CarouselSnapType,
    private val useSurfaceBackground: Boolean,
    private val scrollListener: RecyclerView.OnScrollListener?,
    itemSpacingDecoration: RecyclerView.ItemDecoration,
    extraItemDecorations: List<RecyclerView.ItemDecoration>,
) : BindableItem<CarouselBinding>() {

    /**
     * Turns a pixel gap into the spacing decoration so callers pass only a number; extra
     * decorations follow it.
     */
    constructor(
        carouselAdapter: RecyclerView.Adapter<*>,
        layoutType: LayoutType = LayoutType.Linear,
        padding: Padding = Padding.getZero(),
        @Px
        itemSpacing: Int,
        hasFixedSize: Boolean = false,
        snapType: CarouselSnapType = CarouselSnapType.None,
        useSurfaceBackground: Boolean = false,
        extraItemDecorations: List<RecyclerView.ItemDecoration> = emptyList(),
        scrollListener: RecyclerView.OnScrollListener? = null,
    ) : this(
        carouselAdapter,
        layoutType,
        padding,
        hasFixedSize,
        snapType,
        useSurfaceBackground,
        scrollListener,
        ItemSpacingDecoration(itemSpacing),
        extraItemDecorations
    )

    /**
     * The volume detail screen's form: a linear row with [margin] pixels between items. The carousel
     * layout holds no page indicator, so [showPageIndicator] has no view to show.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>,
        padding: Padding = Padding.getZero(),
        @Px
        margin: Int,
        @Suppress("UNUSED_PARAMETER") showPageIndicator: Boolean = false,
    ) : this(carouselAdapter = adapter, padding = padding, itemSpacing = margin)

    /**
     * Spacing comes first, then the extras; bind re-adds this same list every time.
     */
    private val itemDecorations: List<RecyclerView.ItemDecoration> =
        listOf(itemSpacingDecoration) + extraItemDecorations

    /**
     * Kept on the model rather than the view, so it survives view recycling; it starts at position
     * 0, offset 0.
     */
    private val scrollPosition = CarouselScrollPosition()

    override fun getLayout(): Int = LayoutIds.carousel

    /**
     * Built on first use and reused across binds; None gives null, so bind and unbind skip
     * snapping.
     */
    private val snapHelper: SnapHelper? by lazy {
        when (snapType) {
            CarouselSnapType.Default -> LinearSnapHelper()
            CarouselSnapType.Paging -> PagerSnapHelper()
            CarouselSnapType.None -> null
        }
    }

    override fun bind(viewBinding: CarouselBinding, position: Int) {
        viewBinding.recyclerView.apply {
            scrollListener?.let { addOnScrollListener(it) }
            setHasFixedSize(hasFixedSize)
            // Both layouts scroll horizontally; Grid stacks spanCount rows.
            layoutManager = when (layoutType) {
                LayoutType.Linear -> LinearLayoutManager(context, HORIZONTAL, false)
                is LayoutType.Grid -> GridLayoutManager(context, layoutType.spanCount, HORIZONTAL, false)
            }
            // A recycled view may still carry another model's background, so both branches set it;
            // a theme lacking the attribute yields transparent.
            if (useSurfaceBackground) {
                val typedArray = context.theme.obtainStyledAttributes(intArrayOf(ThemeAttrs.colorSurface))
                setBackgroundColor(typedArray.getColor(0, Color.TRANSPARENT))
                typedArray.recycle()
            } else {
                background = null
            }
            adapter = carouselAdapter
            val paddingRect = padding.resolve(resources)
            paddingRect.applyToView(this)
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                scrollPosition.position,
                scrollPosition.offset
            )
            // remove current ItemDecorations
            for (i in (0 until itemDecorationCount).reversed()) {
                // A recycled view may hold decorations from an earlier bind. Removing from the
                // last index down keeps the lower indices valid, whereas counting up would skip
                // every other one.
                removeItemDecorationAt(i)
            }
            // add new ItemDecorations
            itemDecorations.forEach {
                addItemDecoration(it)
            }
            // SnapHelper throws if the view already has a fling listener, which is why unbind
            // detaches it.
            snapHelper?.attachToRecyclerView(this)
        }
    }

    override fun initializeViewBinding(view: View): CarouselBinding {
        return CarouselBinding.bind(view)
    }

    override fun unbind(viewHolder: BindingViewHolder<CarouselBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.run {
            // Undoes the listener added in bind; without this, each rebind would add it once more.
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }

            snapHelper?.attachToRecyclerView(null)

            // Store the scroll position
            val linearLayoutManager =
                (recyclerView.layoutManager as? LinearLayoutManager) ?: return
            // GridLayoutManager extends LinearLayoutManager, so grid positions are saved too.
            val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val firstVisibleChild = linearLayoutManager.findViewByPosition(firstPosition)
            val offset = if (firstVisibleChild == null) {
                0
            } else {
                val rect = Rect()
                recyclerView.getDecoratedBoundsWithMargins(firstVisibleChild, rect)
                // Decorated bounds include spacing and margins, and subtracting paddingStart
                // measures from the content start. For example, a left edge of -24 with
                // paddingStart 16 stores -40, which bind later passes to
                // scrollToPositionWithOffset.
                rect.left - recyclerView.paddingStart
            }
            scrollPosition.update(firstPosition, offset)
        }
    }
}
