/*
 * Fills a list widget with rows, each holding an image, a name and a CustomGroup loaded with
 * sample icon data. getView inflates a new row on every call and rebuilds the icon and child
 * lists. It then hands those lists to the row's CustomGroup and attaches a click listener that
 * shows or hides the group. The show or hide state lives in one isVisible flag shared by every
 * row.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.DargChildInfo;
import com.norvaren.zhengbaooncloud.bean.DragIconInfo;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.CustomAboveView;
import com.norvaren.zhengbaooncloud.view.CustomGroup;

import java.util.ArrayList;
import java.util.List;

public class OneClassificationGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    ArrayList<DragIconInfo> list1 = new ArrayList<>();
    ArrayList<DargChildInfo> listChild = new ArrayList<>();
    /**
     * VisibilityClickListener reads and flips this flag; true means the next click on any row
     * shows its group.
     */
    boolean isVisible=true;

    public OneClassificationGoodsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is always 10, whatever the list size. getItem indexes list, so it throws for
        // any position past the list's end.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored, and a new row is inflated every time.
        view = View.inflate(context, R.layout.lv_item_classification_goods, null);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new VisibilityClickListener(this, holder));
        // These lists are adapter fields, so each call clears and refills the same instances that
        // earlier rows were given.
        listChild.clear();
        list1.clear();
        for (int k = 0; k < 4; k++) {
            DargChildInfo dargChildInfo=new DargChildInfo();
            dargChildInfo.setName(k+"");
            listChild.add(dargChildInfo);
        }
        // Ten icons are named "0" to "9". Even indices get category 100 and the four children "0"
        // to "3". For example, icon 4 has children and icon 5 has none.
        for (int k = 0; k < 10; k++) {
            DragIconInfo dragIconInfo=new DragIconInfo();
            dragIconInfo.setName(k+"");
            if (k%2==0){
                dragIconInfo.setCategory(100);
                dragIconInfo.setChildList(listChild);
            }
            list1.add(dragIconInfo);
        }
        holder.custom.setIconInfoList(list1);
        holder.custom.setCustomViewClickListener(new CustomAboveView.CustomAboveViewClickListener() {
            @Override
            public void onSingleClicked(DragIconInfo dragIconInfo) {

            }

            @Override
            public void onChildClicked(DargChildInfo data) {
                // Tapping a child shows a toast, while a single icon tap does nothing.
                ToastUtils.show(context,"dd");
            }
        });
        return view;
    }


    static
    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.custom)
        CustomGroup custom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
