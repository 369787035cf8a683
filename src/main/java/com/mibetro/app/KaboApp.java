package com.mibetro.app;

import android.content.Context;

import b.p.a_2;
import b.p.b_2;

public class KaboApp extends b_2 {
    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached before a_2.k runs, since it is handed this
        // application.
        super.attachBaseContext(base);
        a_2.k(this);
    }
}
