// Stand-in for Broccoli (me.samlss.broccoli): only the members this app calls.
package me.samlss.broccoli;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholders: while shown, the views added are covered by a plain colour (texts hidden);
 * clearAllPlaceholders gives them their own look back.
 */
public class Broccoli {
    private final List<View> mViews = new ArrayList<>();
    private final List<Drawable> mBackgrounds = new ArrayList<>();
    private final List<Integer> mTextColors = new ArrayList<>();
    private int mColor = Color.parseColor("#dddddd");
    private boolean mShown;

    /** The placeholder colour. */
    public void setCotor(int color) {
        mColor = color;
    }

    public void addPlaceholders(Activity activity, int... viewIds) {
        for (int id : viewIds) {
            View view = activity.findViewById(id);
            if (view != null && !mViews.contains(view)) {
                mViews.add(view);
            }
        }
    }

    public void show() {
        if (mShown) {
            return;
        }
        mShown = true;
        mBackgrounds.clear();
        mTextColors.clear();
        for (View view : mViews) {
            mBackgrounds.add(view.getBackground());
            view.setBackground(new ColorDrawable(mColor));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                mTextColors.add(textView.getCurrentTextColor());
                textView.setTextColor(Color.TRANSPARENT);
            } else {
                mTextColors.add(null);
            }
        }
    }

    public void clearAllPlaceholders() {
        if (mShown) {
            for (int i = 0; i < mViews.size(); i++) {
                View view = mViews.get(i);
                view.setBackground(mBackgrounds.get(i));
                if (mTextColors.get(i) != null) {
                    ((TextView) view).setTextColor(mTextColors.get(i));
                }
            }
        }
        mShown = false;
        mViews.clear();
        mBackgrounds.clear();
        mTextColors.clear();
    }
}
