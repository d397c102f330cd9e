/*
 * Shows the tracking entries of one shipment and lets the user copy its tracking number. The
 * entries arrive as the serializable "bean" extra and fill a MyListView through
 * LogisticsInformationAdapter. The number comes from the "exp_num" extra; it is shown in the
 * header and copied to the clipboard on tap.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.LogisticsInformationAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.OrderDetailsBean;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class LogisticsInformationActivity extends BaseActivity {

    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    private List<OrderDetailsBean.ExpressNoListBean> mList = new ArrayList<>();
    private LogisticsInformationAdapter adapter;
    public static int POSITION = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_information;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without the "bean" extra nothing is bound, so the list and the number label stay empty.
        // The copy button still reads "exp_num" straight from the intent.
        if (getIntent().getSerializableExtra("bean")!=null){
            mList = (List<OrderDetailsBean.ExpressNoListBean>) getIntent().getSerializableExtra("bean");
            tvExpressNum.setText("快递单号: "+getIntent().getStringExtra("exp_num"));
            listView.setFocusable(false);
            adapter = new LogisticsInformationAdapter(mInstance, mList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("物流信息");


    }

    /**
     * Puts the "exp_num" extra on the system clipboard through ClipboardManager.setText and
     * confirms with a toast.
     */
    @OnClick(R.id.tv_copy)
    public void onClick() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将快递单号放到系统剪贴板里。
        cm.setText(getIntent().getStringExtra("exp_num"));
        ToastUtils.show(mInstance,"快递编号已复制");
    }
}
