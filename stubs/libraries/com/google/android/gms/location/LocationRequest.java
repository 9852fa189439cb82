// Stand-in for LocationRequest of Google Play services' location client
// (com.google.android.gms:play-services-location), which needs the Play services host that is not on
// this device. Written for this app from its callers; not the real library. How accurately and how often
// the app wants positions; FusedLocationProviderClient reads it.
package com.google.android.gms.location;

public class LocationRequest {

    /** The most accurate positions there are (satellite). */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /** Positions to about a city block, without satellite when the network will do. */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60 * 60 * 1000;
    private long fastestInterval = 10 * 60 * 1000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    int getPriority() {
        return priority;
    }

    long getInterval() {
        return interval;
    }

    long getFastestInterval() {
        return fastestInterval;
    }
}
