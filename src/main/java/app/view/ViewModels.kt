/*
 * Supplies lazy TabPagerViewModel accessors. From an activity the model comes from the activity's
 * own store. From a fragment it comes from the hosting activity's store, so the activity and its
 * fragments get the same instance.
 */
package app.view

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy

/**
 * The model is created on first access, using the activity's default factory and creation extras.
 */
fun AppCompatActivity.activityViewModels(): Lazy<TabPagerViewModel> = ViewModelLazy(
    TabPagerViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras }
)

// Scoped to the hosting activity so that fragments share one instance
fun Fragment.fragmentViewModels(): Lazy<TabPagerViewModel> = createViewModelLazy(
    TabPagerViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { requireActivity().defaultViewModelProviderFactory }
)
