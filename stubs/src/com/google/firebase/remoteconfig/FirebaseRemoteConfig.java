// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config), which no registry
// here serves. The project's published values are what a test published (none unless it calls
// publish); fetchAndActivate completes at once and makes them the active values (true when they
// changed). A key reads its active value, else the default the app set, else the SDK's static
// default (0 for getLong).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> published = new HashMap<>();
    private final Map<String, Object> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Test hook (not in the SDK): the values the project publishes from now on, fetched by the next fetchAndActivate. */
    public static void publish(Map<String, Object> values) {
        synchronized (INSTANCE) {
            INSTANCE.published.clear();
            INSTANCE.published.putAll(values);
        }
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !activated.equals(published);
        activated.clear();
        activated.putAll(published);
        return Tasks.forResult(changed);
    }

    public synchronized long getLong(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }
}
