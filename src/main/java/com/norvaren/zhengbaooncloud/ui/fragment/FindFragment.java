/*
 * Hosts the discovery screen: a tab strip over a pager of three child fragments plus a publish
 * button. On creation it registers with EventBus, applies the status bar setup, builds the pager
 * and shows a dialog offering to request camera and microphone access. The publish button sends
 * logged-out users to login, and otherwise opens the camera only when both permissions are already
 * held. A "release" event posted after publishing moves the pager back to its first tab.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;
import com.norvaren.zhengbaooncloud.permission.PermissionsResultAction;
import com.norvaren.zhengbaooncloud.ui.activity.CameraActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment {


    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;

    /**
     * Checked as a set: hasAllPermissions fails if either one is missing, and publishing then
     * shows the settings dialog.
     */
    protected String[] needPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    //发布按钮
    @OnClick({R.id.add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_iv:
                // An empty stored uid means no logged-in user; the login screen opens and the
                // permission check is skipped.
                if (SharedPreferencesUtils.getString(mActivity, "uid", "").equals("")) {
                    mActivity.goToActivity(LoginActivity.class);
                    return;
                }
                if (PermissionsManager.getInstance().hasAllPermissions(mActivity, needPermissions)) {
                    mActivity.goToActivity(CameraActivity.class);
                } else {
                    // Shows the settings dialog in mode 4 with the camera permission text rather
                    // than prompting for the permissions again.
                    DialogUtils.showSettingDialog(mActivity, 4, getResources().getString(R.string.camera_power));
                }

                break;
        }
    }

    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBar(mActivity, statusTv);
        initData();

    }

    private void initData() {
        // Indexes must line up with titles; index 0, the follow page, is where onEvent returns
        // after publishing.
        BaseFragment[] fragments = new BaseFragment[]{
                new FollowFragment(), new FindOneFragment(), new NearbyFragment()
        };
        String[] titles = new String[]{
                getResources().getString(R.string.follow), getResources().getString(R.string.rb_find), getResources().getString(R.string.nearby)
        };
        // A limit of 3 with three pages keeps every page's fragment alive while swiping, so their
        // loaded data persists.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the page fragments' lifecycle to this fragment.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));

        // Tabs are created from the adapter's page titles and stay in sync with swipes.
        tab.setupWithViewPager(viewPager);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));

        //第一次申请权限
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog is built on each onBaseCreate; requests start only if the user confirms.
        builder.setMessage("云上郑保需要在发现上传笔记服务中使用写入相册权限和麦克风权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runtime permission requests exist only from API 23; on older versions
                // permissions are granted at install, so nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), needPermissions, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), needPermissions, new PermissionsResultAction() {
                                    @Override
                                    public void onGranted() {
                                    }

                                    @Override
                                    public void onDenied(String permission) {
                                    }
                                });
                            }

                        }

                        @Override
                        public void onDenied(String permission) {

                        }
                    });
                }

            }
        });
        // Cancelling just dismisses the dialog; publishing will later show the settings dialog if
        // permissions are missing.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onBaseCreate so the bus no longer delivers events to this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar setup each time the fragment is shown again through a
        // hide/show transaction.
        if (!hidden) {
            StatusBarUtil.setStatusBar(mActivity, statusTv);
        }
    }

    //发布后 跳回第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        if ("release".equals(string)) {//发布成功返回页面
            // Index 0 is the follow page.
            viewPager.setCurrentItem(0);
        }
    }


}
