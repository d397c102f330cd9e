/*
 * Finds six views of an EvaluateGoodsActivity, including a custom rating bar, an edit field and a
 * custom grid, and stores them in the activity's fields until unbind clears them. Construction
 * must come before unbind, and unbind works only once. After a second call to unbind, the
 * activity's fields stay as the first call left them.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.ratingbar.MyRatingBar;

public class EvaluateGoodsActivity_ViewBinding implements Unbinder {
    private EvaluateGoodsActivity target;

    public EvaluateGoodsActivity_ViewBinding(EvaluateGoodsActivity target) {
        // The search starts at the window's decor view, so the layout holding these ids must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateGoodsActivity_ViewBinding(EvaluateGoodsActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing or the found view is not of the given
        // class, for example when ratingBar_goods is not a MyRatingBar.
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.ratingBarGoods = Utils.findRequiredViewAsType(source, R.id.ratingBar_goods, "field 'ratingBarGoods'", MyRatingBar.class);
        target.tvEvaluateText = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_text, "field 'tvEvaluateText'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", MyGridView.class);
    }

    @Override
    public void unbind() {
        EvaluateGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above, before it reaches
        // the field assignments.
        this.target = null;

        // Nulling the fields drops the activity's references to these views, so the views cannot
        // be used through these fields after unbind.
        target.goodsImage = null;
        target.goodsName = null;
        target.ratingBarGoods = null;
        target.tvEvaluateText = null;
        target.etContent = null;
        target.gvImages = null;
    }
}
