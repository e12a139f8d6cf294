package app.firebase.installation

/**
 * Firebase Installations から取得した識別子。
 * - [fid]: Firebase Installation ID
 * - [authToken]: FID に紐づく認証トークン
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
