/*
 * Static helpers: one tells whether the active network is connected, the other looks up the file
 * path stored in the MediaStore DATA column for a content Uri.
 */
package com.fast.hdvideo.converter.pstr.util;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

public class CommonMethods {

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        // Only the first row is read, and index 0 is DATA because it is the single requested
        // column.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        return path;
    }
}
