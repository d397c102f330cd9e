/*
 * Fills TopicSearchFragment's listView from an inflated layout and nulls it again in unbind; if
 * the view is missing, building the binding throws.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds TopicSearchFragment's topic list.
 */
public class TopicSearchFragment_ViewBinding implements Unbinder {
    private TopicSearchFragment target;

    @UiThread
    public TopicSearchFragment_ViewBinding(TopicSearchFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicSearchFragment target = this.target;
        // Single-use: a second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
