/*
 * Collects the user's sex and birthday and shows a splash ad while doing so. onCreate first makes
 * sure the runtime permissions are granted, asking for them if needed, and then loads the ad into
 * llContent. When the ad is dismissed or fails, the activity may leave for AdImageActivity or
 * MainActivity, depending on a stored "count" value, the network and storage permissions. The form
 * path runs through onViewClicked: a sex must be picked before a birthday. Both are then checked,
 * saved to preferences and passed on to ThemeNextActivity. mPaused links onPause, onResume and the
 * permission callback so that returning to this screen after leaving it goes to MainActivity.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.permission.PermissionsManager;
import com.norvaren.zhengbaooncloud.utils.NetworkHelper;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ThemeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    LinearLayout llSelectBirthday;
    TextView tvNext;
    RadioGroup radioGroup;
    RadioButton rbNan;
    RadioButton rbWoman;
    TextView tvBirthday;
    CheckBox cbMan;
    ImageView ivCircleOne;
    RelativeLayout rlMan;
    CheckBox cbWomen;
    ImageView ivCircleTwo;
    RelativeLayout rlWomen;
    LinearLayout llContent;
    TextView tvMan;
    TextView tvWomen;
    private String birthday = "";
    private String sex = "";
    private int count = 0;
    private Date currentDate;
    /**
     * Checked only inside the ad callbacks, where holding both storage permissions picks
     * AdImageActivity over MainActivity; it is not the set that checkAndRequestPermission asks
     * for.
     */
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int PERMISSIONS_REQUEST_CODE = 0x400;
    /**
     * Set by onPause and read by onResume. It is true only when the activity comes back to the
     * foreground after being paused.
     */
    private boolean mPaused;


    /**
     * Loads the ad whenever our request code returns, whether or not the user granted anything.
     * Denied permissions therefore only change which screen the ad callbacks open later.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // The permission dialog pauses the activity, so mPaused is already true here.
                // Without this reset, the onResume that follows would jump straight to
                // MainActivity.
                mPaused = false;
                loadSplashAd();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the ad at once only if nothing is missing; otherwise loading waits for
        // onRequestPermissionsResult.
        if (checkAndRequestPermission()) {
            Log.e("===>", "aaaaaaaaa");
            loadSplashAd();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        // The radio group writes the same "1"/"0" codes into sex as the rl_man/rl_women rows.
        radioGroup.setOnCheckedChangeListener(this);
        getLeftBack().setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the form's clickable views. Each branch either records a choice, updating the
     * matching check box, circle and text colour, or validates and moves on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_birthday:
                // A birthday can only be picked after a sex, the same precondition tv_next checks.
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.show(mInstance, "选择性别");
                    return;
                }
                currentDate = new Date();
                TimePickerView mTime = new TimePickerView(mInstance, TimePickerView.Type.YEAR_MONTH_DAY);
                mTime.show();
                mTime.setTime(currentDate, 1995);
                mTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Accepts only dates at least one minute before the moment the picker was
                        // opened. For example, if it opened at 10:00:00, 09:59:30 is rejected and
                        // 09:58:00 is accepted.
                        if (date.getTime() > currentDate.getTime() - 60 * 1000) {
                            ToastUtils.show(mInstance, "选择的时间不能早于当前时间");
                            return;
                        }
                        // Once set, birthday is non-empty, which is what lets the tv_next branch
                        // pass its second check.
                        birthday = StringUtils.getTime(date);
                        tvBirthday.setText(birthday);
                        tvBirthday.setTextColor(getResources().getColor(R.color.black1));
                        // Darkens the next button to show that both fields are now filled.
                        tvNext.setBackgroundResource(R.drawable.shape_black1);


                    }
                });
                break;
            case R.id.rl_man:
                // "1" stands for the man row and "0" for the women row; these strings are what get
                // saved and passed on.
                sex = "1";
                cbMan.setChecked(true);
                ivCircleOne.setVisibility(View.VISIBLE);
                tvMan.setTextColor(getResources().getColor(R.color.black1));
                cbWomen.setChecked(false);
                ivCircleTwo.setVisibility(View.INVISIBLE);
                tvWomen.setTextColor(getResources().getColor(R.color.gray1));
                break;
            case R.id.rl_women:
                sex = "0";
                cbMan.setChecked(false);
                ivCircleOne.setVisibility(View.INVISIBLE);
                tvMan.setTextColor(getResources().getColor(R.color.gray1));
                cbWomen.setChecked(true);
                ivCircleTwo.setVisibility(View.VISIBLE);
                tvWomen.setTextColor(getResources().getColor(R.color.black1));
                break;
            case R.id.tv_next:
                // Checks run in order: sex, then birthday, then network; the first failure shows
                // its toast and stops.
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.show(mInstance, "选择性别");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.show(mInstance, "选择生日");
                    return;
                }
                if (!NetworkHelper.isNetworkAvailable(mInstance)) {//网络
                    ToastUtils.show(mInstance, getString(R.string.isNetworkAvailable));
                    return;
                }
                // Both values go into preferences and also into the intent extras, so the next
                // screen can read them either way.
                SharedPreferencesUtils.saveString(mInstance, "birthday", birthday);
                SharedPreferencesUtils.saveString(mInstance, "sex", sex);
                startActivity(new Intent(mInstance, ThemeNextActivity.class)
                        .putExtra("birthday", birthday)
                        .putExtra("sex", sex));
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // IDs other than these two leave sex unchanged.
        switch (checkedId) {
            case R.id.rb_men:
                sex = "1";
                break;
            case R.id.rb_woman:
                sex = "0";
                break;
        }
    }


    /**
     * Requests the ad for space "s1" inside llContent with a 5000 ms limit; the callbacks below
     * decide where the user goes next.
     */
    private void loadSplashAd() {
        AdSdk.getInstance().loadSplashAd(this, "s1", llContent, 5000, new AdSdk.SplashAdListener() {

            @Override
            public void onAdLoad(String spaceId) {
                Log.e("===>", "11111111111");
            }

            @Override
            public void onAdShow(String spaceId) {
                Log.e("===>", "22222222");
            }

            @Override
            public void onAdClick(String spaceId) {
                Log.e("===>", "33333333");
            }

            @Override
            public void onAdDismiss(String spaceId) {
                // Navigation happens only when the stored count is exactly 1. Otherwise the
                // activity stays open and the user fills in the form. With network and both
                // storage permissions it goes to AdImageActivity; otherwise it goes to
                // MainActivity.
                if (SharedPreferencesUtils.getInt(mInstance, "count", 0) == 1) {
                    if (NetworkHelper.isNetworkAvailable(ThemeActivity.this)) {
                        if (PermissionsManager.getInstance().hasAllPermissions(mInstance, needPermissions)) {
                            //有网络
                            goToActivity(AdImageActivity.class);
                            finish();
                        } else {
                            goToActivity(MainActivity.class);
                            finish();
                        }
                    } else {
                        goToActivity(MainActivity.class);
                        finish();
                    }


                }
            }

            // Routes a failed ad load exactly as a dismissal, so the same count, network and
            // permission rules apply.
            @Override
            public void onError(String spaceId, int errorCode, String message) {
                if (SharedPreferencesUtils.getInt(mInstance, "count", 0) == 1) {
                    if (NetworkHelper.isNetworkAvailable(ThemeActivity.this)) {
                        if (PermissionsManager.getInstance().hasAllPermissions(mInstance, needPermissions)) {
                            //有网络
                            goToActivity(AdImageActivity.class);
                            finish();
                        } else {
                            goToActivity(MainActivity.class);
                            finish();
                        }
                    } else {
                        goToActivity(MainActivity.class);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Returns true when every needed permission is already held, so the caller can go on.
     * Otherwise it starts a request and returns false.
     */
    private boolean checkAndRequestPermission() {
        // Before Android M, permissions are granted at install, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> lackedPermission = new ArrayList<String>();

        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
         if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
         if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        // If, say, only location is missing, the list has one entry and only that permission is
        // requested.
        if (lackedPermission.isEmpty()) {
            return true;
        }

        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        // The answer comes back through onRequestPermissionsResult with this same request code.
        requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }


    /**
     * Coming back after a pause (for example, after leaving through the ad) skips this screen and
     * opens MainActivity instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPaused) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also set while the permission dialog is in front, which is why the permission callback
        // clears it.
        mPaused = true;
    }
}
