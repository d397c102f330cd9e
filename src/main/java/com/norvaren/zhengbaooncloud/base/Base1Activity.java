package com.norvaren.zhengbaooncloud.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvaren.zhengbaooncloud.R;

/**
 * Base screen without the shared header bar: the subclass layout is the whole content. Used by
 * the screens that host fragments. Subclasses supply getLayoutId and initData.
 */
public abstract class Base1Activity extends AppCompatActivity implements IBaseView {

    private Unbinder unbinder;

    public Activity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mInstance = this;
        setContentView(getLayoutId());
        // Bound before initData, so initData sees the views.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    public void goToActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
    }
}
