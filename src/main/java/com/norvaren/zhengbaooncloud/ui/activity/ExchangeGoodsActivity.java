/*
 * Runs the screen where a user applies to exchange one ordered item, passed in through the intent
 * extra "bean". On start it shows the item, fetches the exchange address from the server and sets
 * up a picture grid. Each batch of picked pictures is compressed to local files, sent at once as
 * base64 data URIs, and the returned server paths are appended to imageList, which stays
 * index-aligned with the local files in listFile. The reason comes from a bottom dialog and the
 * quantity from plus and minus buttons. Submit checks reason, description and uploaded paths, then
 * sends a signed, encrypted request with the comma-joined paths.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.RefundReasonAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.bean.ImageBean;
import com.norvaren.zhengbaooncloud.bean.RefundAdressBean;
import com.norvaren.zhengbaooncloud.bean.RefundReasonBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.MyFileUtil;
import com.norvaren.zhengbaooncloud.utils.PictureUtil;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件描述：申请退换货-申请换货
 */
public class ExchangeGoodsActivity extends BaseActivity {
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Request code that onActivityResult matches to recognise results coming back from the picture
     * picker.
     */
    private static final int IMAGE_PICKER = Constants.REQUEST_CODE;
    private EvaluateImagesAdapter adapter;
    @BindView(R.id.gv_images)
    MyGridView gvImages;
    /**
     * Holds only the most recent batch returned by the picker; each new result replaces it.
     */
    ArrayList<ImageItem> images;//选中的图片
    @BindView(R.id.et_exchange_goods_desc)
    EditText etExchangeGoodsDesc;
    /**
     * The order line read from the intent; supplies the id sent to the server, the display fields
     * and goods_num, the upper bound for the quantity.
     */
    private GoodsListBean goodsListBean;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_exchange_goods_reason)
    TextView tvExchangeGoodsReason;
    /**
     * Empty until a reason is tapped in the dialog; submit refuses to send while it is empty.
     */
    private String reason = "";
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.et_goods_num)
    TextView etGoodsNum;

    /**
     * Scratch value for the plus and minus buttons, re-read from etGoodsNum on every click, so the
     * text on screen is the real quantity.
     */
    private int num;
    @BindView(R.id.tv_most_num)
    TextView tvMostNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    /**
     * The five reason entries built in initData; the same list goes to every dialog, so its check
     * flags carry over between openings.
     */
    private List<RefundReasonBean> mList = new ArrayList<>();
    Dialog dialog;
    private RefundReasonAdapter refundReasonAdapter;
    /**
     * Caps how many pictures the grid holds and sets the picker's selection limit to the slots
     * still free.
     */
    private int maxImgCount = 3;//允许选择图片最大数
    /**
     * Paths of the compressed local copies, in grid order; the grid adapter reads it directly.
     */
    List<String> listFile = new ArrayList<>();
    /**
     * Server paths from successful uploads; entry i belongs to listFile entry i, which
     * dropFailedImages and the delete button keep true.
     */
    List<String> imageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mList.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_one)));
        mList.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_two)));
        mList.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_three)));
        mList.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_four)));
        mList.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_five)));
        // The extra is required: its getters are called right away, so a missing "bean" throws a
        // NullPointerException here.
        goodsListBean = (GoodsListBean) getIntent().getSerializableExtra("bean");
        tvGoodsName.setText(goodsListBean.getGoods_name());
        tvGoodsNum.setText("x" + goodsListBean.getGoods_num());
        // The quantity starts at the full ordered count, so by default every unit is included.
        etGoodsNum.setText(goodsListBean.getGoods_num() + "");
        tvMostNum.setText("最多" + goodsListBean.getGoods_num() + "件");
        Glide.with(mInstance).load(Constants.IP + goodsListBean.getGoods_image())
                .into(ivGoodsImage);
        //获取换货地址
        httpAddress();
        initGridView();
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell reacts; it sits at index listFile.size(), and once
                // three pictures are held getCount has no such cell.
                if (position == listFile.size()) {
                    String sdState = Environment.getExternalStorageState();//获取sd卡
                    // The picker opens only while external storage is mounted; otherwise a toast
                    // is shown and nothing else happens.
                    if (sdState.equals(Environment.MEDIA_MOUNTED)) {
                        pictureSelect();
                    } else {
                        ToastUtils.show(mInstance, "SD卡不存在");
                    }
                }
            }
        });
    }

    /* 请求数据 */
    private void httpAddress() {
        // These fields are never sent as they are: the same getMapStr string is hashed with the
        // secret key into sign_c and AES-encrypted into send_u_e, and only map2 goes out.
        Map<String, String> params = new HashMap<>();
        params.put("order_goods_id", goodsListBean.getId() + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map2 = new HashMap<>();
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map2.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<RefundAdressBean>> call = dataService.applyRefundAddress(map2);
        call.enqueue(new Callback<BaseJson<RefundAdressBean>>() {
            @Override
            public void onResponse(Call<BaseJson<RefundAdressBean>> call, Response<BaseJson<RefundAdressBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A body with a non-success code shows the server message; a null body leaves the
                // address fields as laid out.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Fills the name, phone and address shown for the exchange address.
                        tvName.setText(response.body().getData().getUsername());
                        tvMobile.setText(response.body().getData().getPhone());
                        tvAddress.setText(response.body().getData().getAddress());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<RefundAdressBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("申请换货");
    }

    @OnClick({R.id.tv_add, R.id.tv_reduce, R.id.tv_exchange_goods_reason,
            R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Plus stops at goods_num; with goods_num 3 and the field showing 3, tapping does
                // nothing, and at 2 it becomes 3.
                num = Integer.parseInt(String.valueOf(etGoodsNum.getText().toString()));
                if (num < goodsListBean.getGoods_num()) {
                    num++;
                    etGoodsNum.setText(num + "");
                }
                break;
            case R.id.tv_reduce:
                num = Integer.parseInt(String.valueOf(etGoodsNum.getText().toString()));
                // Minus keeps at least one unit: from 2 it goes to 1, and at 1 it stays 1.
                if (num >= 2) {
                    num--;
                    etGoodsNum.setText(num + "");
                }
                break;
            case R.id.tv_exchange_goods_reason:
                // A new dialog is built on each tap, but over the same mList, so the earlier
                // choice still shows as checked.
                dialog = selectDialog(mList);
                break;
            case R.id.sure_tv:
                // Submission goes ahead only when ButtonUtils.isFastDoubleClick returns true; the
                // checks then run in order: reason, description, at least one uploaded path.
                if (ButtonUtils.isFastDoubleClick()) {
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.show(mInstance, "请选择换货原因");
                    } else if (etExchangeGoodsDesc.getText().toString().equals("")) {
                        ToastUtils.show(mInstance, "请输入换货说明");
                    } else if (imageList.size() == 0) {
                        ToastUtils.show(mInstance, "请上传凭证");
                    } else {
                        // Joins the server paths with commas and cuts the last comma; for example,
                        // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < imageList.size(); i++) {
                            stringBuffer.append(imageList.get(i) + ",");
                        }
                        String base64 = stringBuffer.substring(0, stringBuffer.length() - 1);
                        httpApplyExchange(base64);
                    }
                }
                break;
        }
    }

    /* 提交数据 */
    private void httpApplyExchange(String base64) {
        // The loading dialog shown here is cancelled in both callbacks below.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        // "type" and "goods_state" are fixed codes sent with every exchange request from this
        // screen.
        params.put("type", "3");
        params.put("order_goods_id", goodsListBean.getId() + "");
        // The quantity is read from the text the plus and minus buttons last set.
        params.put("num", etGoodsNum.getText().toString());
        params.put("goods_state", "2");
        params.put("why", reason);
        params.put("note", etExchangeGoodsDesc.getText().toString());
        params.put("images", base64);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map2 = new HashMap<>();
        // Same signing as httpAddress: MD5 of the joined params plus the secret key, the
        // AES-encrypted params, and the stored token.
        map2.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        map2.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        map2.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> call = dataService.applyRefund(map2);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Posts the string "apply_success" on the default EventBus for subscribers
                        // listening for it, then closes this screen.
                        EventBus.getDefault().post("apply_success");
                        finish();
                        ToastUtils.show(mInstance, response.body().getMsg());
                    } else {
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
    /* 换货原因选择弹窗 */
    private Dialog selectDialog(List<RefundReasonBean> list) {
        // The dialog is also stored in the field, which the item and close listeners use to
        // dismiss it.
        dialog = new Dialog(this,
                R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_dialog_refund, null);
        //初始化控件
        ListView listView = view.findViewById(R.id.listView);
        TextView close = view.findViewById(R.id.tv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        refundReasonAdapter = new RefundReasonAdapter(mInstance, list);
        listView.setAdapter(refundReasonAdapter);
        tv_title.setText("换货原因");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every flag is cleared before the tapped one is set, and the
                // adapter is refreshed so only one row looks checked.
                RefundReasonBean bean = list.get(position);
                for (RefundReasonBean item : list) {
                    item.setCheck(false);
                }
                bean.setCheck(true);
                refundReasonAdapter.notifyDataSetChanged();
                // Copies the chosen name into reason and the label, and switches the label from
                // its hint colour to black1.
                reason = list.get(position).getName();
                tvExchangeGoodsReason.setText(reason);
                tvExchangeGoodsReason.setTextColor(getResources().getColor(R.color.black1));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        // Full screen width and half its height, pinned to the bottom.
        lp.width = (d.widthPixels * 1);

        lp.height = (int) (d.heightPixels * 0.5);
        dialogWindow.setAttributes(lp);
        // Neither outside taps nor Back close it, so it closes only by picking a reason or by the
        // close button, which leaves reason unchanged.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 初始化图片选择器
     */
    final void initGridView() {
        // Builds a fresh adapter on each call instead of notifying the old one; used to redraw the
        // grid from listFile after picks and failed uploads.
        adapter = new EvaluateImagesAdapter();
        gvImages.setAdapter(adapter);
    }

    /**
     * 选择图片
     */
    private void pictureSelect() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);//显示拍照按钮
        // Allows only the free slots; for example, with one picture held the picker accepts two
        // more.
        imagePicker.setSelectLimit(maxImgCount - listFile.size());
        Intent intent = new Intent(mInstance, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 原生接口
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's own result code, with data present and the matching request
        // code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                //返回已选择的图片数据
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Remembers where this batch starts in listFile, so only the new files are encoded
                // and uploaded.
                int start = listFile.size();
                for (int i = 0; i < images.size(); i++) {
                    String filePath = null;
                    try {
                        // Each picture gets the temp file path plus its index and ".jpg"; if
                        // creating the temp file fails the picture is skipped, so listFile may
                        // grow by fewer than were picked.
                        filePath = MyFileUtil.createTmpFile(mInstance).getAbsolutePath() + i + ".jpg";
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // The path returned by compressImage, with 30 as its last argument, is the one
                    // stored and later shown and uploaded.
                    filePath = PictureUtil.compressImage(images.get(i).path, filePath, 30);
                    listFile.add(filePath);
                }
                // Only the files just picked are encoded. Each becomes a data URI followed by
                // "|", and the trailing "|" is cut off below. For example, two files give
                // "data:image/jpeg;base64,A|data:image/jpeg;base64,B".
                if (listFile.size() > start) {
                    // The grid is rebuilt to show the new pictures before the upload answers; if
                    // every copy failed, nothing is redrawn or sent.
                    initGridView();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = start; i < listFile.size(); i++) {
                        Bitmap bitmap = BitmapFactory.decodeFile(listFile.get(i));
                        String base64 = StringUtils.bitmapToBase64(bitmap);
                        base64 = "data:image/jpeg;base64," + base64 + "|";
                        stringBuffer.append(base64);
                    }
                    String base64 = stringBuffer.substring(0, stringBuffer.length() - 1);
                    httpUpLoadImages(base64);
                }
            }
        }
    }

    /* 请求数据 */
    private void httpUpLoadImages(String base64) {
        // The upload sends this plain params map itself, not a signed map2; the log lines compute
        // the sign and encrypted string only to print them.
        Map<String, String> params = new HashMap<>();
        params.put("base64img", base64);
        Logger.getLogger().d("------" + params.toString());
        Logger.getLogger().d("------" + MapUtils.getMapStr(params));
        Logger.getLogger().d("md5------" + MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        Logger.getLogger().d("send------" + AESUtils.encrypt(MapUtils.getMapStr(params)));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<ImageBean>> call = dataService.uploadImage(params);
        call.enqueue(new Callback<BaseJson<ImageBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ImageBean>> call, Response<BaseJson<ImageBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // The server returns comma-separated paths; for example, "p1,p2" appends
                        // two entries in order, matching the batch's files at the end of listFile.
                        if (!response.body().getData().getImgpath().equals("")) {
                            String[] arr = response.body().getData().getImgpath().split(",");
                            for (String str : arr) {
                                imageList.add(str);
                            }
                        }
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                        // A non-success code both shows the message and removes the batch's
                        // pictures from the grid.
                        dropFailedImages();
                    }
                } else {
                    // A null body removes the batch's pictures without any message.
                    dropFailedImages();
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ImageBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                // On network failure, the batch's pictures are removed after the error toast.
                dropFailedImages();
            }
        });
    }

    /**
     * Takes the pictures whose upload failed off the end of the grid, so each picture left keeps
     * the index of its uploaded path in imageList.
     */
    private void dropFailedImages() {
        // Trims from the end until both lists are the same length; for example, 3 files and 1 path
        // remove the last two files. This relies on the failed batch being last in listFile.
        while (listFile.size() > imageList.size()) {
            listFile.remove(listFile.size() - 1);
        }
        // The grid is rebuilt only when the bound view is present.
        if (gvImages != null) {
            initGridView();
        }
    }

    //添加图片
    class EvaluateImagesAdapter extends BaseAdapter {
        final ExchangeGoodsActivity activity = ExchangeGoodsActivity.this;

        @Override
        public int getCount() {
            // For example, 2 files give 3 cells with the add cell last; 3 files give 3 picture
            // cells and no add cell.
            return listFile.size() < maxImgCount ? listFile.size() + 1 : listFile.size();
        }

        @Override
        public Object getItem(int position) {
            return listFile.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mInstance, R.layout.gv_item_images, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add cell uses the plus image and hides the delete icon.
            if (position == listFile.size()) {
                holder.ivImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_image));
                holder.ivDelete.setVisibility(View.INVISIBLE);
                if (position == maxImgCount) {
                    holder.ivImage.setVisibility(View.INVISIBLE);
                }
            } else {
                // Decodes the full file into a bitmap on every bind.
                holder.ivImage.setImageBitmap(BitmapFactory.decodeFile(listFile.get(position)));
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position was captured when this cell was bound. After the removal,
                        // notifyDataSetChanged rebinds every cell, so the remaining cells get
                        // fresh positions. The uploaded path at the same index goes too.
                        listFile.remove(position);
                        // A picture whose upload has not returned has no path yet, so imageList is
                        // shortened only when it has an entry at this index.
                        if (position < imageList.size()) {
                            imageList.remove(position);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            /**
             * Binds the two image views once per inflated cell; the holder is kept in the view's
             * tag for reuse.
             */
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.iv_delete)
            ImageView ivDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
