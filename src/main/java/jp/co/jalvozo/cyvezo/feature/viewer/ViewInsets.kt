package jp.co.jalvozo.cyvezo.feature.viewer

/** A pair of offsets: left and top. */
data class ViewInsets(val left: Int, val top: Int)
