// Stand-in for the consent SDK's ConsentForm: no real form, only tells its listener it loaded and opened.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    public final Context context;
    public final URL privacyUrl;
    public final ConsentFormListener listener;
    public final boolean optionB;
    public final boolean optionC;
    public boolean loaded;
    public boolean shown;

    public ConsentForm(Builder builder) {
        this.context = builder.context;
        this.privacyUrl = builder.privacyUrl;
        this.listener = builder.listener;
        this.optionB = builder.optionB;
        this.optionC = builder.optionC;
    }

    /**
     * Reports loaded at once with nothing fetched; the SDK loads its form first.
     */
    public void a() {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    /**
     * Displays nothing and never reports a user's choice, unlike the SDK's form.
     */
    public void b() {
        shown = true;
        if (listener != null) {
            listener.b();
        }
    }

    public static class Builder {

        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean optionB;
        public boolean optionC;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder a(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            optionB = true;
            return this;
        }

        public Builder c() {
            optionC = true;
            return this;
        }

        public ConsentForm a() {
            return new ConsentForm(this);
        }
    }
}
