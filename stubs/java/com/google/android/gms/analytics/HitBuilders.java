// Stand-in for the Google Analytics SDK: builders of hits, which are not sent.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    protected static class HitBuilder<T extends HitBuilder> {

        @SuppressWarnings("unchecked")
        public T addImpression(Product product, String impressionList) {
            return (T) this;
        }

        public Map<String, String> build() {
            // Always empty here, whatever was set; the real builder returns the hit's parameters.
            return new HashMap<>();
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder setCategory(String category) {
            return this;
        }

        public EventBuilder setAction(String action) {
            return this;
        }

        public EventBuilder setLabel(String label) {
            return this;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    }
}
