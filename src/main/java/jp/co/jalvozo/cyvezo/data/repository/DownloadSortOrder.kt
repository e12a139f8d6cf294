/*
 * Exposes the downloaded-date sort order as a shared top-level value.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.magazine.model.DownloadProgresses

val downloadedDateSort: DownloadProgresses.SortOrder = DownloadProgresses.SortOrder.DownloadedDate
