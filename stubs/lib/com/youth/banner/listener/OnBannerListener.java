// Stand-in for the app's fork of youth Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
