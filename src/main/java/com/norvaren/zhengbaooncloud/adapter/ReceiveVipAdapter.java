/*
 * Fills a list of VIP level rows and lets the user claim a level. Each row shows the level name,
 * discount, invite requirement and icon. Its receive button turns red and enabled, or gray and
 * disabled, from three inputs: the row position, level_id, and whether the remaining invitations
 * (totalNum minus useNum) cover that row's user_num. A click calls httpReceiveVip with the row's
 * id, which signs and encrypts the parameters and sends them through Retrofit. On a success code
 * it posts "receiveSuccess" on the default EventBus and shows the server message as a toast.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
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

public class ReceiveVipAdapter extends BaseAdapter {
    private List<BuyVipBean.LevelListBean> list;
    private Context context;
    /**
     * 已经领取的会员数量
     */
    private int useNum;
    /**
     * 已经开通的邀请
     */
    private int totalNum;
    /**
     * Read only by the position branches in getView to decide which rows may become claimable.
     */
    private int level_id;

    /**
     * The list is kept by reference, so later changes to it show up on the next getView call.
     */
    public ReceiveVipAdapter(Context context, List<BuyVipBean.LevelListBean> list, int totalNum, int useNum, int level_id) {
        this.context = context;
        this.list = list;
        this.totalNum = totalNum;
        this.useNum = useNum;
        this.level_id = level_id;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView, which index the list directly, are
        // never reached for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable if the list is reordered.
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a fresh view gets a ButterKnife-bound ViewHolder stored as its tag,
        // and a reused view takes that tag back, so every branch below must set both background
        // and enabled state.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_receive_vip, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BuyVipBean.LevelListBean levelListBean = list.get(position);
        holder.tvVipName.setText(levelListBean.getName() + " 月卡 (全场折扣约" + levelListBean.getDiscount() + "折)");
        // getName() must be at least two characters long, or substring(0, 2) throws
        // StringIndexOutOfBoundsException.
        holder.tvInvitationNum.setText("邀请" + levelListBean.getUser_num() + "人得" + levelListBean.getName().substring(0, 2));

        // The icon value is appended to Constants.IP1 as a path, so it must be relative to that
        // base.
        Glide.with(context).load(Constants.IP1 + levelListBean.getIcon()).into(holder.ivImage);

        // Example: totalNum 5 and useNum 2 give 3, so a row needing user_num 3 turns red and a row
        // needing 5 stays gray.
        int residueNum = totalNum - useNum;//剩余可领取的数量

        //设置领取按钮的颜色和点击事件
        if (position == 0) {
            if (level_id == 2) {
                if (residueNum >= list.get(position).getUser_num()) {//剩余数量>=第一个的要求数量
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {//剩余数量<第一个的要求数量
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else if (level_id == 0 || level_id == 1) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else {
                holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                holder.tvReceive.setEnabled(false);
            }
        } else if (position == 1) {
            if (level_id == 2) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else if (level_id == 3) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else if (level_id == 4) {
                holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                holder.tvReceive.setEnabled(false);
            } else if (level_id == 0 || level_id == 1) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            }
        } else if (position == 2) {
            if (level_id == 2) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else if (level_id == 3) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else if (level_id == 4) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            } else if (level_id == 0 || level_id == 1) {
                if (residueNum >= list.get(position).getUser_num()) {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_red);
                    holder.tvReceive.setEnabled(true);
                } else {
                    holder.tvReceive.setBackgroundResource(R.drawable.shape_gray_nine);
                    holder.tvReceive.setEnabled(false);
                }
            }
        }

        // The listener captures this row's levelListBean, so a recycled view sends the id of the
        // row it shows now; a disabled button delivers no click, so gray rows send nothing.
        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpReceiveVip(levelListBean.getId());
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_vip_name)
        TextView tvVipName;
        @BindView(R.id.tv_invitation_num)
        TextView tvInvitationNum;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.ll_silver)
        LinearLayout llSilver;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 领取会员接口
     */
    final void httpReceiveVip(int level_id) {
        // Here level_id is the parameter, the clicked row's id, and it hides the field of the same
        // name.
        Map<String, Object> map = new HashMap<>();

        map.put("level_id", level_id + "");
        map.put("user_id", SharedPreferencesUtils.getString(context, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(context, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        // sign_c and send_u_e are both built from the same MapUtils.getMapStr(map) string, so map
        // must not change between these two puts.
        Map<String, String> paramsMap = new HashMap<>();
        //对参数进行签名和加密处理
        paramsMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        paramsMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        paramsMap.put("token", SharedPreferencesUtils.getString(context, "token", ""));

        HttpService.getRetrofit().create(DataService.class).getReceiveVip(paramsMap).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                // A null body, for example from an error response, ends the call with no toast.
                if (response.body() != null && !response.body().equals("")) {
                    // Only a success code posts "receiveSuccess", which other EventBus subscribers
                    // can use to refresh; both outcomes show the server message.
                    if (response.body().getCode() == Constants.SUCCESS) {
                        EventBus.getDefault().post("receiveSuccess");
                        ToastUtils.show(context, response.body().getMsg());
                    } else {
                        ToastUtils.show(context, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                // Network or conversion errors go through ThrowableHandler, and its message is
                // shown instead of the raw exception.
                ToastUtils.show(context, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    private int mSelectedPos = -1;

    /**
     * This only records the position in mSelectedPos; it does not call notifyDataSetChanged, so
     * rows are not redrawn by it.
     */
    public void changeState(int pos) {
        this.mSelectedPos = pos;
    }
}
