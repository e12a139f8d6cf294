package app.viewmodel2

import androidx.lifecycle.LiveData

/**
 * [LiveData] のラッパー。値の設定は [setSafely] からのみ行う。
 *
 * &nbsp;
 *
 * @param value 初期値
 */
class SafeMutableLiveData<T> : LiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)


    /**
     * This wraps LiveData.setValue, so it must run on the main thread. Null is accepted.
     */
    fun setSafely(value: T?) {
        super.setValue(value)
    }
}
