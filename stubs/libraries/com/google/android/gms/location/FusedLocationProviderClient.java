// Stand-in for FusedLocationProviderClient of Google Play services' location client
// (com.google.android.gms:play-services-location), which needs the Play services host that is not on
// this device. Written for this app from its callers; not the real library. Takes its positions from
// Android's LocationManager: a request listens to the satellite and network providers that are on, hands
// the latest known position at once when there is one, then each new one, to the callback on the given
// looper, no more often than the request's fastest interval. A callback asked for again replaces its
// earlier request. Without a location permission a request is refused with a SecurityException.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private final Context context;
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listening = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission to request positions.");
        }
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);
        final long fastest = request.getFastestInterval();
        LocationListener listener = new LocationListener() {
            private long last = Long.MIN_VALUE;

            @Override
            public void onLocationChanged(Location location) {
                long now = SystemClock.elapsedRealtime();
                if (last != Long.MIN_VALUE && now - last < fastest) {
                    return; // sooner than the request accepts positions
                }
                last = now;
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        listening.put(callback, listener);

        Location latest = null;
        for (String provider : providers()) {
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (latest == null || known.getTime() > latest.getTime())) {
                latest = known;
            }
        }
        if (latest != null) {
            final Location first = latest;
            new Handler(looper).post(() -> {
                if (listening.get(callback) == listener) {
                    listener.onLocationChanged(first);
                }
            });
        }
        return Tasks.forResult(null);
    }

    /** Stops the positions asked for with this callback. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener old = listening.remove(callback);
        if (old != null) {
            manager.removeUpdates(old);
        }
        return Tasks.forResult(null);
    }

    /** The providers that are on: satellite and network positions both feed the fused client. */
    private List<String> providers() {
        List<String> on = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                on.add(provider);
            }
        }
        return on;
    }
}
