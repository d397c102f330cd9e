/*
 * Connects the views of one find-list row to the fields of FindListAdapter.VHolder and detaches
 * them again. The constructor runs when the holder calls ButterKnife.bind, looking up eight child
 * views of the inflated row by id and storing each in its holder field. unbind drops those
 * references and can succeed only once per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class FindListAdapter$VHolder_ViewBinding implements Unbinder {
    private FindListAdapter.VHolder target;

    /**
     * Each lookup stops binding with an exception if the row layout lacks that id or the view
     * there is not of the requested class, so layout and holder types must match.
     */
    public FindListAdapter$VHolder_ViewBinding(FindListAdapter.VHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
        target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
        target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FindListAdapter.VHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind always hits this
        // check and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvName = null;
        target.ivHeadImage = null;
        target.tvNickname = null;
        target.llNickName = null;
        target.ivFabulous = null;
        target.tvFabulousNum = null;
        target.llFabulous = null;
    }
}
