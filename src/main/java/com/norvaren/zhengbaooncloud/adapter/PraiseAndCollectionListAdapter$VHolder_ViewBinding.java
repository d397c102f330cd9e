/*
 * Binds the seven view fields of a praise-and-collection row holder to views in its inflated item
 * layout, looking up each one by resource id and casting it to ImageView or TextView. The
 * constructor fills the fields and unbind() sets them back to null. Each binding can be released
 * only once. The quoted field name passed with each lookup is used in the error raised when the
 * layout has no view with that id.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class PraiseAndCollectionListAdapter$VHolder_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. A null value means this binding has already been
     * released.
     */
    private PraiseAndCollectionListAdapter.VHolder target;

    public PraiseAndCollectionListAdapter$VHolder_ViewBinding(PraiseAndCollectionListAdapter.VHolder target, View source) {
        this.target = target;

        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.tvMyEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_my_evaluate, "field 'tvMyEvaluate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before nulling the field, so the holder's views can still be
        // cleared after the binding is marked as released.
        PraiseAndCollectionListAdapter.VHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImage = null;
        target.tvNickName = null;
        target.tvTime = null;
        target.ivContent = null;
        target.tvMyEvaluate = null;
        target.tvContent = null;
        target.tvType = null;
    }
}
