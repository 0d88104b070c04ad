package com.my.navm8;

import android.app.Application;

import com.my.navm8.Utils.PreferenceUtils;

/**
 * Named in the manifest, so PreferenceUtils is ready before any screen reads it.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
    }
}
