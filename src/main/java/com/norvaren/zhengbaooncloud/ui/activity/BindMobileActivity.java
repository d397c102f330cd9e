/*
 * Collects a mobile number for a user whose identity fields arrive as intent extras (openid,
 * unionid, head_url, nickName, sex). It passes the number and all of those extras under the same
 * keys to InputCodeActivity. The text watcher makes the login button clickable only while the
 * input is exactly 11 characters long, and the click handler validates the number again before
 * navigating.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Copied from the intent in initView. Each one is null when its extra is absent, and they are
     * read only when forwarding.
     */
    private String openid, unionid, headImage_url, nick_name, sex;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Swaps the base screen's back icon for a close icon.
        getLeftBack().setImageResource(R.drawable.ic_close);

        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        headImage_url = getIntent().getStringExtra("head_url");
        nick_name = getIntent().getStringExtra("nickName");
        sex = getIntent().getStringExtra("sex");

        // enable the login button only for an 11-digit number
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is measured on the untrimmed text, so surrounding spaces count, which
                // is why onViewClicked still checks the trimmed number.
                if (s.toString().length() == 11) {
                    tvLogin.setBackgroundResource(R.drawable.shape_black2);
                    tvLogin.setClickable(true);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_gray_login);
                    tvLogin.setClickable(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Stops on a failed check, and judgePhoneNum has already shown the reason.
        if (!judgePhoneNum(etPhoneNum.getText().toString().trim())) {
            return;
        }
        startActivity(new Intent(mInstance, InputCodeActivity.class).putExtra("mobile", etPhoneNum.getText().toString()).putExtra("openid", openid).putExtra("unionid", unionid).putExtra("head_url", headImage_url).putExtra("sex", sex).putExtra("nickName", nick_name));
    }

    /**
     * Checks for emptiness first and then StringUtils.isPhoneNumberValid. The first failure shows
     * its own prompt and returns false.
     */
    private boolean judgePhoneNum(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.please_input_phoneNum));
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(mobile)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.phoneNum_error));
            return false;
        }
        return true;
    }
}
