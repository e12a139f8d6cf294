package app.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R

/**
 * 积分获取标签的可组合内容
 */
object PointLabelSingletons {

    /** 标签图标 */
    val labelLambda: @Composable (String) -> Unit = {
        Icon(painterResource(R.drawable.ic_point_label), null)
    }

}
