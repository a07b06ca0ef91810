/*
 * Application that, when created, keeps the application context in a static field and builds the
 * Dagger component once. It also holds a static source file path, set from elsewhere, that
 * DialogHelper hands to ffmpeg as its input, so every screen sees the same value until it is set
 * again.
 */
package com.fast.hdvideo.converter.pstr;

import android.app.Application;
import android.content.Context;

public class FastVideoConverterApp extends Application {

    private static Context context;
    private static String sourceFilePath;
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        component = DaggerAppComponent.create();
    }

    public static Context getContext() {
        return context;
    }

    public AppComponent getComponent() {
        return component;
    }

    public static String getSourceFilePath() {
        return sourceFilePath;
    }

    public static void setSourceFilePath(String path) {
        sourceFilePath = path;
    }
}
