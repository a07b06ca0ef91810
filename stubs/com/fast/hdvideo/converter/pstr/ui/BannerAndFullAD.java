// Stand-in for the ad network, not rebuilt: shows no ad.
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;

public class BannerAndFullAD {

    public static void loadFullScreenAd(Context context) {
    }
}
