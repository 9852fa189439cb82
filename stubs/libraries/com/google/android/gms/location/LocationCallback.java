// Stand-in for LocationCallback of Google Play services' location client
// (com.google.android.gms:play-services-location), which needs the Play services host that is not on
// this device. Written for this app from its callers; not the real library. The app overrides
// onLocationResult to hear each new position.
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
