// Stand-in for PendingResult of Google Play services (com.google.android.gms:play-services-base), left
// out of the build with the location client whose settings check returns it. Written for this app from
// its callers; not the real library. Holds a result that is already known and hands it to the callback
// on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
