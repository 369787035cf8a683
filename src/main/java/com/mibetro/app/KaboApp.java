package com.mibetro.app;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class KaboApp extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached before MultiDex.install runs, since it is handed this
        // application.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
