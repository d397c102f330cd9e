/*
 * Connects ThemeActivity's profile-step views to its fields. These are a birthday row, a next
 * button, a radio group with two buttons, and two custom rows, each with a checkbox, a circle
 * image and a label. Four views get debounced listeners that all call onViewClicked with the
 * clicked view, so the handler must switch on its id. Lookups are required, so a missing id or
 * wrong widget class throws during construction. unbind clears fifteen fields and four listeners,
 * and only once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds ThemeActivity's sex and birthday pickers and routes their four clicks to
 * onViewClicked. rbNan is the rb_men button that onCheckedChanged tests for.
 */
public class ThemeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; a null here makes unbind throw.
     */
    private ThemeActivity target;

    /**
     * Held apart from the activity's fields so unbind can detach each listener after nulling those
     * fields.
     */
    private View viewLlSelectBirthday;
    private View viewRlMan;
    private View viewRlWomen;
    private View viewTvNext;

    @UiThread
    public ThemeActivity_ViewBinding(ThemeActivity target) {
        // Uses the decor view so ids anywhere in the window's content resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
        this.target = target;

        View view;
        // castView throws if ll_select_birthday is not a LinearLayout in the layout.
        view = Utils.findRequiredView(source, R.id.ll_select_birthday, "field 'llSelectBirthday' and method 'onViewClicked'");
        target.llSelectBirthday = Utils.castView(view, R.id.ll_select_birthday, "field 'llSelectBirthday'", LinearLayout.class);
        viewLlSelectBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // radioGroup, rbNan and rbWoman are bound without listeners; this binding attaches nothing
        // to them.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // The field name and the id differ here. The description text uses the field name, so an
        // error for a missing rb_men mentions 'rbNan'.
        target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_men, "field 'rbNan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.cbMan = Utils.findRequiredViewAsType(source, R.id.cb_man, "field 'cbMan'", CheckBox.class);
        target.ivCircleOne = Utils.findRequiredViewAsType(source, R.id.iv_circle_one, "field 'ivCircleOne'", ImageView.class);
        // The click is bound to the whole rl_man row, not to cbMan or ivCircleOne inside it.
        view = Utils.findRequiredView(source, R.id.rl_man, "field 'rlMan' and method 'onViewClicked'");
        target.rlMan = Utils.castView(view, R.id.rl_man, "field 'rlMan'", RelativeLayout.class);
        viewRlMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbWomen = Utils.findRequiredViewAsType(source, R.id.cb_women, "field 'cbWomen'", CheckBox.class);
        target.ivCircleTwo = Utils.findRequiredViewAsType(source, R.id.iv_circle_two, "field 'ivCircleTwo'", ImageView.class);
        // Same as rl_man: the row takes the click and passes itself to onViewClicked, where its id
        // picks the second option.
        view = Utils.findRequiredView(source, R.id.rl_women, "field 'rlWomen' and method 'onViewClicked'");
        target.rlWomen = Utils.castView(view, R.id.rl_women, "field 'rlWomen'", RelativeLayout.class);
        viewRlWomen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
        target.tvWomen = Utils.findRequiredViewAsType(source, R.id.tv_women, "field 'tvWomen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeActivity target = this.target;
        // Clearing target before the fields means a second call throws at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSelectBirthday = null;
        target.tvNext = null;
        target.radioGroup = null;
        target.rbNan = null;
        target.rbWoman = null;
        target.tvBirthday = null;
        target.cbMan = null;
        target.ivCircleOne = null;
        target.rlMan = null;
        target.cbWomen = null;
        target.ivCircleTwo = null;
        target.rlWomen = null;
        target.llContent = null;
        target.tvMan = null;
        target.tvWomen = null;

        // Listeners are detached in a different order than they were attached. This is harmless
        // because each view is independent.
        viewLlSelectBirthday.setOnClickListener(null);
        viewLlSelectBirthday = null;
        viewRlMan.setOnClickListener(null);
        viewRlMan = null;
        viewRlWomen.setOnClickListener(null);
        viewRlWomen = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
