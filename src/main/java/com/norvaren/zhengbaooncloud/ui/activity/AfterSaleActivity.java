/*
 * Screen where a user applies for a refund (flag 1) or a return and refund (flag 2), either for a
 * whole order or for one goods row. initView reads the intent to fix the goods count, price and
 * refund target. initData fills the reason lists, sets up the image grid and, when no single
 * GoodsListBean was passed, loads the order's goods with httpData. The dialogs built by
 * selectDialog write goods_status, goodsStatus and refund_reason. Picked images are compressed,
 * listed in listFile and uploaded, with the returned paths kept in imageList at matching indexes,
 * and sure_tv checks these fields before httpApplyRefund submits them.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.GoodsListAdapter;
import com.norvaren.zhengbaooncloud.adapter.RefundReasonAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.bean.ImageBean;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.bean.RefundReasonBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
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
import com.norvaren.zhengbaooncloud.view.MyListView;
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
 * 功能描述：申请退款申请退货退款
 */

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    /**
     * Shows goodsNum with an "x" prefix, set in initView.
     */
    @BindView(R.id.et_goods_num)
    TextView etGoodsNum;
    @BindView(R.id.tv_most_num)
    TextView tvMostNum;
    @BindView(R.id.view_divider_one)
    View vDividerOne;
    /**
     * Holds the refund amount, prefilled with price; initListener warns when the typed amount
     * exceeds price.
     */
    @BindView(R.id.et_refund_money)
    TextView etRefundMoney;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.view_divider)
    View vDivider;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    /**
     * Hidden for flag 1, where the goods status is fixed to received rather than picked.
     */
    @BindView(R.id.ll_goods_status)
    LinearLayout llGoodsStatus;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.et_refund_desc)
    EditText etRefundDesc;
    @BindView(R.id.gv_images)
    MyGridView gvImages;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.lv)
    MyListView lv;

    /**
     * Adapter of gvImages; initGridView replaces it, and the delete handler refreshes whichever
     * instance this field holds at that moment.
     */
    private EvaluateImagesAdapter adapter;
    /**
     * Intent extra naming the calling screen: "order_list", "order_details" or absent, which
     * decides how initView reads the order data.
     */
    private String symol;
    private String price;
    /**
     * flag comes from the "tag" extra: 1 is refund only, 2 is return and refund, and it is sent as
     * "type". order_id is sent only when no single goods bean was passed.
     */
    private int flag, order_id;
    private String goods_id = "";
    /**
     * Goods count kept as a string, shown in the header and sent as "num".
     */
    private String goodsNum = "";
    /**
     * Name of the chosen goods status, compared with mList3's names to choose mList1 or mList2 as
     * the reasons; it stays empty until a status is chosen.
     */
    private String goods_status = "";
    private String refund_reason = ""; //退款退货原因
    Dialog dialog;

    private OrderListBean orderListBean;
    private GoodsListBean goodsListBean;

    /**
     * Set to position + 1 in the status dialog, so following mList3's order 未收到货 gives 1 and 已收到货
     * gives 2; flag 1 fixes it at 2.
     */
    private int goodsStatus;  //商品状态 2已收到货
    /**
     * mList1 holds the reasons for goods not received, mList2 those for goods received, and mList3
     * the two status choices; each bean's check flag marks the current pick in its dialog.
     */
    private List<RefundReasonBean> mList1 = new ArrayList<>();
    private List<RefundReasonBean> mList2 = new ArrayList<>();
    private List<RefundReasonBean> mList3 = new ArrayList<>();
    private RefundReasonAdapter refundReasonAdapter;
    /**
     * Image cap: the grid shows an add cell only below this count, and the picker limit is the
     * room left.
     */
    private int maxImgCount = 3; //上传图片的个数
    /**
     * Paths of the compressed local images shown in the grid, in display order.
     */
    List<String> listFile = new ArrayList<>();
    /**
     * Kept index-aligned with listFile: imageList.get(i) is the server path for listFile.get(i),
     * and listFile is longer only while an upload is pending.
     */
    List<String> imageList = new ArrayList<>(); //已经上传成功的图片
    private static final int IMAGE_PICKER = Constants.REQUEST_CODE; //图片选择框
    /**
     * Last picker result; its size tells onActivityResult how many entries at the end of listFile
     * are new.
     */
    ArrayList<ImageItem> images;

    private GoodsListAdapter goodsListAdapter;
    /**
     * Goods rows for lv: either the single bean passed in or the order's goods loaded by httpData.
     */
    private List<GoodsListBean> mList = new ArrayList<>();
    /**
     * Set to 1 or 2 when a dialog is opened; initData passes its current value to GoodsListAdapter
     * when it creates the adapter.
     */
    private int tag;
    private int num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mList1.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_one)));
        mList1.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_two)));
        mList1.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_three)));
        mList1.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_four)));
        mList1.add(new RefundReasonBean(getResources().getString(R.string.goods_not_received_five)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_one)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_two)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_three)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_four)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_five)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_six)));
        mList2.add(new RefundReasonBean(getResources().getString(R.string.goods_received_seven)));
        // These names must equal the strings onViewClicked compares goods_status with, or the
        // reason dialog never opens.
        mList3.add(new RefundReasonBean("未收到货"));
        mList3.add(new RefundReasonBean("已收到货"));

        initGridView();
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell opens the picker; it exists only while listFile has
                // fewer than maxImgCount entries, e.g. with 2 images it is position 2, and with 3
                // there is none.
                if (position == listFile.size()) {
                    // The picker is refused with a toast unless external storage is mounted.
                    if (Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                        pictureSelect();
                    } else {
                        ToastUtils.show(mInstance, "SD卡不存在");
                    }
                }
            }
        });
        // The adapter wraps mList itself, so items added in initView or httpData appear once
        // notifyDataSetChanged runs.
        goodsListAdapter = new GoodsListAdapter(mList, mInstance, tag);
        lv.setAdapter(goodsListAdapter);
        goodsListAdapter.notifyDataSetChanged();


        // goodsListBean is set only when initView received a single goods bean; otherwise the
        // order's goods are fetched by order_sn.
        if (goodsListBean == null) {
            httpData();
        }
    }

    /**
     * Fetches the goods of the order named by the "order_sn" extra. The parameters are not sent
     * directly: the header map carries an MD5 sign of the parameter string plus
     * Constants.SIGN_SECRET_KEY, the AES-encrypted parameter string and the stored token, the same
     * scheme httpApplyRefund uses.
     */
    private void httpData() {

        Map map = new HashMap();
        map.put("order_num", getIntent().getStringExtra("order_sn"));
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map_head = new HashMap();
        map_head.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map_head.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map_head.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        HttpService.getRetrofit().create(DataService.class).GetGoodsList(map_head).enqueue(new Callback<BaseJson<List<GoodsListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<GoodsListBean>>> call, Response<BaseJson<List<GoodsListBean>>> response) {
                // A null body adds nothing; a code other than success only shows the server
                // message.
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {

                        mList.addAll(response.body().getData());
                        goodsListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<GoodsListBean>>> call, Throwable t) {
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();

        // flag decides the title and whether the goods status row is shown.
        flag = getIntent().getIntExtra("tag", 0);
        symol = getIntent().getStringExtra("symol");
        // Without "symol" (GoodsListActivity, SelectAfterSaleTypeActivity) "bean" is the one
        // GoodsListBean applied for; it is listed as is and sent as order_goods_id.
        if ("order_list".equals(symol)) {
            // From an order list row the whole order is refunded: the count, id and actual price
            // all come from the OrderListBean.
            orderListBean = (OrderListBean) getIntent().getSerializableExtra("bean");
            goodsNum = orderListBean.getGoods_sum_num();
            order_id = orderListBean.getId();
            price = orderListBean.getActual_price();
        } else if ("order_details".equals(symol)) {
            // From order details the same values arrive as separate extras; a missing order_id
            // becomes 0.
            order_id = getIntent().getIntExtra("order_id", 0);
            goodsNum = getIntent().getStringExtra("num");
            price = getIntent().getStringExtra("price");
        } else {
            goodsListBean = (GoodsListBean) getIntent().getSerializableExtra("bean");
            mList.add(goodsListBean);
            goodsNum = goodsListBean.getGoods_num() + "";
            price = goodsListBean.getGoods_price();
        }
        // The "x" prefix is for display; httpApplyRefund sends goodsNum as "num".
        etGoodsNum.setText("x" + goodsNum);
        tvMostNum.setText("最多" + goodsNum + "件");
        etRefundMoney.setText(price);
        tvTotalPrice.setText("最多¥" + price);

        // For refund only, the status is not asked: it is fixed to received, so the reason dialog
        // offers mList2 and goods_state is sent as 2.
        if (flag == 1) {   // 申请退款
            setTitle("申请退款");
            llGoodsStatus.setVisibility(View.GONE);
            goodsStatus = 2;
            goods_status = "已收到货";
            vDivider.setVisibility(View.GONE);
        } else if (flag == 2) {   // 申请退货退款
            setTitle("申请退货退款");
        }
        initListener();

    }

    /**
     * Watches the refund amount and only warns when it exceeds price; the typed text is left as it
     * is.
     */
    private void initListener() {
        etRefundMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //退款金额
                if (!s.toString().equals("")) {
                    try {
                        // Both strings are parsed, so "120" against a price of "99.5" warns while
                        // "50" does not; a price that does not parse also lands in the catch and
                        // skips the check.
                        if (Double.parseDouble(s.toString()) > Double.parseDouble(price)) {
                            ToastUtils.show(mInstance, "退款金额大于最大退款金额");
                        }
                    } catch (NumberFormatException e) {
                        // 输入尚未构成完整数字（如只有"."或"-"）时不做比较
                    }
                }

            }
        });
    }


    /**
     * The reason picker and submit both need goods_status first; submit also needs a reason and a
     * non-empty description before it calls httpApplyRefund.
     */
    @OnClick({R.id.tv_goods_status, R.id.tv_refund_reason, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_status:
                tag = 1;
                // selectDialog already shows the dialog before returning it.
                dialog = selectDialog(mList3, 1);
                break;
            case R.id.tv_refund_reason:
                if (TextUtils.isEmpty(goods_status)) {
                    ToastUtils.show(mInstance, "请选择货物状态");
                    return;
                }
                tag = 2;
                // goods_status must equal one of mList3's names exactly; any other value opens no
                // dialog.
                if (goods_status.equals("未收到货")) {
                    dialog = selectDialog(mList1, tag);
                    dialog.show();
                } else if (goods_status.equals("已收到货")) {
                    dialog = selectDialog(mList2, tag);
                    dialog.show();
                }

                break;
            case R.id.sure_tv:
                if (TextUtils.isEmpty(goods_status)) {
                    ToastUtils.show(mInstance, "请选择货物状态");
                    return;
                }
                if (TextUtils.isEmpty(refund_reason)) {
                    ToastUtils.show(mInstance, "请选择退款原因");
                    return;
                }
                if (etRefundDesc.getText().toString().equals("")) {
                    ToastUtils.show(mInstance, "请输入退款说明");
                    return;
                }

                // Images are optional: an empty imageList is sent as an empty string.
                httpApplyRefund();

                break;
        }
    }

    /**
     * Builds a bottom-sheet dialog listing the given beans, shows it and returns it. tag 1 means
     * goods status and tag 2 means refund reason, which decides the title and which fields a pick
     * writes. The dialog is also stored in the dialog field, and the item and close handlers
     * dismiss that field.
     */
    private Dialog selectDialog(List<RefundReasonBean> list, int tag) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_refund, null);
        ListView listView = inflate.findViewById(R.id.listView);
        TextView tvCancel = inflate.findViewById(R.id.tv_close);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        refundReasonAdapter = new RefundReasonAdapter(mInstance, list);
        listView.setAdapter(refundReasonAdapter);
        if (tag == 1) {
            tvTitle.setText("货物状态");
        } else if (tag == 2) {
            tvTitle.setText("退货原因");
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RefundReasonBean bean = list.get(position);
                // Single choice: every check flag is cleared before the picked one is set.
                for (RefundReasonBean model : list) {
                    model.setCheck(false);
                }

                bean.setCheck(true);

                refundReasonAdapter.notifyDataSetChanged();
                if (tag == 1) {
                    // Picking the same status again keeps the reason already chosen.
                    if (!bean.getName().equals(goods_status)) {
                        // 货物状态改变后，之前选择的原因不再适用
                        refund_reason = "";
                        tvRefundReason.setText("退款原因");
                        for (RefundReasonBean model : mList1) {
                            model.setCheck(false);
                        }
                        for (RefundReasonBean model : mList2) {
                            model.setCheck(false);
                        }
                    }
                    goods_status = bean.getName();
                    // position + 1 follows mList3's order: position 0 gives 1 (not received) and
                    // position 1 gives 2 (received).
                    goodsStatus = position + 1;
                    tvGoodsStatus.setText(goods_status);
                    tvGoodsStatus.setTextColor(getResources().getColor(R.color.black1));
                } else if (tag == 2) {
                    refund_reason = bean.getName();
                    tvRefundReason.setText(refund_reason);
                    tvRefundReason.setTextColor(getResources().getColor(R.color.black1));
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Full screen width and half its height, e.g. a 1080×1920 pixel screen gives a 1080×960
        // dialog.
        p.width = (int) (d.widthPixels * 1); // 宽度设置为屏幕的1
        p.height = (int) (d.heightPixels * 0.5);
        dialogWindow.setAttributes(p);     // 将属性设置给窗体

        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        dialog.setCancelable(false);    //点返回键不消失
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * Grid adapter over listFile, with one extra add cell while there is room; each image cell has
     * a delete button.
     */
    class EvaluateImagesAdapter extends BaseAdapter {

        public EvaluateImagesAdapter() {

        }

        @Override
        public int getCount() {
            // With maxImgCount 3: 0 images give 1 cell, 2 images give 3 cells, and 3 images give 3
            // cells with no add cell.
            if (listFile.size() < maxImgCount) {
                return listFile.size() + 1;
            } else {
                return listFile.size();
            }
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
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // Recycled views keep their ViewHolder in the view tag.
                convertView = View.inflate(mInstance, R.layout.gv_item_images, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == listFile.size()) {
                // The add cell shows a fixed icon and hides the delete button.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_image);
                holder.ivImage.setImageBitmap(bmp);
                holder.ivDelete.setVisibility(View.INVISIBLE);
                if (position == maxImgCount) {
                    holder.ivImage.setVisibility(View.INVISIBLE);
                }
            } else {
                String pathFile = listFile.get(position);
                // Each bind decodes the whole image file from disk.
                Bitmap bmp = BitmapFactory.decodeFile(pathFile);
                holder.ivImage.setImageBitmap(bmp);
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The uploaded path at the same index goes with the local file.
                        listFile.remove(position);
                        // An image whose upload has not returned yet has no entry in imageList, so
                        // only listFile is shortened.
                        if (position < imageList.size()) {
                            imageList.remove(position);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.iv_delete)
            ImageView ivDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Creates a new adapter over listFile and sets it on the grid, so every cell is redrawn; it
     * runs after picks and after failed uploads.
     */
    final void initGridView() {
        adapter = new EvaluateImagesAdapter();
        gvImages.setAdapter(adapter);
    }


    private void pictureSelect() {
        ImagePicker.getInstance().setShowCamera(true);
        // Limits the pick to the free slots, e.g. 1 image already present gives a limit of 2.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - listFile.size());
        Intent intent = new Intent(mInstance, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry items are handled; cancelled picks change nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                for (int i = 0; i < images.size(); i++) {
                    String filePath_compress = null;
                    try {
                        // Each compressed copy gets a path made from a fresh temp file plus the
                        // loop index and ".jpg"; if creating the file fails, the path stays null
                        // and is passed on as it is.
                        filePath_compress = MyFileUtil.createTmpFile(mInstance).getAbsolutePath() + i + ".jpg";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String filePath_path = images.get(i).path;
                    // The path returned by PictureUtil.compressImage is what listFile keeps and
                    // what gets encoded for upload.
                    String picturePath = PictureUtil.compressImage(filePath_path, filePath_compress, 30);
                    listFile.add(picturePath);
                }

                // listFile also holds the earlier images, so this holds whenever anything was
                // picked or was already listed.
                if (listFile.size() > 0) {
                    initGridView();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Only the images just picked are sent. Each is a data URI, joined with "|", and
                    // the last "|" is cut off. Two images give
                    // "data:image/jpeg;base64,A|data:image/jpeg;base64,B".
                    for (int i = listFile.size() - images.size(); i < listFile.size(); i++) {
                        stringBuffer.append("data:image/jpeg;base64," + StringUtils.bitmapToBase64(BitmapFactory.decodeFile(listFile.get(i))) + "|"); //处理成相应的支持
                    }
                    httpUpLoadImages(stringBuffer.substring(0, stringBuffer.length() - 1));

                }
            }
        }
    }

    /**
     * 将图片转换成base64上传服务器
     *
     * @param image
     */
    private void httpUpLoadImages(String image) {
        // Sends the joined data URIs as the plain "base64img" field, unlike the signed requests;
        // the sign and encrypted text are only logged, not sent.
        Map map = new HashMap();
        map.put("base64img", image);
        Logger.getLogger().d("------" + map.toString());
        Logger.getLogger().d("------" + MapUtils.getMapStr(map));
        Logger.getLogger().d("md5------" + MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        Logger.getLogger().d("send------" + AESUtils.encrypt(MapUtils.getMapStr(map)));
        HttpService.getRetrofit().create(DataService.class).uploadImage(map).enqueue(new Callback<BaseJson<ImageBean>>() {
            @Override
            public void onResponse(Call<BaseJson<ImageBean>> call, Response<BaseJson<ImageBean>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        if (!response.body().getData().getImgpath().equals("")) {
                            // The server returns paths separated by commas. They are appended to
                            // imageList, in the order of listFile. An empty imgpath adds nothing.
                            String str[] = response.body().getData().getImgpath().split(",");
                            for (String path : str) {
                                imageList.add(path);
                            }
                        }

                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                        // On a server error, the pictures that have no uploaded path are removed
                        // so listFile matches imageList again.
                        dropFailedImages();
                    }
                } else {
                    dropFailedImages();
                }
            }

            @Override
            public void onFailure(Call<BaseJson<ImageBean>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                dropFailedImages();
            }
        });
    }

    /**
     * Takes the pictures whose upload failed off the end of the grid, so each picture left keeps
     * the index of its uploaded path in imageList.
     */
    private void dropFailedImages() {
        // E.g. with 1 uploaded image and 2 just picked, listFile has 3 entries and imageList has
        // 1, so the last 2 are removed.
        while (listFile.size() > imageList.size()) {
            listFile.remove(listFile.size() - 1);
        }
        // Skipped when the grid view is not bound.
        if (gvImages != null) {
            initGridView();
        }
    }

    /**
     * 申请退款/退货退款
     */
    private void httpApplyRefund() {
        // The loading dialog opened here is closed in both callbacks.
        ProgressDialogUtils.createLoadingDialog(mInstance);
        // Uses the same sign-and-encrypt scheme as httpData. The refund targets one goods row by
        // order_goods_id when a bean was passed, and otherwise the whole order by order_id.
        Map map = new HashMap();
        map.put("type", flag + "");  // 1申请退款   2申请退货退款
        if (goodsListBean != null) {
            map.put("order_goods_id", goodsListBean.getId() + "");
        } else {
            map.put("order_id", order_id + "");
        }
        map.put("num", goodsNum);
        map.put("goods_state", goodsStatus + "");   // 1未收到货   2已收到货
        map.put("why", refund_reason);    // 退货原因
        map.put("note", etRefundDesc.getText().toString().trim());
        // Uploaded server paths joined with commas in grid order; with none, this is an empty
        // string.
        map.put("images", TextUtils.join(",", imageList));
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map_head = new HashMap();
        map_head.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map_head.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map_head.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).applyRefund(map_head).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ToastUtils.show(mInstance, response.body().getMsg());

                        // Posts the "cancelOrder" string on the default EventBus before closing
                        // the screen.
                        EventBus.getDefault().post("cancelOrder");
                        AfterSaleActivity.this.finish();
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
}
