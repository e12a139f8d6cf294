/*
 * Keeps a NavController only while a bound lifecycle is resumed, so subclass navigation calls run
 * between onResume and onPause and are silently dropped otherwise. Binding happens once per
 * lifecycle owner: bind throws if an owner is still held, and onDestroy releases it.
 * bindToFragment repeats bind for each new fragment view lifecycle, so navigation follows the view
 * rather than the fragment.
 */
package jp.co.jalvozo.cyvezo.core.navigation.navigator

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * [NavController]とFragmentをバインドでき, Navigationのブリッジ的な役割を担うためのクラス.
 *
 * [NavController]の生存期間に応じてナビゲーションの実行も制御する, 安全なナビゲーションの実行機能も有する
 */
abstract class Navigator {
    /**
     * Non-null only between onResume and onPause of the bound owner; every navigation method reads
     * it and does nothing while it is null.
     */
    private var navController: NavController? = null
    /**
     * Guards against a second bind and is cleared on onDestroy, so a later owner, such as a
     * recreated fragment view, can bind again.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * フラグメントの`viewLifecycleOwner`のライフサイクルに合わせて管理
     *
     * @param fragment
     */
    fun bindToFragment(fragment: Fragment) {
        // Observed with the fragment itself as owner, so each new view lifecycle is seen across
        // view recreation; the null emitted when a view is destroyed is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            if (it != null) {
                bind(fragment.viewLifecycleOwner, fragment.findNavController())
            }
        }
    }

    /**
     * [lifecycleOwner]のライフサイクルに応じてナビゲーションの安全な実行の制御を行う.
     *
     * @param lifecycleOwner
     * @param navController
     */
    fun bind(lifecycleOwner: LifecycleOwner, navController: NavController) {
        if (this.lifecycleOwner != null) {
            throw IllegalStateException("Cannot bind to Navigator twice")
        }
        this.lifecycleOwner = lifecycleOwner

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The captured navController parameter is restored on every resume, so a pause
                // followed by a resume brings back the same controller.
                this@Navigator.navController = navController
            }

            override fun onPause(owner: LifecycleOwner) {
                this@Navigator.navController = null
            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@Navigator.lifecycleOwner = null
            }
        })
    }

    /**
     * ライフサイクルの生存期間中にナビゲーションを実行する.
     *
     * ただし, [fromDestinationId]で指定した画面のみナビゲーションを実行する.
     * [fromDestinationId]に一致する画面が現在表示されていない場合は何もしない.
     *
     * @param fromDestinationId 関心のあるディスティネーションのID
     * @param direction 遷移の方向, 主に`NavGraphDirections`
     */
    protected fun navigate(
        @IdRes fromDestinationId: Int,
        direction: NavDirections,
        options: NavOptions? = null
    ) {
        withNavController {
            // Navigation runs only when the current destination matches. For example, with
            // fromDestinationId set to a list screen while a detail screen is shown, the call does
            // nothing, so a repeated request after leaving that screen is ignored.
            it.currentDestination?.id?.let { currentDestination ->
                if (currentDestination == fromDestinationId) {
                    it.navigate(direction, options)
                }
            }
        }
    }

    /**
     * ライフサイクルの生存期間中だけ即座に[block]を実行する
     */
    protected fun withNavController(block: (NavController) -> Unit) {
        navController?.let(block)
    }

    /**
     * ライフサイクルの生存期間中だけナビゲーションを実行する
     *
     * @param direction ナビゲーション
     */
    @Suppress("unused")
    protected fun navigateSafe(direction: NavDirections, options: NavOptions? = null) {
        navController?.doNavigateSafe(direction, options)
    }

    /**
     * 1つ前の画面に戻る.
     * `NavHost`からFragmentが削除される
     *
     */
    @Suppress("unused")
    fun goBack() {
        navController?.popBackStack()
    }

    /**
     * 一つ前の画面に値を渡す
     *
     * @param key
     * @param value
     */
    @Suppress("unused")
    fun setResult(key: String, value: Any) {
        // Puts the value into the previous back stack entry's SavedStateHandle under key, where
        // that screen can read it; nothing is stored while paused or when there is no previous
        // entry.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
