/*
 * Broadcast receiver whose onReceive body is empty, so received intents are ignored.
 */
package com.norvaren.zhengbaooncloud.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TokenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
