/*
 * Runs the merchant application screen, which either shows a form that was already sent or lets
 * the user fill it in, add three photos and submit it. initData reads "status" and "tips" from the
 * intent. For statuses "0" and "3" it calls getBusinessData, which fills the fields and stores the
 * server photo paths. Tapping a photo area sets tag and opens a chooser dialog. onActivityResult
 * compresses and previews the picked image, then httpUpLoadImages sends it as base64; its callback
 * stores the returned path in the field that tag selects. Submitting runs judgeApply and then
 * httpApplyBusiness, which sends signed, encrypted parameters and opens the payment screen when
 * the returned status is "2".
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessDataBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ImageBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.MyFileUtil;
import com.norvaren.zhengbaooncloud.utils.PictureUtil;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyBusinessActivity extends BaseActivity {


    @BindView(R.id.iv_positive)
    ImageView ivPositive;

    @BindView(R.id.iv_reverse)
    ImageView ivReverse;

    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;

    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_occupation)
    EditText etOccupation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_applyReason)
    EditText etApplyReason;
    @BindView(R.id.ll_positive)
    LinearLayout llPositive;
    @BindView(R.id.ll_reverse)
    LinearLayout llReverse;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    /**
     * Photo slot being filled: 1 is the ID front, 2 the ID back, 3 the business licence. It is set
     * on click, before the chooser opens, and read twice later: in onActivityResult to pick the
     * preview view, and in the upload callback to pick the path field.
     */
    private int tag;
    /**
     * One request code serves both the album and the camera choice, so onActivityResult cannot
     * tell which one produced the result.
     */
    static final int IMAGE_PICKER = Constants.REQUEST_CODE;
    @BindView(R.id.tv_examine_status)
    TextView tvExamineStatus;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_image)
    ImageView tvImage;


    /**
     * These three fields hold server-side image paths, not local files. getBusinessData or the
     * upload callback fills them, and getBusinessData shows them prefixed with Constants.IP1.
     * Until one of those runs they are null, and judgeApply requires only the two ID paths.
     */
    private String iv_positive;// 身份证正面
    private String iv_reverse;// 背面
    private String iv_business_license;// 营业执照
    /**
     * Status passed in the intent: "0" shows the form under review, "3" shows a rejected form open
     * for editing, "-1" shows an empty editable form. Any other value leaves the views as the
     * layout defines them. The extra must be present, because it is dereferenced directly.
     */
    private String status;


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_business;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The banner is scaled to the screen width while keeping the drawable's aspect ratio. For
        // example, a measured 750x300 image on a 1080-pixel-wide display gives 1080*300/750 = 432
        // pixels high, using integer division.
        tvImage.setImageResource(R.drawable.shenqingshangjia);

        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();

        // measure(0, 0) uses UNSPECIFIED specs, so the measured size comes from the drawable set
        // just above rather than from the layout.
        tvImage.measure(0, 0);
        int imageHeight = width * tvImage.getMeasuredHeight() / tvImage.getMeasuredWidth();

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, imageHeight);
        linearParams.setMargins(0, 0, 0, 0);
        tvImage.setLayoutParams(linearParams);
        status = getIntent().getStringExtra("status");
        tvTips.setText(getIntent().getStringExtra("tips"));

        // Under review: the photo areas lose their click listeners so no new image can be picked.
        // Unlike the other branches, this one enables no fields and not the submit button, and it
        // only loads the stored application for display.
        if (status.equals("0")) {
            tvExamineStatus.setText("(信息审核中)");
            llPositive.setOnClickListener(null);
            llReverse.setOnClickListener(null);
            llBusinessLicense.setOnClickListener(null);
            getBusinessData();

        } else if (status.equals("3")) {
            tvExamineStatus.setText("(审核失败,请重新申请)");
            tvSubmission.setEnabled(true);
            etShopName.setEnabled(true);
            etName.setEnabled(true);
            etPhone.setEnabled(true);
            etWx.setEnabled(true);
            etOccupation.setEnabled(true);
            etAddress.setEnabled(true);
            etApplyReason.setEnabled(true);
            ivPositive.setEnabled(true);
            ivReverse.setEnabled(true);
            ivBusinessLicense.setEnabled(true);
            getBusinessData();

        } else if (status.equals("-1")) {
            tvSubmission.setEnabled(true);
            etShopName.setEnabled(true);
            etName.setEnabled(true);
            etPhone.setEnabled(true);
            etWx.setEnabled(true);
            etOccupation.setEnabled(true);
            etAddress.setEnabled(true);
            etApplyReason.setEnabled(true);
            ivPositive.setEnabled(true);
            ivReverse.setEnabled(true);
            ivBusinessLicense.setEnabled(true);
        }
    }

    /**
     * Loads the stored application identified by the intent's "id" extra. It uses the same request
     * envelope as httpApplyBusiness: user id, user token and a time string, signed and encrypted.
     */
    private void getBusinessData() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("s_id", getIntent().getStringExtra("id"));
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        // The signature is the MD5 of the serialised params with the secret key appended, and
        // send_u_e is the AES encryption of the same serialised string. Both must be built after
        // every params.put, or the sent data and the signature would not cover the same fields.
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        Call<BaseJson<ApplyBusinessDataBean>> call = HttpService.getRetrofit().create(DataService.class).applyBusinessData(map);
        call.enqueue(new Callback<BaseJson<ApplyBusinessDataBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ApplyBusinessDataBean>> call, Response<BaseJson<ApplyBusinessDataBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A null body is reported as a network problem. A body that is present is
                // dispatched on its code: success fills the form, RELOGIN opens the settings
                // dialog, and anything else shows the server message.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ApplyBusinessDataBean bussinessDataBean = response.body().getData();
                        // The bound views may already be null when the response arrives, for
                        // example after the screen has gone. In that case this one check skips all
                        // the view updates.
                        if (etShopName == null) {
                            return;
                        }
                        etShopName.setText(bussinessDataBean.getStore_name());
                        etName.setText(bussinessDataBean.getName());
                        etPhone.setText(bussinessDataBean.getMobile());
                        etWx.setText(bussinessDataBean.getWx_number());
                        etOccupation.setText(bussinessDataBean.getVocation());
                        etAddress.setText(bussinessDataBean.getStore_address());
                        etApplyReason.setText(bussinessDataBean.getApply_reason());
                        // The failure reason is shown only in the rejected state and only when the
                        // server sent a non-empty reason.
                        if (status.equals("3") && !bussinessDataBean.getRefuse_reason().equals("")) {
                            tvFailReason.setVisibility(View.VISIBLE);
                            tvFailReason.setText("申请失败原因：" + bussinessDataBean.getRefuse_reason());
                        }

                        Glide.with(mInstance).load(Constants.IP1 + bussinessDataBean.getId_photo_just()).into(ivPositive);
                        Glide.with(mInstance).load(Constants.IP1 + bussinessDataBean.getId_photo_back()).into(ivReverse);
                        Glide.with(mInstance).load(Constants.IP1 + bussinessDataBean.getLicense_photo()).into(ivBusinessLicense);

                        // The raw paths are kept, without the IP1 prefix, so a resubmission after
                        // a rejection sends the same images unless the user picks new ones.
                        iv_positive = bussinessDataBean.getId_photo_just();
                        iv_reverse = bussinessDataBean.getId_photo_back();
                        iv_business_license = bussinessDataBean.getLicense_photo();
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());

                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ApplyBusinessDataBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.apply_business));
        SpannableString style = new SpannableString("备注：带*为必填项");
        // Characters 4 to 5 of "备注：带*为必填项" cover only the "*", so just the asterisk is coloured
        // red.
        style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red1)), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBeizhu.setText(style);

    }

    /**
     * Each action below runs only when ButtonUtils.isFastDoubleClick() returns true.
     */
    @OnClick({R.id.ll_positive, R.id.ll_reverse, R.id.ll_business_license, R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_positive://上传身份证正面
                if (ButtonUtils.isFastDoubleClick()) {
                    // tag must be set before the dialog opens, because the picker result and the
                    // later upload callback both read it.
                    tag = 1;
                    showHeadDialog();
                }
                break;
            case R.id.ll_reverse://反面
                if (ButtonUtils.isFastDoubleClick()) {
                    tag = 2;
                    showHeadDialog();
                }
                break;
            case R.id.ll_business_license:// 营业执照
                if (ButtonUtils.isFastDoubleClick()) {
                    tag = 3;
                    showHeadDialog();
                }
                break;
            case R.id.tv_submission:// 提交申请
                if (ButtonUtils.isFastDoubleClick()) {
                    // Only name and phone are trimmed before validation. The two ID photo
                    // arguments are the stored server paths, not the preview images.
                    judgeApply(etName.getText().toString().trim(), etPhone.getText().toString().trim(), etWx.getText().toString()
                            , etOccupation.getText().toString(), iv_positive, iv_reverse, etShopName.getText().toString(), etAddress.getText().toString(), etApplyReason.getText().toString());
                }
                break;
        }
    }

    /**
     * Builds a full-width bottom dialog with album, camera and cancel choices. Both picker choices
     * close the dialog first and then start ImageGridActivity for IMAGE_PICKER.
     */
    private void showHeadDialog() {


        View view = getLayoutInflater().inflate(R.layout.layout_photo_choose, null);
        TextView btn_photo_album = view.findViewById(R.id.btn_photo_album);
        TextView btn_photograph = view.findViewById(R.id.btn_photograph);
        TextView cancel = view.findViewById(R.id.cancel);
        final Dialog dialog = new Dialog(mInstance, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btn_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(mInstance, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });
        btn_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The select limit is set on the shared ImagePicker singleton, so it also applies
                // to later album picks. Only the album path skips setting it.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(mInstance, ImageGridActivity.class);
                // open the picker straight in camera mode
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the dialog to the bottom edge, and MATCH_PARENT
        // makes it span the width.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 判断申请界面
     *
     * @param name       姓名
     * @param phoneStr   手机号
     * @param wxStr      微信号
     * @param zhiye      职业
     * @param image_just 身份证正面
     * @param image_back 反面
     * @param shopName   店铺名
     * @param address    地址
     * @param reason     申请理由
     */
    private void judgeApply(String name, String phoneStr, String wxStr, String zhiye, String image_just, String image_back, String shopName,
                            String address, String reason) {
        // The checks run in order and stop at the first failure, so only one message appears at a
        // time. For example, with both the shop name and the real name empty, only the shop-name
        // message is shown.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(mInstance, "请填写您的店铺名");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mInstance, "请填写您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.show(mInstance, "请填写您的电话号码");
            return;
        }
        // Format validation runs only after the empty check, so an empty number gets the "please
        // fill in" message rather than the format error.
        if (!StringUtils.isPhoneNumberValid(phoneStr)) {
            ToastUtils.show(mInstance, getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(wxStr)) {
            ToastUtils.show(mInstance, "请填写您的微信号");
            return;
        }
        if (TextUtils.isEmpty(zhiye)) {
            ToastUtils.show(mInstance, "请填写您的职业");
            return;
        }
        if (TextUtils.isEmpty(image_just)) {
            ToastUtils.show(mInstance, "请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(image_back)) {
            ToastUtils.show(mInstance, "请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(mInstance, "请填写您的申请理由");
            return;
        }
        // httpApplyBusiness reads the field text from the views again instead of using these
        // arguments, so it sends the untrimmed text.
        httpApplyBusiness();

    }


    /**
     * Sends the whole form with the three stored image paths, using the same signed and encrypted
     * envelope as getBusinessData.
     */
    private void httpApplyBusiness() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("name", etName.getText().toString());
        params.put("mobile", etPhone.getText().toString());
        params.put("wx_number", etWx.getText().toString());
        params.put("vocation", etOccupation.getText().toString());
        params.put("store_name", etShopName.getText().toString());
        params.put("apply_reason", etApplyReason.getText().toString());
        params.put("id_photo_just", iv_positive);
        params.put("id_photo_back", iv_reverse);
        // The licence path is not required by judgeApply, so it is sent exactly as held.
        params.put("license_photo", iv_business_license);
        params.put("store_address", etAddress.getText().toString());
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        Call<BaseJson<ApplyBusinessBean>> call = HttpService.getRetrofit().create(DataService.class).applyBusiness(map);
        call.enqueue(new Callback<BaseJson<ApplyBusinessBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ApplyBusinessBean>> call, Response<BaseJson<ApplyBusinessBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {

                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Status "2" opens the payment screen with the application id, price and
                        // rules from the returned store class, then closes this screen. Status "0"
                        // closes the screen and shows the server message. Any other status leaves
                        // the user here after the loading dialog closes.
                        if (response.body().getData().getStatus().equals("2")) {
                            startActivity(new Intent(mInstance, ApplyBussinessPayActivity.class)
                                    .putExtra("id", response.body().getData().getId())
                                    .putExtra("money", response.body().getData().getStore_class().getPrice())
                                    .putExtra("rules", response.body().getData().getStore_class().getRules()));

                            ApplyBusinessActivity.this.finish();
                        } else if (response.body().getData().getStatus().equals("0")) {
                            finish();
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        DialogUtils.showSettingDialog(mInstance, 3, response.body().getMsg());

                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ApplyBusinessBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 and non-null data are both required. Any other result leaves the
        // previews and the stored paths unchanged.
        if (resultCode == 1004 && data != null) {
            if (requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected image is used, even if the album allowed several.
                String filePath = images.get(0).path;
                String newPath = "";
                // The compressed copy goes to a new temporary file. If creating that file throws,
                // newPath is still the empty string when it is passed to compressImage.
                try {
                    File file1 = MyFileUtil.createTmpFile(mInstance);
                    newPath = file1.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The path returned by compressImage replaces newPath, and this compressed file is
                // what gets previewed and encoded.
                newPath = PictureUtil.compressImage(filePath, newPath, 30);


                if (tag == 1) {
                    Picasso.with(mInstance).load(Uri.fromFile(new File(newPath))).into(ivPositive);
                    // The upload body is a data URI: the "data:image/jpeg;base64," prefix followed
                    // by the base64 text of the decoded compressed bitmap.
                    httpUpLoadImages("data:image/jpeg;base64," + StringUtils.bitmapToBase64(BitmapFactory.decodeFile(newPath)));


                }

                if (tag == 2) {
                    Picasso.with(mInstance).load(Uri.fromFile(new File(newPath))).into(ivReverse);
                    httpUpLoadImages("data:image/jpeg;base64," + StringUtils.bitmapToBase64(BitmapFactory.decodeFile(newPath)));

                }
                // The licence is decoded once, and the same bitmap is both shown and encoded. The
                // view's layout height is set to 350dp converted to pixels.
                if (tag == 3) {
                    Bitmap bitmap = BitmapFactory.decodeFile(newPath);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBusinessLicense.getLayoutParams();
                    layoutParams.height = (int) DensityUtils.dp2px(mInstance, 350);
                    layoutParams.weight = (int) DensityUtils.dp2px(mInstance, 200);
                    ivBusinessLicense.setImageBitmap(bitmap);
                    httpUpLoadImages("data:image/jpeg;base64," + StringUtils.bitmapToBase64(bitmap));

                }
            }
        }
    }

    /**
     * 照片上传
     */
    private void httpUpLoadImages(String imagePath) {
        // Uploads a single image. Unlike the other requests it sends only the base64 payload, with
        // no signature or tokens.
        Map<String, String> params = new HashMap<>();
        params.put("base64img", imagePath);
        Call<BaseJson<ImageBean>> call = HttpService.getRetrofit().create(DataService.class).uploadImage(params);
        call.enqueue(new Callback<BaseJson<ImageBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ImageBean>> call, Response<BaseJson<ImageBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // The returned path goes into whichever field tag names when the response
                        // arrives. Each upload therefore needs to finish before another photo slot
                        // is tapped. An empty path leaves the field as it was, and a null body is
                        // ignored silently.
                        if (!response.body().getData().getImgpath().equals("")) {
                            if (tag == 1)
                                iv_positive = response.body().getData().getImgpath();
                            if (tag == 2)
                                iv_reverse = response.body().getData().getImgpath();
                            if (tag == 3)
                                iv_business_license = response.body().getData().getImgpath();
                        }
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ImageBean>> call, Throwable t) {
                // A failed upload leaves the preview showing the new image while the stored path
                // keeps its earlier value, which is null if the slot was never uploaded.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }
}
