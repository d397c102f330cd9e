/*
 * Fills PersonInformationActivity's avatar, nickname and phone fields from its layout and puts
 * debounced click listeners on the avatar and nickname rows, both calling onViewClicked. unbind
 * nulls the three fields, detaches both listeners and throws if called twice.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonInformationActivity's avatar, nickname and phone; the avatar and nickname
 * rows route to onViewClicked.
 */
public class PersonInformationActivity_ViewBinding implements Unbinder {
    private PersonInformationActivity target;

    /**
     * The rows are bound for clicks only, with no activity field, so these are the only handles
     * unbind has for removing their listeners.
     */
    private View viewLlHead;
    private View viewLlNickName;

    @UiThread
    public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInformationActivity_ViewBinding(final PersonInformationActivity target, View source) {
        this.target = target;

        // Every lookup below throws IllegalStateException if its id is missing or has the wrong
        // type.
        View view;
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        // The description names only the method, so a missing ll_head fails with a message about
        // onViewClicked rather than a field.
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
        viewLlHead = view;
        // Both rows share onViewClicked, so it must branch on p0's id (ll_head or ll_nickName).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickName, "method 'onViewClicked'");
        viewLlNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.etNickName = null;
        target.tvMobile = null;

        // Reached only on the first unbind; a repeat call throws at the target check before these
        // views are touched.
        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewLlNickName.setOnClickListener(null);
        viewLlNickName = null;
    }
}
