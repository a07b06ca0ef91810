/*
 * From Android 6.0 (API 23) on, asks at runtime for read access to external storage when it is not
 * yet granted, with request code 1; on earlier versions nothing is requested here.
 */
package com.fast.hdvideo.converter.pstr.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class MarshmallowPermission {

    public static void readExternalStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
}
