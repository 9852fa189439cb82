// Stand-in for the Api type of Google Play services (com.google.android.gms:play-services-base), left out
// of the build together with the location client it named: the Play services host that serves those
// APIs is not on this device. Written for this app from its callers; not the real library. Names one
// API that a GoogleApiClient is built with (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
