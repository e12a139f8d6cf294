/*
 * Shows feed items as rows, each with a fixed icon, its title and its issue date, and reports row
 * taps. Assigning items replaces the whole list and redraws it. Taps go into a subject that
 * callers read through clickEvents.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.FeedItemModel
import databinding.InformationItemBinding
import extensions.bindDateText
import app.view.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ui.binding.BindingViewHolder

class InformationAdapter : RecyclerView.Adapter<BindingViewHolder<InformationItemBinding>>() {
    /**
     * A PublishSubject only delivers taps made after a subscriber attaches, so taps before the
     * fragment subscribes are dropped.
     */
    private val clickSubject: Subject<FeedItemModel> = PublishSubject.create()

    val clickEvents: Subject<FeedItemModel>
        get() = clickSubject

    var items: List<FeedItemModel> = emptyList()
        set(infoList) {
            field = infoList
            // No diff is computed, so every visible row is rebound even when only one item
            // changed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BindingViewHolder<InformationItemBinding> {
        val binding = InformationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<InformationItemBinding>, position: Int) {
        val item = items[position]
        holder.binding.apply {
            icon.setImageResource(R.drawable.accent)
            title.text = item.title
            bindDateText(date, item.issued.toDate(), null)
            // The listener captures the item bound here, so a recycled holder gets a new listener
            // with its new item on each bind.
            container.setOnClickListener {
                clickSubject.onNext(item)
            }
        }
    }
}
