package app.mission

/**
 * ミッションの種類を表すコード
 */
 data class MissionType (val code : String)
