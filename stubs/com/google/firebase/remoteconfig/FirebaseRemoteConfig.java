/*
 * Stand-in for Firebase Remote Config, which Maven Central does not serve. It is no client of any
 * server: it holds the defaults the app reads and answers every read from them. Only the members
 * the app calls are here.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> values = new HashMap<>();

    public FirebaseRemoteConfig() {
        values.put("is_3ds_enabled", false);
        values.put("play_store_review_event_count", 10L);
        values.put("play_store_review_wait_days", 90L);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The fetch interval means nothing here, as nothing is fetched. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** There is nothing to fetch: the defaults are the active values. */
    public void fetchAndActivate() {
    }

    /** Like the real client, a key without a value reads as false. */
    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    /** Like the real client, a key without a numeric value reads as 0. */
    public long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
