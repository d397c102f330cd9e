/*
 * Shows a category tree in an ExpandableListView. Each top-level ClassifyBean is a group row with
 * name, description and image, and every group has exactly one child row holding a CustomGroup.
 * getChildView converts the group's second-level categories, and their third-level ones when
 * present, into DragIconInfo and DargChildInfo objects for that view. Tapping any icon or sub-item
 * opens ClassificationGoodsListActivity with the chosen category's id and name.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.ClassifyBean;
import com.norvaren.zhengbaooncloud.bean.DargChildInfo;
import com.norvaren.zhengbaooncloud.bean.DragIconInfo;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;
import com.norvaren.zhengbaooncloud.view.CustomAboveView;
import com.norvaren.zhengbaooncloud.view.CustomGroup;

import java.util.ArrayList;
import java.util.List;

public class ExpandListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;//填充视图
    /**
     * Top-level categories; their child lists are read on each getChildView and must not be null.
     */
    private List<ClassifyBean> mList;
    private Context context;

    public ExpandListAdapter(Context context, List<ClassifyBean> List) {
        this.context = context;
        this.mList = List;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, because the single child row holds the group's whole set of
        // subcategories rather than one row each.
        return 1;
    }

    @Override
    public ClassifyBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public ClassifyBean.ChildBeanX getChild(int groupPosition, int childPosition) {

        // With one child per group, only childPosition 0 is requested, which returns the first
        // second-level category.
        return mList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, and hasStableIds returning false tells the list not to
        // rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHodler hodler = null;
        // Recycled rows keep their holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            hodler = new GroupViewHodler();
            convertView = inflater.inflate(R.layout.lv_item_classification_goods, parent, false);
            hodler.tvName = convertView.findViewById(R.id.tv_name);
            hodler.tvDes = convertView.findViewById(R.id.tv_des);
            hodler.ivImage = convertView.findViewById(R.id.image);
            convertView.setTag(hodler);
        } else {
            hodler = (GroupViewHodler) convertView.getTag();
        }

        ClassifyBean bean = mList.get(groupPosition);
        hodler.tvName.setText(bean.getName());
        hodler.tvDes.setText(bean.getDescription());
        // The image URL is Constants.IP1 followed by the bean's image path, and the same drawable
        // is shown while loading and on failure.
        Glide.with(context).load(Constants.IP1 + bean.getImage())
                .placeholder(R.drawable.ic_brand_iamge)
                .error(R.drawable.ic_brand_iamge)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(hodler.ivImage);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ChildViewHodler();
            convertView = inflater.inflate(R.layout.lv_tem_drig, parent, false);
            hodler.child_classify = convertView.findViewById(R.id.child_classify);
            convertView.setTag(hodler);
        } else {
            hodler = (ChildViewHodler) convertView.getTag();
        }


        //赋值

        ArrayList<DragIconInfo> iInfos = new ArrayList<DragIconInfo>();
        // One DragIconInfo is built per second-level category, taking its name and id.
        for (int i = 0; i < mList.get(groupPosition).getChild().size(); i++) {
            DragIconInfo iInfo = new DragIconInfo();
            iInfo.setName(mList.get(groupPosition).getChild().get(i).getName() + "");
            iInfo.setId(mList.get(groupPosition).getChild().get(i).getId());


            // Only categories with third-level entries get category 100 and a child list; the
            // others keep the DragIconInfo defaults.
            if (mList.get(groupPosition).getChild().get(i).getChild().size() > 0) {

                ArrayList<DargChildInfo> childInfoList = new ArrayList<DargChildInfo>();


                // The raw List lets the elements be cast one by one to ChildBean below.
                List childBean = new ArrayList<>();
                childBean.addAll(mList.get(groupPosition).getChild().get(i).getChild());
                for (int j = 0; j < childBean.size(); j++) {
                    DargChildInfo childInfo = new DargChildInfo();

                    childInfo.setName(((ClassifyBean.ChildBeanX.ChildBean) childBean.get(j)).getName() + "");

                    childInfo.setId(((ClassifyBean.ChildBeanX.ChildBean) childBean.get(j)).getId());
                    childInfoList.add(childInfo);

                }
                iInfo.setCategory(100);
                iInfo.setChildList(childInfoList);

            }
            iInfos.add(iInfo);
        }
        // The list is rebuilt and set on every call, so a recycled child row shows the current
        // group's categories.
        hodler.child_classify.setIconInfoList(iInfos);

        // A new listener replaces the old one on each bind, and both callbacks pass the clicked
        // item's id as cate_id and its name as keyWord.
        hodler.child_classify.setCustomViewClickListener(new CustomAboveView.CustomAboveViewClickListener() {
            @Override
            public void onSingleClicked(DragIconInfo iconInfo) {
                // 点击父类事件
                context.startActivity(new Intent(context, ClassificationGoodsListActivity.class)
                        .putExtra("cate_id", iconInfo.getId())
                        .putExtra("keyWord", iconInfo.getName()));
            }

            @Override
            public void onChildClicked(DargChildInfo clildInfo) {
                //点击子类事件
                context.startActivity(new Intent(context, ClassificationGoodsListActivity.class)
                        .putExtra("cate_id", clildInfo.getId())
                        .putExtra("keyWord", clildInfo.getName()));
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders only cache the looked-up views and carry no data.
     */
    private static class GroupViewHodler {
        private TextView tvName;
        private TextView tvDes;
        private ImageView ivImage;
    }

    private static class ChildViewHodler {
        private CustomGroup child_classify;
    }
}
