/*
 * Lets the user page through one or more chosen images and then passes their paths on to
 * ReleaseDynamicActivity. The "tag" extra decides where the paths come from: "image" reads a
 * single "path" string, and "images" reads a serialized list of picker items. The title shows the
 * current page number over the total, and the title bar's extra text action hands the whole path
 * list to the next screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.BannerViewpagerAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class PictureEditorActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_sticker)
    TextView tvSticker;
    @BindView(R.id.tv_beautify)
    TextView tvBeautify;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    private String tag;
    private List<String> imagePath = new ArrayList<>();
    ArrayList<ImageItem> images;
    private BannerViewpagerAdapter bannerViewpagerAdapter;
    private int num;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tag = getIntent().getStringExtra("tag");
        // The tag extra must not be null. Any value other than the two handled ones leaves the
        // list empty, and the title then reads "1/0".
        if (tag.equals("image")) {
            imagePath.add(getIntent().getStringExtra("path"));
        } else if (tag.equals("images")) {
            images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("images");
            for (int i = 0; i < images.size(); i++) {
                imagePath.add(images.get(i).path);
            }
        }
        // The initial title has to be set here because onPageSelected does not fire for the page
        // shown first.
        setTitle("1/" + imagePath.size());
        bannerViewpagerAdapter = new BannerViewpagerAdapter(this, imagePath);
        viewPager.setAdapter(bannerViewpagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so selecting position 2 of five images sets the title
                // to "3/5".
                num = position + 1;
                setTitle(num + "/" + imagePath.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        getTvOther().setVisibility(View.VISIBLE);
        getTvOther().setText(getResources().getString(R.string.next_step));
    }

    @Override
    public void rightTextClick(View view) {
        // The list is sent as Serializable under "images" with the tag "picture". finish() removes
        // this screen, so pressing back from the next screen skips it.
        startActivity(new Intent(mInstance, ReleaseDynamicActivity.class).putExtra("images", (Serializable) imagePath).putExtra("tag", "picture"));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_editor;
    }

    @OnClick({R.id.tv_sticker, R.id.tv_beautify, R.id.tv_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sticker:
                break;
            case R.id.tv_beautify:

                break;
            case R.id.tv_tag:

                break;
        }
    }
}
