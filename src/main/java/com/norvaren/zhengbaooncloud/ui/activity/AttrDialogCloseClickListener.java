package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.view.View;

// Repeated clicks are filtered by the AspectTest aspect woven around onClick.
class AttrDialogCloseClickListener implements View.OnClickListener {
    final GoodsDetailsActivity activity;
    final Dialog dialog;

    AttrDialogCloseClickListener(GoodsDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog passed in. Activity fields such as the chosen attributes and
        // quantity stay as they are.
        this.dialog.dismiss();
    }
}
