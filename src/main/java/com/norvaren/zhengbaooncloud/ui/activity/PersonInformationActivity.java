/*
 * Shows the signed-in user's avatar, nickname and mobile number, all read from SharedPreferences,
 * and lets the user replace the avatar. Tapping the avatar row opens a bottom dialog that starts
 * the image picker from the album or the camera. onActivityResult compresses the first picked
 * image into a temp file, shows it, stores its path under "head_url" and uploads it as a base64
 * data URI. Only when that upload returns the success code and a non-empty image path does
 * uploadHeadImage send that path, signed and encrypted, to set the user's avatar.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.ImageBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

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

/**
 * 个人信息界面
 */
public class PersonInformationActivity extends BaseActivity {

    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.et_nick_name)
    TextView etNickName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Both picker launches share this request code, so onActivityResult cannot tell an album pick
     * from a camera shot.
     */
    static final int IMAGE_PICKER = Constants.REQUEST_CODE;
    private String url;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.person_information));

        // The stored avatar is either a value written by other code or the local compressed file
        // path saved in onActivityResult; an empty value falls back to the bundled default image.
        String head_url = SharedPreferencesUtils.getString(mInstance, "head_url", "");
        if (!StringUtils.isEmpty(head_url)) {
            Picasso.with(mInstance)
                    .load(head_url)
                    .placeholder(R.drawable.ic_default_head_image)
                    .into(headIv);
        } else {
            Picasso.with(mInstance)
                    .load(R.drawable.ic_default_head_image)
                    .placeholder(R.drawable.ic_default_head_image)
                    .into(headIv);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_information;
    }

    @OnClick({R.id.ll_head, R.id.ll_nickName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                //头像
                showHeadDialog();
                break;
            case R.id.ll_nickName:
                //用户昵称
                if (ButtonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(mInstance, ModifyNicknameActivity.class).putExtra("nickName",
                            etNickName.getText().toString().trim()));
                }
                break;
        }
    }

    //封装弹框选择头像
    private void showHeadDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_photo_choose, null);
        TextView btnPhotoAlbum = view.findViewById(R.id.btn_photo_album);//相册
        TextView btnPhotograph = view.findViewById(R.id.btn_photograph);//拍照
        TextView btnCancel = view.findViewById(R.id.cancel);//取消
        final Dialog dialog = new Dialog(mInstance, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                //从相册中选择
                Intent intent = new Intent(mInstance, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });
        btnPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                //拍照选择
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(mInstance, ImageGridActivity.class);
                // The "TAKE" extra set to true asks the picker grid to open the camera directly
                // instead of showing the album.
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting the y offset to the full display height pushes the dialog down to the bottom
        // edge of the screen, giving a bottom-sheet look.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);

        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are read again on every resume, so anything stored while another screen was
        // in front, such as a nickname change, shows up on return.
        etNickName.setText(SharedPreferencesUtils.getString(mInstance, "nickName", ""));
        tvMobile.setText(SharedPreferencesUtils.getString(mInstance, "mobile", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码为1004返回
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String imagePath = images.get(0).path;
                String slf2;
                try {
                    // The compressed copy goes to a new temp file; if that file cannot be created,
                    // the method returns and the avatar is left unchanged.
                    slf2 = MyFileUtil.createTmpFile(mInstance).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    slf2 = "";
                    return;
                }
                //压缩后图片路径地址
                String picPath = PictureUtil.compressImage(imagePath, slf2, 30);
                //将选择图片放在头像位置
                Picasso.with(mInstance).load(Uri.fromFile(new File(picPath))).into(headIv);
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                SharedPreferencesUtils.saveString(mInstance, "head_url", picPath);
                // The JPEG data URI prefix turns the bare base64 bitmap into a full data URI for
                // the "base64img" field.
                httpUpLoadImages("data:image/jpeg;base64,"+StringUtils.bitmapToBase64(bitmap));
            }
        }
    }

    /**
     * First of the two requests: it sends the image data and, on success, passes the returned
     * server image path to uploadHeadImage. Any other code is shown to the user as the server
     * message.
     */
    private void httpUpLoadImages(String bitmap) {
        Map<String, String> params = new HashMap<>();
        params.put("base64img", bitmap);
        HttpService.getRetrofit().create(DataService.class)
                .uploadImage(params)
                .enqueue(new Callback<BaseJson<ImageBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<ImageBean>> call, Response<BaseJson<ImageBean>> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                if (!response.body().getData().getImgpath().equals("")) {
                                    // An empty image path skips the second request silently, so
                                    // the profile avatar is not updated on the server.
                                    uploadHeadImage(response.body().getData().getImgpath());
                                }
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<ImageBean>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    private void uploadHeadImage(String imgpath) {
        // This call opens the loading dialog, and both callbacks of this request close it.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("avatar_url", imgpath);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // The four plain parameters are never sent as they are; they are turned into one string
        // that is both signed and encrypted.
        String keyParms = MapUtils.getMapStr(params);

        Map<String, String> qParams = new HashMap<>();
        // The signature is the MD5 of that string with the secret key appended, so the server can
        // check the encrypted payload against it; the session token travels beside them
        // unencrypted.
        qParams.put("sign_c", MD5Utils.encode(keyParms + Constants.SIGN_SECRET_KEY));
        qParams.put("send_u_e", AESUtils.encrypt(keyParms));

        qParams.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .UploadHead(qParams)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            // Success gives no feedback; only a code other than 200 is shown, as
                            // the server message.
                            if (response.body().getCode() != 200) {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }
}
