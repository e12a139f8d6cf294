/*
 * Lets a fragment nested under a PurchaseFragment share that ancestor's PurchaseDialogViewModel
 * instead of creating its own. purchaseViewModel returns a lazy that, when first read, walks up
 * the parent chain to the nearest PurchaseFragment and takes its view model store, creation extras
 * and factory.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 親の[PurchaseFragment]をオーナーとして[PurchaseDialogViewModel]を取得する。
 */
public fun Fragment.purchaseViewModel(): Lazy<PurchaseDialogViewModel> {
  // The parent lookup is deferred until the view model is first read, so the fragment must be
  // attached under a PurchaseFragment by then.
  val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
    findPurchaseOwner(fragment = this@purchaseViewModel)
  }
    
  return createViewModelLazy(viewModelClass = PurchaseDialogViewModel::class,
      storeProducer = { owner.value.viewModelStore },
      extrasProducer = {
        owner.value.let {
          if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
              else CreationExtras.Empty
        }
      }, factoryProducer = {
        owner.value.let {
          if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory
              else this@purchaseViewModel.defaultViewModelProviderFactory
        }
      })
}

private fun findPurchaseOwner(fragment: Fragment): ViewModelStoreOwner = fragment.findPurchaseFragment(
    )

private fun Fragment.findPurchaseFragment(): PurchaseFragment {
  return when (val parent: Fragment? = this.parentFragment) {
    // Reaching the top of the chain without a PurchaseFragment throws IllegalStateException on
    // first access.
    null -> error(message = "Purchase fragment not found in parents of ${this}")
    is PurchaseFragment -> parent
    else -> parent.findPurchaseFragment()
  }
}
