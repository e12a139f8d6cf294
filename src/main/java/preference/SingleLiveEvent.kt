package preference

/** DownloadRepositoryImpl's name for the preference-backed base class [preferences.LiveShared]. */
typealias SingleLiveEvent = preferences.LiveShared
