// Stand-in for Umeng social login (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA share_media, int action, Throwable t);

    void onCancel(SHARE_MEDIA share_media, int action);
}
