/*
 * Shows the magazines of one label as list rows, building a MagazineIssueItemViewModel per
 * magazine from the label, premium status, a reference time, read records and download progress.
 * Each setter stores its input, rebuilds every row model and redraws the whole list. Rows stay
 * empty until updateLabel supplies the label, status and time. Read or download data set before
 * that is kept and used at that point. Taps go out through two PublishSubjects.
 */
package app.magazine.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.magazine.model.DownloadProgresses
import app.magazine3.MagazinesInLabelHasMore
import app.magazine3.SubscribedMagazine
import app.model.value.MagazineTitle
import app.reading.ReadMagazine
import app.title.MagazineHeader
import account2.PremiumStatus
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Date
import premium.databinding.PremiumHeaderBinding
import ui.binding.BindingViewHolder

class MagazineIssueAdapter : RecyclerView.Adapter<BindingViewHolder<PremiumHeaderBinding>>() {
  private var label: MagazinesInLabelHasMore? = null
  private var premiumStatus: PremiumStatus? = null
  private var time: Date? = null
  private val magazineClicks: Subject<SubscribedMagazine> = PublishSubject.create<SubscribedMagazine>()
  private val readClicks: Subject<MagazineHeader> = PublishSubject.create<MagazineHeader>()
  private var readMagazines: List<ReadMagazine> = emptyList()
  private var downloadProgresses: DownloadProgresses = DownloadProgresses.empty()
  private var items: List<MagazineIssueItemViewModel> = emptyList()

  fun setDownloadProgresses(downloadProgresses: DownloadProgresses) {
    this.downloadProgresses = downloadProgresses
    rebuildItems()
    notifyDataSetChanged()
  }

  fun setReadMagazines(readMagazines: List<ReadMagazine>) {
    this.readMagazines = readMagazines
    rebuildItems()
    notifyDataSetChanged()
  }

  private fun rebuildItems() {
    val premiumStatus = this.premiumStatus
    val time = this.time
    val label = this.label
    // Before updateLabel runs, this leaves items empty, so getItemCount is 0 and no row is bound.
    if (premiumStatus == null || time == null || label == null) return
    val items = ArrayList<MagazineIssueItemViewModel>()
    for (magazine in label) {
      // Merging the latest read records here lets setReadMagazines change a row's read mark
      // without a new label.
      val updated = (magazine).withReadMagazines(readMagazines)
      items.add(MagazineIssueItemViewModel.create(updated, premiumStatus, time, downloadProgresses))
    }
    this.items = items
  }

  /** The fragment's names for the two streams: issue taps open, read taps download. */
  val clicks get() = magazineClicks
  /**
   * These return the same subjects as getMagazineClicks and getReadClicks.
   */
  val events get() = readClicks

  override fun getItemCount(): Int {
    return items.size
  }

  fun getReadClicks(): Subject<MagazineHeader> {
    return readClicks
  }

  fun getMagazineClicks(): Subject<SubscribedMagazine> {
    return magazineClicks
  }

  fun updateLabel(magazinesInLabel: MagazinesInLabelHasMore, premiumStatus: PremiumStatus, time: Date) {
    label = magazinesInLabel
    this.premiumStatus = premiumStatus
    this.time = time
    rebuildItems()
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: BindingViewHolder<PremiumHeaderBinding>, position: Int) {
    val binding = holder.binding
    // label.magazines is indexed with the same position as items, so both must list magazines in
    // the same order. label is non-null here because rows exist only after updateLabel.
    val magazines = checkNotNull(label).magazines
    val viewHolder = magazines[position]
    binding.setPlan(items[position])
    binding.setFirstClickListener { v: View? -> magazineClicks.onNext(viewHolder) }
    // Only the id and title reach read-tap subscribers, wrapped as a MagazineHeader.
    binding.setSecondClickListener { v: View? -> readClicks.onNext(MagazineHeader(viewHolder.id, MagazineTitle(viewHolder.title))) }
    binding.executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PremiumHeaderBinding> {
    val binding = PremiumHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
    return BindingViewHolder(binding)
  }
}
