/*
 * Pages the premium top's tabs, building a RecyclerView page per PremiumTabModel backed by a
 * matching TabAdapter. The list of read magazines is kept here and pushed into every model, both
 * when models are set and when that list changes, so labels reflect reading state. The TabAdapters
 * read model.labels live, so notifying them is enough to refresh a page without rebuilding the
 * pager.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.reading.ReadMagazine
import jp.co.jalvozo.cyvezo.feature.premium.R

/**
 * The premium top's tabs, one list page per PremiumTabModel. Each page's list reads its model, so
 * notifying a tab adapter shows the model's current labels.
 */
class PremiumTopPagerAdapter : PagerAdapter() {
    /**
     * tabModels and tabAdapters are parallel lists: the adapter at an index always wraps the model
     * at the same index.
     */
    var tabModels: List<PremiumTabModel> = emptyList()
        private set
    var tabAdapters: List<TabAdapter> = emptyList()
        private set
    /**
     * Kept so that models set later are given the most recent read magazines.
     */
    private var readMagazines: List<ReadMagazine> = emptyList()

    fun setTabModels(models: List<PremiumTabModel>) {
        // Read magazines are applied before the adapters are built, so the first bind already
        // shows the current state.
        models.forEach { it.setReadMagazines(readMagazines) }
        tabModels = models
        tabAdapters = models.map { TabAdapter(it) }
        notifyDataSetChanged()
    }

    fun setReadMagazines(readMagazines: List<ReadMagazine>) {
        this.readMagazines = readMagazines
        tabModels.forEach { it.setReadMagazines(readMagazines) }
        // Only the tab lists are notified; the pager's pages and titles stay as they are.
        tabAdapters.forEach { it.notifyDataSetChanged() }
    }

    override fun getCount(): Int = tabModels.size

    override fun getPageTitle(position: Int): CharSequence = tabModels[position].title

    /**
     * A page's object is its RecyclerView itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        RecyclerView(container.context).apply {
            layoutManager = LinearLayoutManager(container.context)
            // The adapter is shared by position, so a page rebuilt at the same index shows the
            // same model; position must lie within tabAdapters.
            adapter = tabAdapters[position]
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // Pages are rebuilt when the tab models change.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /** Lists a tab's labels; a tap picks the label. */
    class TabAdapter(private val model: PremiumTabModel) : RecyclerView.Adapter<TabAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * labels runs getLabelsFor on each call, so the count follows the model's current group.
         */
        override fun getItemCount(): Int = model.labels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.premium_top_text_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val label = model.labels[position]
            // Throws if premium_top_text_item has no view with id text.
            holder.itemView.findViewById<TextView>(R.id.text)!!.text = label.magazineLabel.title
            // The listener is replaced on every bind, so a recycled row always picks the label it
            // shows now.
            holder.itemView.setOnClickListener { model.select(label) }
        }
    }
}
