// Stand-in for the Google Analytics SDK: a product for impression hits.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> mParams = new HashMap<>();

    public Product setId(String id) {
        mParams.put("id", id);
        return this;
    }

    public Product setName(String name) {
        mParams.put("nm", name);
        return this;
    }

    public Product setCategory(String category) {
        mParams.put("ca", category);
        return this;
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
