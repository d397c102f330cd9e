/*
 * Callback giving the clicked view and its position in a list.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.view.View;

public interface NoteRecyclerListener {
    void onClick(View v, int position);
}
