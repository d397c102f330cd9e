/*
 * Shows the bank cards passed in the Serializable extra "bankList" and returns the tapped card to
 * the caller. The card goes back as the "bank" extra with Constants.RESULT_CODE, and then the
 * activity finishes. Nothing here loads data from the network.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BankListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BankBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankListActivity extends BaseActivity {

    ListView listView;

    /**
     * 银行卡列表
     */
    private List<BankBean.BanklistBean> mList = new ArrayList<>();

    private BankListAdapter bankListAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This replaces the empty initial list with the caller's list, and the adapter is built
        // afterward so that it receives this list. mList is null if the extra is absent.
        mList = (List<BankBean.BanklistBean>) getIntent().getSerializableExtra("bankList");
        bankListAdapter = new BankListAdapter(mList, mInstance, 1);
        listView.setAdapter(bankListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(Constants.RESULT_CODE, new Intent()
                        .putExtra("bank", (Serializable) mList.get(position)));
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.bank_list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list;
    }
}
