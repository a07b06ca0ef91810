package com.fast.hdvideo.converter.pstr.ui;

import android.util.Log;

import java.util.Random;

public class CC {


    public static boolean flag1 =true;
    public static boolean flag2 =true;
    public static int startAd = 0;
    public static int width;
    public static int height;

    public static int minBig = 7, maxBig = 8;

    public static boolean fbflag1 =true;
    public static boolean fbflag2 =true;

    public static boolean fbcount1 = true;
    public static boolean fbcount2 = true;
    public static boolean fbcount3 = true;
    public static boolean fbcount4 = true;

    public static boolean gcmflag = true;

    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;
        Log.d(" random value", "" + randomNum);
        return randomNum;
    }

}
