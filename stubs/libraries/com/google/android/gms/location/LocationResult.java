// Stand-in for LocationResult of Google Play services' location client
// (com.google.android.gms:play-services-location), which needs the Play services host that is not on
// this device. Written for this app from its callers; not the real library. The positions of one
// delivery, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = new ArrayList<>(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
