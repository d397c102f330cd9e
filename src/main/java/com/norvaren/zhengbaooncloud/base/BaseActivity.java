/*
 * Wraps every screen in one shared base layout that has a header bar (back image, title,
 * right-side text and image) and a ViewFlipper container that holds the screen's own content.
 * onCreate sets the base layout and looks up the header views. It then inflates the subclass
 * layout from getLayoutId() into the container, binds ButterKnife, and calls initView and then
 * initData. The setContentView overrides send content into the container, so they work only after
 * onCreate has found it. Each instance is registered with AppManager on create and handed back to
 * it on destroy, and screen changes play slide transitions.
 */
package com.norvaren.zhengbaooncloud.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.interfaces.HttpListener;

public class BaseActivity extends AppCompatActivity implements HttpListener {
    ImageView mBack;
    TextView mTitle;
    ImageView mRightImage;
    TextView mRightText;
    RelativeLayout rl_head;
    ViewFlipper layoutContainer;
    TextView statusTv;

    private Unbinder unbinder;

    public Activity mInstance;

    @Override
    public void success() {

    }

    @Override
    public void onFail() {

    }

    /**
     * Adds the view to layoutContainer with -1 (MATCH_PARENT) for width and height.
     * layoutContainer is only assigned in onCreate, so this must not run before that lookup.
     */
    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1);
        layoutContainer.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the root element's own layout attributes are dropped;
        // the View overload then supplies match-parent params instead.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        this.setContentView(view);
    }

    /**
     * Slides the new screen in from the right; leftClick and onDestroy play the opposite pair of
     * animations.
     */
    public void goToActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public void settvOtherVisibility(int visibility) {
        mRightText.setVisibility(visibility);
    }

    public void setivOtherVisibility(int visibility) {
        mRightImage.setVisibility(visibility);
    }

    public void setLeftBackVisibility(int visibility) {
        mBack.setVisibility(visibility);
    }

    public void setHeadVisibility(int visibility) {
        rl_head.setVisibility(visibility);
    }

    /**
     * Every setTitle overload ends in setTitle(String, boolean), which writes the text into the
     * header's title view.
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId), false);
    }

    public void setTitle(int titleId, boolean isLesson) {
        setTitle(getString(titleId), isLesson);
    }

    public void setTitle(String title) {
        setTitle(title, false);
    }

    public void setTitle(String title, boolean isLesson) {
        mTitle.setText(title);
    }

    /**
     * Closes this screen and plays the reverse of the transition used by goToActivity.
     */
    public void leftClick(View view) {
        finish();
        overridePendingTransition(R.anim.translate_in_left, R.anim.translate_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first; onDestroy calls finishActivity on the same manager for this instance.
        AppManager.getAppManager().addActivity(this);
        mInstance = this;
        // Calls the superclass version on purpose, because this class's override would add the
        // view into layoutContainer, which is still null at this point.
        super.setContentView(R.layout.activity_base);

        // These lookups succeed only because the base layout was set on the line above; the header
        // and container views exist nowhere else.
        layoutContainer = super.findViewById(R.id.layout_container);
        mBack = super.findViewById(R.id.iv_back);
        mRightText = super.findViewById(R.id.tv_other);
        mRightImage = super.findViewById(R.id.iv_other);
        mTitle = super.findViewById(R.id.tv_title);
        rl_head = super.findViewById(R.id.toolbar);
        statusTv = super.findViewById(R.id.status_tv);

        // A value of 0 means there is no content layout. The default getLayoutId returns 0, so a
        // subclass that does not override it gets only the header and an empty container.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding happens after the content has been added, so ButterKnife can find the subclass's
        // views inside the container.
        unbinder = ButterKnife.bind(this);
        // initView runs before initData, and both run after binding, so subclasses can use their
        // bound views in either hook.
        initView();
        initData(savedInstanceState);
    }

    public ImageView getLeftBack() {
        return mBack;
    }

    /**
     * These setters only replace the stored reference; the view shown in the layout is unchanged,
     * and later visibility calls act on the object passed here.
     */
    public void setLeftBack(ImageView mBack) {
        this.mBack = mBack;
    }

    public ImageView getIvOther() {
        return mRightImage;
    }

    public void setIvOther(ImageView mRightImage) {
        this.mRightImage = mRightImage;
    }

    public TextView getTvOther() {
        return mRightText;
    }

    public void setTvOther(TextView mRightText) {
        this.mRightText = mRightText;
    }

    public RelativeLayout getRl_head() {
        return rl_head;
    }

    public void setRl_head(RelativeLayout rl_head) {
        this.rl_head = rl_head;
    }

    /**
     * Empty hooks that subclasses override to handle clicks on the header's right text and right
     * image.
     */
    public void rightTextClick(View btn_ok) {
    }

    public void rightImageClick(View btn_ok) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    // Subclasses override this to supply their content layout
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings created in onCreate; unbinder is set there, so it is non-null here
        // whenever onCreate completed.
        unbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        overridePendingTransition(R.anim.translate_in_left, R.anim.translate_out_right);
    }
}
