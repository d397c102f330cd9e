/*
 * Binds a FollowEvaluateListActivity's pull-to-refresh list, text input and send view into its
 * fields, and sends clicks on the send view to the activity's no-argument onViewClicked. unbind
 * may run only once; it clears the three fields and detaches that listener.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;

public class FollowEvaluateListActivity_ViewBinding implements Unbinder {
    private FollowEvaluateListActivity target;

    public FollowEvaluateListActivity_ViewBinding(FollowEvaluateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FollowEvaluateListActivity_ViewBinding(final FollowEvaluateListActivity target, View source) {
        this.target = target;

        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        this.tvSendViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no arguments, so the clicked view is dropped; this only works
                // because tvSend is the one view wired to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FollowEvaluateListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind throws rather than running again.
        this.target = null;

        target.refreshListView = null;
        target.etContent = null;
        target.tvSend = null;

        this.tvSendViewRef.setOnClickListener(null);
        this.tvSendViewRef = null;
    }

    /**
     * Kept so unbind can remove the listener, which holds the activity, from the send view after
     * tvSend is nulled.
     */
    private View tvSendViewRef;
}
