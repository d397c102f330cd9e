/*
 * Shows the user's orders as list rows and sends the order actions those rows trigger to the
 * server. getView fills a fresh row for each order and picks the labels and visibility of three
 * action buttons from the order's pay, send, confirm, comment and delete flags. It also attaches
 * click listeners that hold this adapter, the order and its position. Those listeners read context
 * and list back from this adapter and call cancelOrder, deleteOrder or confirmReceiveGoods. Each
 * of these signs and encrypts a request, sends it with Retrofit and reports success as a string
 * event on the default EventBus.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  我的订单列表
 **/
public class MyOrderListAdapter extends BaseAdapter {
    /**
     * Must be an Activity, because the request methods and the click listeners cast it to one to
     * show dialogs or start screens.
     */
    Context context;
    /**
     * Shared with the click listeners, which look up orders by position in it at click time, not
     * at the time the row was built.
     */
    List<OrderListBean> list;
    int code;
    public MyOrderListAdapter(Context context, List<OrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, while getView and getItem assume it is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when orders are added or removed.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each row starts
        // from the layout's default texts and visibilities.
        convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_order_list, null);
        ViewHolder holder = new ViewHolder(convertView);
        // With a non-empty list, position must lie within it.
        if (list.size() > 0) {
            OrderListBean bean = list.get(position);
            holder.tvOrderSn.setText("订单编号：" + bean.getOrder_num());
            holder.tvState.setText(bean.getCur_status());
            holder.goodsNumTv.setText("共计" + bean.getGoods_sum_num() + "商品");
            holder.tvTotalPrice.setText(bean.getActual_price());
            // Both main buttons are reset to visible before the status blocks below hide one or
            // the other.
            holder.btnOne.setVisibility(View.VISIBLE);
            // The status blocks are separate ifs checked in order, so a later match overrides an
            // earlier one's text or visibility. For example, is_pay 1, is_send 1, is_confirm 1 and
            // is_comment 0 skip the first four blocks and match the to-review block, which shows
            // only btnTwo with 去评价. An order whose is_pay is neither 0 nor 1 matches no block and
            // keeps the layout's texts.
            holder.btnTwo.setVisibility(View.VISIBLE);
            //等待付款订单
            if (bean.getIs_pay() == 0&&bean.getApply_del()==0) {
                holder.btnTwo.setText("去付款");
                holder.btnOne.setText("取消订单");

            }
            //等待付款订单
            if (bean.getIs_pay() == 0&&bean.getApply_del()!=0) {


                // With apply_del non-zero, an unpaid order only offers deletion, so the pay button
                // is hidden.
                holder.btnTwo.setVisibility(View.GONE);
                holder.btnOne.setText("删除订单");

            }
            //待发货状态
            if (bean.getIs_pay() == 1 && bean.getIs_send() == 0) {
                holder.btnTwo.setText("等待发货");
                holder.btnOne.setVisibility(View.GONE);
                // btnThree is made visible only in this state, and in every other state it keeps
                // the layout's visibility because the row was just inflated.
                holder.btnThree.setVisibility(View.VISIBLE);
            }
            //待确认收货
            if (bean.getIs_pay() == 1 && bean.getIs_send() == 1 && bean.getIs_confirm() == 0) {
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnTwo.setText("确认收货");
                holder.btnOne.setVisibility(View.GONE);
            }
            //待评价
            if (bean.getIs_pay() == 1 && bean.getIs_send() == 1 && bean.getIs_confirm() == 1 && bean.getIs_comment() == 0) {
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnTwo.setText("去评价");
                holder.btnOne.setVisibility(View.GONE);
            }
            //已完成
            if (bean.getIs_pay() == 1 && bean.getIs_send() == 1 && bean.getIs_comment() == 1) {
                // This block does not test is_confirm, so an order with is_comment 1 ends with 已完成
                // even if the confirm block above also matched.
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnTwo.setText("已完成");
                holder.btnOne.setVisibility(View.GONE);
            }
            // New listeners are made on each bind, and each one checks the order's flags again to
            // choose its action, following the same rules as these labels.
            holder.btnOne.setOnClickListener(new OrderOneClickListener(this,bean));
            holder.btnTwo.setOnClickListener(new OrderTwoClickListener(this,bean,position));
            holder.btnThree.setOnClickListener(new OrderThreeClickListener(this,bean,position));
            // Old goods rows are removed first, and then one child row is added for each goods
            // entry.
            holder.llGoods.removeAllViews();
            for (int i=0;i<bean.getGoods().size();i++){
                View view = View.inflate(context, R.layout.lv_item_order_goods_list,null);
                //商品图片
                ImageView imageView=view.findViewById(R.id.goods_image);
                //商品名称
                TextView tv = view.findViewById(R.id.goods_name);
                //商品价格
                TextView goods_price_tv=view.findViewById(R.id.goods_price);
                //商品规格
                TextView goods_attr_tv=view.findViewById(R.id.goods_attr);
                //商品数量
                TextView goods_num_tv=view.findViewById(R.id.goods_num);
                // The image path is appended to Constants.IP, decoded at 80dp square converted to
                // pixels, and the source image is cached on disk.
                Glide.with(context).load(Constants.IP+bean.getGoods().get(i).getGoods_image())
                        .override(DensityUtils.dp2px(context,80), DensityUtils.dp2px(context,80))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                tv.setText(bean.getGoods().get(i).getGoods_name());
                goods_price_tv.setText("¥"+bean.getGoods().get(i).getGoods_price());
                // An empty attr leaves the attr view with the layout's text, and getAttr must not
                // return null here.
                if(!bean.getGoods().get(i).getAttr().equals("")){
                    goods_attr_tv.setText("规格："+bean.getGoods().get(i).getAttr());
                }
                goods_num_tv.setText("x"+bean.getGoods().get(i).getGoods_num());
                // The params go to the child row, not to the goods container. The margins are in
                // pixels, not dp.
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Setting vertical orientation on every pass has the same effect as setting it
                // once: the goods rows stack top to bottom.
                holder.llGoods.setOrientation(LinearLayout.VERTICAL);
                layoutParams.setMargins(0, 10, 0, 10);
                holder.llGoods.addView(view, layoutParams);
            }

        }
        return convertView;
    }


    /**
     * 删除订单
     * @param id       订单id
     */
    final void deleteOrder(int id) {
        // These are the fields to sign, and the id goes under order_id here, while cancelOrder and
        // confirmReceiveGoods send it under id.
        Map<String, String> mapStr = new HashMap<>();
        mapStr.put("order_id", "" + id);
        mapStr.put("user_id", SharedPreferencesUtils.getString(context, "uid", ""));
        mapStr.put("userToken", SharedPreferencesUtils.getString(context, "user_token", ""));
        // The current system time, formatted by StringUtils, travels inside the signed fields.
        mapStr.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> paraMap = new HashMap<>();
        // sign_c is the MD5 of the serialized fields followed by Constants.SIGN_SECRET_KEY, and
        // send_u_e carries the same serialized string AES-encrypted. The server thus gets both the
        // payload and a signature over it, and only the session token is sent as it is.
        paraMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mapStr) + Constants.SIGN_SECRET_KEY));
        paraMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mapStr)));
        paraMap.put("token", SharedPreferencesUtils.getString(context, "token", ""));
        // The call runs asynchronously, and Retrofit delivers the callbacks on the main thread
        // after this method has returned.
        HttpService.getRetrofit().create(DataService.class).OrderDelete(paraMap).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Success only posts the string order_delete, and this adapter's list is
                        // left unchanged.
                        EventBus.getDefault().post("order_delete");//订单状态修改

                    }else{
                        // A non-success code shows the server's msg as a toast, and a null body
                        // shows nothing.
                        ToastUtils.show(context, response.body().getMsg());

                    }
                }

            }

            // A network failure shows no message and changes no state.
            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
            }
        });


    }
    /**
     * 确认收货
     * @param id       订单id
     */
    final void confirmReceiveGoods(String id) {
        // Opens the loading dialog that both callbacks close through
        // ProgressDialogUtils.cancelLoadingDialog.
        ProgressDialogUtils.createLoadingDialog((Activity) context);
        Map<String, String> mapStr = new HashMap<>();
        // The id arrives as a String, which the caller builds from the order's numeric id.
        mapStr.put("id", "" + id);
        mapStr.put("user_id", SharedPreferencesUtils.getString(context, "uid", ""));
        mapStr.put("userToken", SharedPreferencesUtils.getString(context, "user_token", ""));
        mapStr.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mapStr) + Constants.SIGN_SECRET_KEY));
        paraMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mapStr)));
        paraMap.put("token", SharedPreferencesUtils.getString(context, "token", ""));
        ProgressDialogUtils.createLoadingDialog((Activity) context);
        HttpService.getRetrofit().create(DataService.class).OrderComplete(paraMap).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
               ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Success posts ReceiveGoods on the default EventBus.
                        EventBus.getDefault().post("ReceiveGoods");//确认收货

                    }else{
                        ToastUtils.show(context, response.body().getMsg());

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });


    }


    /**
     * 取消订单
     * @param id       订单id
     */
    final void cancelOrder(int id) {
        // The loading dialog stays up for the whole request and is closed in either callback.
        ProgressDialogUtils.createLoadingDialog((Activity) context);
        Map<String, String> mapStr = new HashMap<>();
        mapStr.put("id", "" + id);
        mapStr.put("user_id", SharedPreferencesUtils.getString(context, "uid", ""));
        mapStr.put("userToken", SharedPreferencesUtils.getString(context, "user_token", ""));
        mapStr.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mapStr) + Constants.SIGN_SECRET_KEY));
        paraMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mapStr)));
        paraMap.put("token", SharedPreferencesUtils.getString(context, "token", ""));
        HttpService.getRetrofit().create(DataService.class).CancelOrder(paraMap).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Unlike the other two requests, success here also shows the server's msg
                        // as a toast after posting cancelOrder.
                        EventBus.getDefault().post("cancelOrder");//订单状态修改
                        ToastUtils.show(context, response.body().getMsg());
                    }else{
                        ToastUtils.show(context, response.body().getMsg());

                    }
                }

            }
            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }


    /**
     * Its fields are filled by MyOrderListAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder {
        TextView tvOrderSn;
        TextView tvState;
        LinearLayout llGoods;
        TextView goodsNumTv;
        TextView tvTotalPrice;
        TextView btnOne;
        TextView btnTwo;
        TextView btnThree;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
