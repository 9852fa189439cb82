// Stand-in for GoogleApiClient of Google Play services (com.google.android.gms:play-services-base), left
// out of the build because the Play services host it connects to is not on this device. Written for this
// app from its callers; not the real library. The only API the app adds (LocationServices.API) is served
// on the device itself by the location stand-in, so connect() always succeeds: the connection callbacks
// hear onConnected on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        callbacks = new ArrayList<>(builder.callbacks);
    }

    public Context getContext() {
        return context;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable connecting = this::connected;

    private void connected() {
        if (connected) return;
        connected = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    /** Connects on the main thread; the callbacks hear onConnected once, as soon as the main thread runs. */
    public void connect() {
        main.post(connecting);
    }

    /** Disconnects; a connection still waiting for the main thread is called off. */
    public void disconnect() {
        main.removeCallbacks(connecting);
        connected = false;
    }

    public static class Builder {

        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** The APIs here do not fail to connect, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
