/*
 * Lists a product's attributes in an AdapterView. Each row shows the attribute name and a
 * TagFlowLayout of its values, built from gv_item_spec1. A tap on any value reports the pair (row
 * position, value position) to the CheckInterface set by the caller.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Description: 显示产品的类型
 */
public class GoodTypeAdapter extends BaseAdapter {

    private Activity mContext;
    private List<GoodsDetailsBean.AttrBean> mList;
    private CheckInterface checkInterface;


    public GoodTypeAdapter(List<GoodsDetailsBean.AttrBean> list, Activity activity) {
        this.mList = list;
        this.mContext = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem does not make this check.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder;
        // Rows are reused through the view tag, so the holder is created, and its views looked up,
        // only when a fresh view is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_goods_type_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(mList.get(position).getName());
        // A new TagAdapter is made on every getView. Inside its getView, position means the
        // value's index, which hides the row position.
        TagAdapter tagAdapter = new TagAdapter<GoodsDetailsBean.AttrBean.ValueBean>(mList.get(position).getValue()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailsBean.AttrBean.ValueBean tag) {
                TextView tv = (TextView) inflater.inflate(R.layout.gv_item_spec1, parent, false);
                tv.setText(tag.getName());
                return tv;
            }
        };
        viewHolder.flowlayout.setAdapter(tagAdapter);

        viewHolder.flowlayout.onChanged();
        // The row position is final so this listener captures it. Tapping the third value in the
        // second row calls checkGroup(1, 2). setCheckInterface must have run before any tap.
        viewHolder.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int positions, FlowLayout parent) {
                checkInterface.checkGroup(position, positions);
                return true;
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TagFlowLayout flowlayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CheckInterface {


        void checkGroup(int parentPosition, int childPosition);
    }

    public void setCheckInterface(com.norvaren.zhengbaooncloud.adapter.GoodTypeAdapter.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

}
