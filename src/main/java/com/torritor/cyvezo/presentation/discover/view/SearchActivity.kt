/*
 * Shows series search results with incremental paging and opens a series detail screen when a
 * result is tapped. Queries submitted in the toolbar's SearchView go to SearchViewModel, whose
 * state holds the loaded pages, a loading flag and the current keyword. While the activity is
 * started it collects that state and rebuilds the adapter from every loaded page, appending a
 * SearchEvent row while more pages remain. A scroll listener asks the view model for the next page
 * and keeps the returned handle so that only one page request runs at a time.
 */
package com.torritor.cyvezo.presentation.discover.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torritor.cyvezo.presentation.discover.SearchViewModel
import component.ComponentHolder
import databinding.ActivitySearchBinding
import decoration.SpacingItemDecoration
import kotlinx.coroutines.launch
import model.ListedSeriesInfoModel
import navigation.IntentFactory
import navigation.SeriesNavigation
import provider.ComponentFactory
import resource.R
import scroll.PagingScrollListener
import search.SearchContract
import search.SearchEvent
import searchadapter.SearchResultAdapter
import viewbinding.viewBinding

class SearchActivity : LoopAdapter(R.layout.activity_search), SearchContract {

    private val binding: ActivitySearchBinding by viewBinding { ActivitySearchBinding.bind(it) }

    private val disposables = bj.a_2()
    /**
     * Handle of the pending next-page request. It stays null until the first paging call.
     */
    private var pagingDisposable: bj.b_2? = null

    private val adapter = SearchResultAdapter()

    private val tracker: ComponentHolder by lazy { ComponentFactory.provide(this) }
    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(context = this))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : PagingScrollListener() {
            override fun onLoadMore() {
                // A null handle means no page was ever requested, and a disposed handle means the
                // last request ended; either case lets a new request start.
                if (pagingDisposable?.isDisposed == false) {
                    // loading in progress
                    return
                }

                // Only the most recent page says whether more results exist. A null last page
                // counts as having no next page, so no request is made.
                val searchResult = viewModel.state.value.searchResult.lastPage

                if (searchResult?.hasNext == true) {
                    pagingDisposable = viewModel.loadNextPage()
                }
            }
        })

        viewModel.attach(this)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled when it
            // stops.
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    // items of all loaded pages
                    val items = state.searchResult.pages.map { item ->
                        item.items
                    }.flatten()

                    if (items.isEmpty()) {
                        // search result returned empty data
                        if (!state.isLoading) {
                            binding.headerResultLabel.visibility = View.VISIBLE
                        }
                        adapter.clear()
                    } else {
                        binding.headerResultLabel.visibility = View.GONE

                        adapter.update(items.map {
                            SearchResultItem(it, viewModel::onTapSearchResult)
                        })

                        val paging = state.searchResult.lastPage
                        if (paging?.hasNext == true) {
                            // The trailing SearchEvent row is added after update, and only while
                            // the last page reports more results.
                            adapter.add(SearchEvent())
                        }
                    }
                }
            }
        }
    }

    override fun navigateToSeriesDetail(result: ListedSeriesInfoModel) {
        startActivity(IntentFactory.createIntent(SeriesNavigation.seriesDetail(result.seriesId)))
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(view)
        }
    }

    private fun hideKeyboard(view: View) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        // If the action view is missing or is not a SearchView, the safe cast yields null and no
        // listeners are set.
        val searchView = menu.findItem(R.id.search)?.actionView as? SearchView

        searchView?.let { v ->
            v.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    if (query == null) return false

                    // prevent duplicated request
                    if (query != viewModel.state.value.searchResult.keyword) {
                        viewModel.search(query)
                    }

                    hideKeyboard(view = v)

                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Returning false leaves typing to SearchView's default handling, so searches
                    // run only on submit.
                    return false
                }

            })
            v.setOnQueryTextFocusChangeListener { _, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        }

        return true
    }

    override fun onDestroy() {
        viewModel.detachView()

        disposables.d()
        // Cancels a next-page request that is still pending when the screen is destroyed.
        pagingDisposable?.dispose()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.loaderHolder.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loaderHolder.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // The lazy delegate creates the tracker through ComponentFactory.provide the first time it
        // is read here.
        tracker.resume()
    }
}
