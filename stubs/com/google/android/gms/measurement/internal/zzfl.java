/*
 * Stand-in for the measurement service of Google's analytics SDK (no served version has these
 * members): only the logger that StringHelper.logMeasurementMessage reaches, writing to
 * android.util.Log.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfl {
    private final Logger logger = new Logger();

    public Logger zzat() {
        return logger;
    }

    public static class Logger {
        private final Channel channel = new Channel();

        public Channel zzb() {
            return channel;
        }
    }

    public static class Channel {
        public void zza(String message) {
            Log.e("Measurement", message);
        }
    }
}
