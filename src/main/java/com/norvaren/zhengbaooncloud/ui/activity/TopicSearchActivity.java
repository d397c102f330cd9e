/*
 * Topic browsing screen: initData sets the search hint and asks the server once for topic
 * categories, then builds one tab and one TopicSearchFragment page for each category. The request
 * parameters are serialized, signed with MD5 plus a secret key and AES-encrypted, then sent with
 * the stored token through Retrofit. On success the titles go into mDatas and the pages into
 * mFragments, both in server order. A pager adapter joins these to the ViewPager and TabLayout,
 * and each tab gets a custom view with a name, an underline and a rounded image. Tab 0 is styled
 * as selected by hand. A listener then restyles tabs as the selection changes, using the text size
 * saved from tab 0. Cancel closes the screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.TopicSearchBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.fragment.TopicSearchFragment;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicSearchActivity extends Base1Activity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    //适配器
    private SimpleFragmentPagerAdapter adapter;
    //标签标题的数组
    private List<String> mDatas = new ArrayList<>();
    //fragment的数组
    private List<BaseFragment> mFragments = new ArrayList<>();
    //标签未选中时的字体大小（px）
    private float tabTextSize;

    /**
     * Replaced by the server list; tab index i reads from it, so it must stay in the same order as
     * mDatas and mFragments.
     */
    List<TopicSearchBean> beanList = new ArrayList<>();

    @Override
    public void initData() {
        etSearch.setHint("搜索更多话题");

        httpTopic();
    }

    private void httpTopic() {
        // The same map is serialized for both the signature and the encrypted payload, so it must
        // not change between those two calls.
        Map<String, Object> mMapObject1 = new HashMap<>();
        mMapObject1.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        mMapObject1.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        mMapObject1.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapObject = new HashMap<>();
        // The signature is the MD5 of the serialized parameters followed by
        // Constants.SIGN_SECRET_KEY.
        mapObject.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(mMapObject1) + Constants.SIGN_SECRET_KEY));
        mapObject.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(mMapObject1)));
        // The stored token travels unencrypted next to the signed and encrypted fields.
        mapObject.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        DataService mLoginAndRegisterService = HttpService.getRetrofit().create(DataService.class);
        // The call runs asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread, which lets onResponse touch views directly.
        mLoginAndRegisterService.getTopic(mapObject).enqueue(new Callback<BaseJson<List<TopicSearchBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<TopicSearchBean>>> call, Response<BaseJson<List<TopicSearchBean>>> response) {
                // A missing body, such as on an HTTP error status, ends handling with no toast.
                if (null == response.body() || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {

                    beanList = response.body().getData();
                    // An empty list leaves the screen with no tabs and no message.
                    if (beanList.size() > 0) {
                        for (int i = 0; i < beanList.size(); i++) {
                            mDatas.add(beanList.get(i).getName());
                        }

                        if (mDatas.size() > 0) {
                            for (int i = 0; i < mDatas.size(); i++) {
                                // Each page is built from the bean's getDown at the same index as
                                // its title.
                                mFragments.add(TopicSearchFragment.newInstance(beanList.get(i).getDown()));
                            }
                            viewPager.setOffscreenPageLimit(0);

                            adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments,
                                    mDatas);
                            viewPager.setAdapter(adapter);
                            // setupWithViewPager creates one tab per adapter page, so tabs 0 to
                            // getCount()-1 exist for the loop below.
                            tab.setupWithViewPager(viewPager);
                            tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
                            for (int i = 0; i < adapter.getCount(); i++) {
                                TabLayout.Tab tabAt = tab.getTabAt(i);
                                // The custom layout must contain tv_name, tv_line and image, since
                                // every lookup below depends on them.
                                tabAt.setCustomView(R.layout.lv_item_tab);
                                // Tab 0 is styled by hand because the selection listener is
                                // attached only after this loop.
                                if (i == 0) {
                                    TextView view = tabAt.getCustomView().findViewById(R.id.tv_name);
                                    view.setSelected(true);
                                    tabAt.getCustomView().findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
                                    Paint paint = new Paint();
                                    // Measured with a default Paint, not the TextView's paint, and
                                    // the cast comes before the multiply: a width of 30.7 becomes
                                    // 30, times 4 gives a 120 px line.
                                    float width = paint.measureText(beanList.get(i).getName());
                                    //得到layoutParams，然后通过它设置宽度。
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tabAt.getCustomView().findViewById(R.id.tv_line).getLayoutParams();
                                    linearParams.width = (int) width * 4;
                                    tabAt.getCustomView().findViewById(R.id.tv_line).setLayoutParams(linearParams);

                                    // Saved in pixels before enlarging, so onTabUnselected can
                                    // restore it with COMPLEX_UNIT_PX.
                                    tabTextSize = view.getTextSize();
                                    // The one-argument setTextSize is in sp, unlike the pixel
                                    // value saved above.
                                    view.setTextSize(55);

                                }
                                TextView view = tabAt.getCustomView().findViewById(R.id.tv_name);
                                ImageView image = tabAt.getCustomView().findViewById(R.id.image);
                                // The image URL is Constants.IP1 plus the bean's label path, drawn
                                // through GlideRoundTransform with 7.
                                Glide.with(mInstance)
                                        .load(Constants.IP1 + beanList.get(i).getLabel_image())
                                        .transform(new GlideRoundTransform(mInstance,
                                                7))
                                        .into(image);
                                // Every tab, tab 0 included, gets its title here from the bean
                                // name.
                                view.setText(beanList.get(i).getName());
                            }
                            tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // Selecting a tab shows and resizes the underline with the
                                    // same rule as tab 0. Unselecting clears the selected
                                    // state, restores the text size and hides the line.
                                    final TextView view = tab.getCustomView().findViewById(R.id.tv_name);
                                    tab.getCustomView().findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
                                    // Selecting a tab moves the pager to the page at the same
                                    // position.
                                    viewPager.setCurrentItem(tab.getPosition());
                                    Paint paint = new Paint();
                                    // Uses the same measure-and-multiply-by-4 rule as tab 0,
                                    // looked up by the tab's position in beanList.
                                    float width = paint.measureText(beanList.get(tab.getPosition()).getName());
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tab.getCustomView().findViewById(R.id.tv_line).getLayoutParams();
                                    linearParams.width = (int) width * 4;
                                    tab.getCustomView().findViewById(R.id.tv_line).setLayoutParams(linearParams);
                                    view.setTextSize(55);

                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    tab.getCustomView().findViewById(R.id.tv_name).setSelected(false);
                                    ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                                    tab.getCustomView().findViewById(R.id.tv_line).setVisibility(View.INVISIBLE);

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                }
                            });

                        }

                    }


                } else {
                    // A non-success code shows the server's message as a toast.
                    ToastUtils.show(mInstance, response.body().getMsg());

                }

            }

            @Override
            public void onFailure(Call<BaseJson<List<TopicSearchBean>>> call, Throwable t) {
                // The throwable is turned into a user-facing message by ThrowableHandler.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });

    }

    /**
     * Cancel closes the screen without searching.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout for this screen; every view bound above must exist in it.
        return R.layout.activity_topic_search;
    }

}
