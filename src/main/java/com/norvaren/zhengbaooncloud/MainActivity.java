/*
 * Main screen that switches between tab fragments in one FrameLayout through a RadioGroup.
 * initData selects the home tab, schedules a background token refresh, and may show the agreement
 * dialog. Tab fragments are created lazily, kept as fields and shown or hidden in one transaction
 * per switch, and onAttachFragment refills those fields for fragments the manager attaches itself.
 * Back needs two presses within two seconds to finish. The token timer is cancelled in onDestroy.
 */
package com.norvaren.zhengbaooncloud;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.base.UploadAd;
import com.norvaren.zhengbaooncloud.ui.fragment.ClassificationFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.FindFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.HomeFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.MineFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.ShopCartFragment;
import com.norvaren.zhengbaooncloud.utils.DialogAgreeUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页面入口
 */
public class MainActivity extends Base1Activity implements RadioGroup.OnCheckedChangeListener {

    FrameLayout frameLayout;
    //首页
    RadioButton rbHome;
    //分类
    RadioButton rbClassify;
    RadioButton rbFind;
    //购物车
    RadioButton rbShopCart;
    //我的
    RadioButton rbMine;
    RadioGroup mainRadioGroup;

    private HomeFragment homeFragment;
    private ClassificationFragment classifyFragment;
    private FindFragment findFragment;
    private ShopCartFragment shopCartFragment;
    private MineFragment mineFragment;
    /**
     * The field is static, so the double-press window is shared by every instance of this
     * activity.
     */
    private static boolean isExit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    private Timer timer;
    private TimerTask task;

    /**
     * setData runs first so the home tab is on screen before the timer and the dialog start.
     */
    @Override
    public void initData() {
        setData();

        // The timer runs as a daemon thread, so it does not keep the process alive.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                // An empty stored "tokenTime" means no token time is saved yet, so a token is
                // fetched.
                if (SharedPreferencesUtils.getString(mInstance, "tokenTime", "").equals("")) {
                    GetToken.getToken();
                } else {
                    // Both sides are parsed as longs, so the current time from StringUtils is
                    // compared numerically with the stored expiry, and a new token is fetched once
                    // the current time is larger.
                    if (Long.valueOf(StringUtils.data(StringUtils.getSystemTime1()))>Long.valueOf(SharedPreferencesUtils.getString(mInstance, "tokenTime", ""))){
                        GetToken.getToken();
                    }
                }
            }
        };
        // The first check runs 10 seconds after initData, and later checks run every 60 seconds.
        timer.schedule(task, 10000, 60000);

        showFirstDialog();
    }

    /**
     * 弹出同意用户协议隐私政策弹框
     */
    private void showFirstDialog() {
        // The dialog appears until the "first" preference is set to true, and a missing preference
        // counts as false.
        if (!SharedPreferencesUtils.getBoolean(this, "first", false)) {
            DialogAgreeUtils.showSettingDialog(this, 0, "");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                showFragment(0);
                break;
            case R.id.rb_classify:
                showFragment(1);
                break;
            // The find tab only shows a toast, so the fragment shown before stays visible while
            // the find button is checked.
            case R.id.rb_find:
                ToastUtils.show(mInstance, "开发中...");
                break;
            case R.id.rb_shop_cart:
                showFragment(3);
                break;
            case R.id.rb_mine:
                showFragment(4);
                break;
        }
    }

    /**
     * Every existing fragment is hidden first, then the chosen one is shown, or created and added
     * on first use, so only one tab is visible after the single commit.
     */
    private void showFragment(int checkType) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        hideFragments(fragmentTransaction);
        switch (checkType) {
            case 0:
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.frameLayout, homeFragment);
                }
                break;
            case 1:
                if (classifyFragment != null) {
                    fragmentTransaction.show(classifyFragment);
                } else {
                    classifyFragment = new ClassificationFragment();
                    fragmentTransaction.add(R.id.frameLayout, classifyFragment);
                }
                break;
            case 2:
                if (findFragment != null) {
                    fragmentTransaction.show(findFragment);
                } else {
                    findFragment = new FindFragment();
                    fragmentTransaction.add(R.id.frameLayout, findFragment);
                }
                break;
            case 3:
                if (shopCartFragment != null) {
                    fragmentTransaction.show(shopCartFragment);
                } else {
                    shopCartFragment = new ShopCartFragment();
                    fragmentTransaction.add(R.id.frameLayout, shopCartFragment);
                }
                break;
            case 4:
                if (mineFragment != null) {
                    fragmentTransaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.frameLayout, mineFragment);
                }
                break;
        }
        fragmentTransaction.commit();


    }

    /**
     * 让所有的Fragment都隐藏
     **/
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classifyFragment != null) {
            transaction.hide(classifyFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (shopCartFragment != null) {
            transaction.hide(shopCartFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Back is consumed here and never reaches the default handling, which is what makes the
     * double-press exit work.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitB2Click();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitB2Click() {
        // The first press arms the flag and a one-shot timer clears it after 2000 ms, so a second
        // press inside that window finishes the activity.
        if (!isExit) {
            isExit = true;
            ToastUtils.show(this, getResources().getString(R.string.exit_app));
            final Timer exitTimer = new Timer(true);
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // Cancelling ends the one-shot timer's thread after its single run.
                    exitTimer.cancel();
                }
            }, 2000);
        } else {
            finish();
        }
    }


    /**
     * 将新的fragment绑定到activity上，并且实例化Fragment中的对象
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Fragments that the manager re-attaches, such as ones it restores, are stored in the
        // empty fields, so showFragment shows them instead of adding a second copy.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
        if (classifyFragment == null && fragment instanceof ClassificationFragment) {
            classifyFragment = (ClassificationFragment) fragment;
        }
        if (findFragment == null && fragment instanceof FindFragment) {
            findFragment = (FindFragment) fragment;
        }
        if (shopCartFragment == null && fragment instanceof ShopCartFragment) {
            shopCartFragment = (ShopCartFragment) fragment;
        }
        if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
    }

    /**
     * Checking the home button before the listener is registered keeps onCheckedChanged from
     * running, so showFragment(0) runs only once.
     */
    public void setData() {
        //强制使用第一个Checkbox
        mainRadioGroup.check(R.id.rb_home);
        showFragment(0);
        mainRadioGroup.setOnCheckedChangeListener(this);
        // The ad image is requested only while the "ad_gif" preference is still empty.
        if (SharedPreferencesUtils.getString(mInstance, "ad_gif", "").equals("")) {
            UploadAd.httpIDImage(mInstance);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the periodic token check, so it no longer runs after the activity is
        // gone.
        if (timer != null && task != null) {
            timer.cancel();
            task = null;
        }
    }

}
