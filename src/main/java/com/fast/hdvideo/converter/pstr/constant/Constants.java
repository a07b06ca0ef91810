/*
 * Shared mutable statics: the more-apps list, null until something assigns it, and its base URL,
 * which the moreapps.url system property can override, plus the output folder on external storage,
 * returned as a new File that is not created here.
 */
package com.fast.hdvideo.converter.pstr.constant;

import android.os.Environment;

import com.fast.hdvideo.converter.pstr.util.MoreAppData;

import java.io.File;
import java.util.ArrayList;

public class Constants {

    public static ArrayList<MoreAppData> liveMoreAppDatas;

    public static String moreAppsUrl = System.getProperty("moreapps.url", "http://moreapps.example/ApplockMoreapps/");

    public static File getOutputFolder() {
        return new File(Environment.getExternalStorageDirectory(), "FastVideoConverter");
    }
}
