/*
 * Defines a shared 60 dp thumbnail width for Compose layouts.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.ui.unit.dp

val thumbnailWidth = 60.dp
