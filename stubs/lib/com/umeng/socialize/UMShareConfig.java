// Stand-in for Umeng social login (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean mNeedAuthOnGetUserInfo;

    /** Whether getPlatformInfo asks the user to authorise each time. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
    }
}
