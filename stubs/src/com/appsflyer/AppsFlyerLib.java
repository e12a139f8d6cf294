/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry here serves.
 * It has only the members the app calls. Nothing is sent anywhere: each event is kept, with a copy
 * of its values, in a list that tests read, and written to the log.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib instance;

    private final List<LoggedEvent> loggedEvents = new ArrayList<>();

    protected AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> copy = eventValues == null ? null : new LinkedHashMap<>(eventValues);
        synchronized (loggedEvents) {
            loggedEvents.add(new LoggedEvent(eventName, copy));
        }
        Log.i(TAG, "logEvent " + eventName + " " + copy);
    }

    /** The events logged so far, oldest first (stand-in only). */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    /** Forgets the events logged so far (stand-in only). */
    public void clearLoggedEvents() {
        synchronized (loggedEvents) {
            loggedEvents.clear();
        }
    }

    /** An event as it was given to logEvent (stand-in only). */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
