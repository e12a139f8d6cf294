/*
 * Status can change only through resetStatus, which always sets it to Redeemed.
 */
package app.mission

data class Mission(
    val bonusList: BonusList,
    val label: String,
    val type: MissionType,
    private var _status: MissionState
) {
    val status: MissionState
        get() = _status

    fun resetStatus() {
        _status = MissionState.Redeemed
    }
}
