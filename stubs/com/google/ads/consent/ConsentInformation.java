// Stand-in for the consent SDK's ConsentInformation: answers a stored status at once, no network.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    public static ConsentStatus status = ConsentStatus.UNKNOWN;
    public static boolean formRequired = false;

    public final Context context;
    public String[] publisherIds;

    public ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Never calls the failure callback, unlike the SDK on a network error.
     */
    public void a(String[] publisherIds, ConsentInfoUpdateListener listener) {
        this.publisherIds = publisherIds;
        listener.a(status);
    }

    public boolean e() {
        return formRequired;
    }
}
