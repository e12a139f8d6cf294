/*
 * Hosts a looping tab pager with one page per ZenvelixMagazineType, each page a fragment given the
 * same magazineDatabaseId from the navigation arguments. On view creation it attaches the adapter
 * to the pager under the view lifecycle and links the tabs with titles taken from each type. It
 * then jumps to the tab named in the arguments, guarded by a ViewModel flag so this happens once
 * per ViewModel, not on every view creation.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import jp.co.jalvozo.cyvezo.view.viewpager.LoopPagerAdapter
import jp.co.jalvozo.cyvezo.view.viewpager.LoopTabLayoutMediator
import fragment.viewbinding.viewBinding
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import app.zenvelix.binding.TabPagerBinding

class ZenvelixFragment : ZenvelixFragmentBase(R.layout.fragment_magazine_serial_series_list) {

    private val binding by viewBinding(TabPagerBinding::bind)

    private val navArgs: ZenvelixFragmentArgs by navArgs()
    private val viewModel: ZenvelixViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One list drives the adapter, the tab titles and the initial index, so a position means
        // the same type in all three.
        val magazineTypes = ZenvelixMagazineType.entries
        val magazinePagerAdapter = MagazinePagerAdapter(
            fragment = this,
            zenvelixMagazineTypeList = magazineTypes,
            magazineDatabaseId = navArgs.magazineDatabaseId,
        )
        // Tying the adapter to viewLifecycleOwner keeps it from outliving the fragment's view.
        magazinePagerAdapter.attachTo(viewLifecycleOwner, binding.pager)
        LoopTabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(magazineTypes[position].titleRes)
        }.attach()
        // Select the tab requested by the arguments only once, not after recreation
        if (!viewModel.isSelectedTabWhenInitialized) {
            viewModel.isSelectedTabWhenInitialized = true
            // smoothScroll is false, so the requested page shows at once without scrolling through
            // the pages before it.
            binding.pager.setCurrentItem(magazineTypes.indexOf(navArgs.type), false)
        }
    }

    /**
     * The when has no else branch, so adding a type fails to compile here until it has a title.
     */
    private val ZenvelixMagazineType.titleRes: Int
        get() = when (this) {
            ZenvelixMagazineType.latest -> R.string.zenvelix_latest_tab_title
            ZenvelixMagazineType.free -> R.string.zenvelix_free_tab_title
        }

    private class MagazinePagerAdapter(
        fragment: Fragment,
        private val zenvelixMagazineTypeList: List<ZenvelixMagazineType>,
        private val magazineDatabaseId: String,
    ) : LoopPagerAdapter(fragment) {

        private val magazineCount = zenvelixMagazineTypeList.size

        /**
         * loopPosition is used directly as an index into the type list, so it must lie between 0
         * and magazineCount minus 1.
         */
        override fun createFragment(loopPosition: Int): Fragment {
            // Exhaustive over the enum, so every new type must also get a page fragment here.
            return when (zenvelixMagazineTypeList[loopPosition]) {
                ZenvelixMagazineType.latest -> ZenvelixLatestMagazineFragment().apply {
                    arguments = ZenvelixLatestMagazineFragmentArgs(
                        magazineDatabaseId = magazineDatabaseId
                    ).toBundle()
                }

                ZenvelixMagazineType.free -> ZenvelixFreeMagazineFragment().apply {
                    arguments = ZenvelixFreeMagazineFragmentArgs(
                        magazineDatabaseId = magazineDatabaseId
                    ).toBundle()
                }
            }
        }

        override fun getItemId(loopPosition: Int): Long {
            // The id is the position itself, which stays valid because the type list is fixed for
            // the adapter's lifetime.
            return loopPosition.toLong()
        }

        override fun getItemCount() = magazineCount
    }
}
