/*
 * Shows one purchased series: its title, an owned-only switch, and the episode and volume tabs.
 * The switch position lives in a BehaviorSubject owned by the fragment. The tabs, created under
 * childFragmentManager, observe that subject through state. Tapping the title asks the view model
 * to open the series.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.purchase3.VisibilityFilter
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentPurchasedSeriesBinding

/**
 * One purchased series: its title, an "owned only" switch, and the episode and volume tabs of
 * SeriesPagerAdapter. The tabs read the switch through MyPageStateProvider.
 */
class PurchasedSeriesFragment : MyPageHiltFragment(), MyPageStateProvider {

    private val args by lazy { PurchasedSeriesFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: PurchasedSeriesViewModel by viewModels()

    /**
     * Starts as purchased only and belongs to the fragment rather than its view, so a recreated
     * view takes the switch position from here.
     */
    private val filter = BehaviorSubject.createDefault(VisibilityFilter.SHOW_PURCHASED_ONLY)

    /**
     * hide() lets the tabs observe without emitting. As a BehaviorSubject, it replays the latest
     * filter to each tab when that tab subscribes.
     */
    override val state: Observable<VisibilityFilter> get() = filter.hide()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purchased_series, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())
        val binding = FragmentPurchasedSeriesBinding.bind(view)
        binding.seriesTitle.text = args.seriesTitle
        binding.seriesTitle.setOnClickListener { viewModel.openSeries(args.seriesId) }
        // Set before the listener is attached, so this initial sync emits nothing.
        binding.purchasedOnlySwitch.isChecked = filter.value == VisibilityFilter.SHOW_PURCHASED_ONLY
        binding.purchasedOnlySwitch.setOnCheckedChangeListener { _, checked ->
            filter.onNext(if (checked) VisibilityFilter.SHOW_PURCHASED_ONLY else VisibilityFilter.SHOW_ALL)
        }
        // childFragmentManager makes this fragment the tabs' parentFragment, which is how they
        // reach MyPageStateProvider.
        binding.viewPager.adapter = SeriesPagerAdapter(requireContext(), childFragmentManager, args.seriesId)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }
}
