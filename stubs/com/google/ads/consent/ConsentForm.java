/* Stand-in for the consent SDK (not served by any registry here): no network, no UI. */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

/**
 * m() loads the form and tells the listener c(); n() shows it and tells the listener d().
 */
public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        this.listener = builder.listener;
    }

    public void m() {
        if (listener != null) {
            listener.c();
        }
    }

    public void n() {
        if (listener != null) {
            listener.d();
        }
    }

    /**
     * k, j, h: the personalized, non-personalized and ad-free options; g builds the form.
     */
    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder k() {
            return this;
        }

        public Builder j() {
            return this;
        }

        public Builder h() {
            return this;
        }

        public ConsentForm g() {
            return new ConsentForm(this);
        }
    }
}
