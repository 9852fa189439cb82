// Stand-in for LocationSettingsStatusCodes of Google Play services' location client
// (com.google.android.gms:play-services-location), which needs the Play services host that is not on
// this device. Written for this app from its callers; not the real library. The status codes of a
// settings check, the common ones of Play services (CommonStatusCodes, which stays in the build).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes {

    /** The device settings meet the requests. */
    public static final int SUCCESS = CommonStatusCodes.SUCCESS;
    /** The settings do not meet the requests; the status' resolution lets the user change them. */
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;

    private LocationSettingsStatusCodes() {
    }
}
