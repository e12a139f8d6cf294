/*
 * Drives the series search screen from SeriesSearchViewModel. The fragment attaches itself as the
 * view model's SeriesSearchView and forwards submitted keywords and end-of-list scrolls to it. It
 * redraws the list, spinner and empty message from each stateFlow value while started. A tapped
 * row goes back through dispatchResult, and the view model answers with showResult, which
 * navigates to the series. The only state the fragment keeps is the handle of the running page
 * request, shared by the scroll listener and onDestroyView.
 */
package com.torritor.cyvezo.presentation.discover.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ListedSeriesInfo
import app.series.SeriesSearchView
import app.series.SeriesSearchViewModel
import com.torritor.cyvezo.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * Series search: a keyword is searched on submit, further pages load when the list is scrolled to
 * its end, and a tapped result opens the series.
 */
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search), SeriesSearchView {

    private val viewModel: SeriesSearchViewModel by viewModels()

    private val adapter = SearchResultAdapter { viewModel.dispatchResult(it) }

    /**
     * Null before any page request; the scroll listener replaces it with each new request's
     * handle.
     */
    private var pagingDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchView = view.requireViewById<SearchView>(R.id.search_view)
        val results = view.requireViewById<RecyclerView>(R.id.search_results)
        val emptyView = view.requireViewById<ComposeView>(R.id.search_empty_view)
        val loading = view.requireViewById<ProgressBar>(R.id.search_loading)
        emptyView.setContent { SearchEmptyView() }

        results.layoutManager = LinearLayoutManager(requireContext())
        results.adapter = adapter
        results.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, so the
                // rest runs only at the bottom. A list too short to scroll also counts as being at
                // the bottom.
                if (recyclerView.canScrollVertically(1)) return
                // One page request at a time; a disposed handle means the last one has finished.
                if (pagingDisposable?.isDisposed == false) return
                // Paging follows the last loaded page. With no pages yet, lastPage is null and
                // nothing loads, and a last page whose hasNextPage is false ends paging.
                val lastPage = viewModel.stateFlow.value.seriesSearchResult.pages.lastOrNull()
                if (lastPage?.hasNextPage == true) {
                    pagingDisposable = viewModel.loadNextPage()
                }
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false for a null query leaves the submit to the SearchView's default
                // handling.
                if (query == null) return false
                // The same keyword again is not searched twice.
                if (query != viewModel.stateFlow.value.seriesSearchResult.words) {
                    viewModel.search(query)
                }
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })

        // The fragment becomes the view model's SeriesSearchView here and is detached in
        // onDestroyView, so the pairing follows the view's lifetime.
        viewModel.attach(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts with the current
            // value when it starts again, so a stopped screen does no redraws.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    val items = state.seriesSearchResult.pages.flatMap { it.result }
                    adapter.submit(items)
                    loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    // The empty message shows only after a search has answered with nothing.
                    emptyView.visibility =
                        if (items.isEmpty() && !state.isFirstSearch && !state.isLoading) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun showResult(result: ListedSeriesInfo) {
        findNavController().navigate(SearchDirections.actionSearchToSeries(seriesId = result.seriesId))
    }

    override fun onDestroyView() {
        viewModel.detach()
        // A late page must not reach a destroyed view.
        pagingDisposable?.dispose()
        super.onDestroyView()
    }

    private class SearchResultAdapter(
        private val onClick: (ListedSeriesInfo) -> Unit,
    ) : RecyclerView.Adapter<SearchResultAdapter.Holder>() {

        private var items: List<ListedSeriesInfo> = emptyList()

        fun submit(newItems: List<ListedSeriesInfo>) {
            items = newItems
            // The whole list is redrawn on every state, since no per-item diff is made.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                android.view.LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
            )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.author.text = item.author.getAuthorName()
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener { onClick(item) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * simple_list_item_2 supplies text1 and text2, which hold the title and the author.
             */
            val title: TextView = view.requireViewById<TextView>(android.R.id.text1)
            val author: TextView = view.requireViewById<TextView>(android.R.id.text2)
        }
    }
}
