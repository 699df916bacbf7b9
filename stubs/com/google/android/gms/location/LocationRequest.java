// Stand-in for the Play services LocationRequest: keeps the priority and intervals it is given.
package com.google.android.gms.location;

public class LocationRequest {

    public int priority;
    public long interval;
    public long fastestInterval;

    /**
     * Fields start at zero here, while a Play services request starts with nonzero defaults.
     */
    public LocationRequest() {
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest b(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest a(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
