package com.bumptech.glide;

import java.util.ArrayList;

/** The app's shared state (not Glide's): the ad counter, the listed rows, the text size and the last translation. */
public final class c_2 {
    /** Interstitial counter shared by every screen. */
    public static int a_3;
    /** History rows, in list order. */
    public static ArrayList b;
    /** Favorite rows, in list order. */
    public static ArrayList c;
    /** Text size of the lists and the detail screen, in sp. */
    public static int d = 20;
    /** The last translation that TranslationFetcher produced. */
    public static String e = "";
}
