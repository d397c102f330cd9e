/*
 * Callback with the tapped view and position for following a recommended user.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

public interface RecommendUserFollowListener {
    void followUser(View view,int position);
}
