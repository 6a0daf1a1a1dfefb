package com.google.firebase.a;

import com.google.android.gms.c.cc;

public final class a_2 {

    private final cc a;

    /**
     * The client is stored only after the c.a call on it returns.
     */
    public a_2(cc client) {
        com.google.android.gms.common.internal.c.a(client);
        this.a = client;
    }

    public static class c {
    }

    public static class b_2 {
    }

    public static class a_3 {
    }
}
