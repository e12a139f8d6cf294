package app.network

/**
 * The device's current connection, as the download and magazine-viewer checks read it.
 */
interface NetworkRepository {
    fun isConnected(): Boolean

    fun isWifi(): Boolean

    /**
     * Whether the device can reach the server now.
     */
    fun isOnline(): Boolean = isConnected()
}
