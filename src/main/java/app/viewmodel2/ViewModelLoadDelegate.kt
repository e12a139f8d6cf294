package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 読み込み処理のトリガーの管理 Delegate.
 *
 * 処理内容
 *  - [startInitialLoad] で loadData を呼ぶ。
 *  - [onLoad] を呼び出す
 *  - [reload] サスペンド処理呼び出し中は何もしない。
 *
 * &nbsp;
 *
 * @param viewModelScope 親の Scope
 * @param savedStateHandle 初期化済みフラグの保持に利用する。
 * @param onLoad データの読み込み処理。
 */
internal class ViewModelLoadDelegate(
    private val viewModelScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val onLoad: suspend (isReload: Boolean) -> Unit,
) {

    private var loadJob: Job? = null

    private val loadingState = MutableLiveData(false)
    /**
     * Kept in SavedStateHandle, so it survives process recreation. It is null before
     * startInitialLoad.
     */
    private val initialized = savedStateHandle.getLiveData<Boolean>("isInitialized")

    val initialized_: LiveData<Boolean>
        get() = initialized
    val loading_: LiveData<Boolean>
        get() = loadingState


    private suspend fun loadData(
        isReload: Boolean,
    ) {
        try {
            // Blocks reload() while onLoad runs. The finally clears it even on failure.
            loadingState.value = true
            // onLoad 中のエラー:
            //   キャッチせず。 CoroutineExceptionHandler で catch してください。
            onLoad(!checkNotNull(initialized.value) || isReload)
        } finally {
            // onLoad 中キャンセルが 「1回目」の初期化の場合:
            //   再呼び出しのトリガーとして初期化フラグはOFFになたまま。
            loadingState.value = false
        }
    }

    /**
     * 初期化時に呼ぶ起動時実行処理.
     */
    fun startInitialLoad() {
        // Keep a restored true. A first start passes onLoad(true), a restored true passes false,
        // and reload always passes true. Until this runs, checkNotNull in loadData throws.
        if (initialized.value == null) {
            initialized.value = false
        }

        loadJob = viewModelScope.launch {
            loadData(
                isReload = false,
            )
            // This is skipped if loadData throws or is cancelled, so the flag stays false.
            initialized.value = true
        }
    }

    /**
     * 手動 reload 時に呼ぶ処理.
     */
    fun reload() {
        // 処理中の場合は何もしない.
        if (loading_.value == true) return

        // ロードジョブがある場合キャンセル.
        loadJob?.cancel()

        // 新しい再読み込みジョブを開始.
        loadJob = viewModelScope.launch {
            loadData(
                isReload = true,
            )
        }
    }
}
