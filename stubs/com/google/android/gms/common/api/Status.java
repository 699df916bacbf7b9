// Stand-in for the Play services Status: a status code and an optional resolution intent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {

    public final int g;
    public final PendingIntent i;

    public Status(int code, PendingIntent resolution) {
        this.g = code;
        this.i = resolution;
    }

    public boolean b() {
        return i != null;
    }
}
