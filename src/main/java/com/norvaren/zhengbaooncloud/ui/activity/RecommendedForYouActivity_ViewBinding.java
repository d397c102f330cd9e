/*
 * Fills RecommendedForYouActivity's ivBack and tvTitle fields, starting from the decor view or a
 * given root. A tap on the back image reaches onViewClicked, whose iv_back case finishes the
 * activity.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds the header and wires iv_back to onViewClicked; unbind reverses both.
 */
public class RecommendedForYouActivity_ViewBinding implements Unbinder {
    private RecommendedForYouActivity target;

    /**
     * The back image as found at bind time, held so unbind can remove its listener after it has
     * nulled the activity's ivBack.
     */
    private View view2131427505;

    public RecommendedForYouActivity_ViewBinding(RecommendedForYouActivity target) {
        // Without a root argument, lookups start at the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendedForYouActivity_ViewBinding(final RecommendedForYouActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131427505 = view;
        // Debounced: a second tap that arrives before the main thread re-enables clicks is
        // dropped, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendedForYouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        // Detaching the listener stops a late tap from reaching the activity after its fields are
        // null.
        view2131427505.setOnClickListener(null);
        view2131427505 = null;
    }
}
