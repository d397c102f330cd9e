// Stand-in for Umeng social login (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    /** The context last given to UMShareAPI.get; null before. */
    public static Context context;
}
