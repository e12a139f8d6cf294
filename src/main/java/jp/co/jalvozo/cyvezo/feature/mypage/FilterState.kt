/*
 * Holds a pending and a current update filter, both starting at All.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

class FilterState {
    var pendingFilter: UpdateFilter = UpdateFilter.All
    var currentFilter: UpdateFilter = UpdateFilter.All
}
