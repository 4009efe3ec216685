// Stand-in for ATools (com.gushenge.atools): only the members this app calls.
package com.gushenge.atools;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** Holds the application and the SharedPreferences file that APreference reads and writes. */
public class ATools {
    private static final ATools INSTANCE = new ATools();
    private static Application application;
    private static String preferenceName;

    public static ATools init(Application app) {
        application = app;
        return INSTANCE;
    }

    public ATools preference(String name) {
        preferenceName = name;
        return this;
    }

    public static SharedPreferences getPreferences() {
        return application.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }
}
