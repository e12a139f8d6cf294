package platform

/**
 * The platform value the app's server takes in receipt requests.
 */
enum class PlatformType(val rawValue: String) {
    ANDROID("android"),
}
