// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. Written for this app from its callers; not the real library. There is no server: fetch
// reads a local properties file named by the system property "vellevo.remote_config" (when set),
// so that a forced update can be tried; activated values win over the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    /** System property holding the path of the properties file that stands for the server's values. */
    public static final String SETTINGS_FILE_PROPERTY = "vellevo.remote_config";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /**
     * Reads the settings file (each time: a local read costs nothing, so the cache expiration is not
     * needed) and keeps its values until activateFetched. Without a file nothing is fetched and the
     * defaults stay in force; a file that cannot be read fails the task, as a network error would.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String file = System.getProperty(SETTINGS_FILE_PROPERTY);
        Map<String, String> values = new HashMap<>();
        if (file != null && !file.isEmpty()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key).trim());
            }
        }
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the ones returned; false when nothing was fetched since the last activation. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** True for "true", "1", "yes", "y" or "on" (any case); false for anything else or a missing key. */
    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase()) {
            case "true":
            case "1":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** The value, or "" for a missing key. */
    public synchronized String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    private String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
