/*
 * Shows a user's profile page, chosen by the s_id intent extra: a header with nickname, avatar,
 * follow, fan and like-collect counts and a follow button, above two tabs of note and collection
 * fragments. initData reads s_id, starts the header request, builds the tabs and then wires
 * pull-to-refresh. A pull down reloads the header only, while a pull up posts events on the
 * EventBus and ends at once. The header reply is kept in bean, which later drives the follow and
 * fans screens and the follow toggle, and tag carries the toggle direction from the click into the
 * follow reply.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.SimpleFragmentPagerAdapter;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.PersonalHomePageBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.ui.fragment.CollectionFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.NoteFragment;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.MyViewPager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonDataActivity extends Base1Activity implements PullToRefreshBase.OnMoveDownListener {
    ImageView ivHeadImage;
    TextView tvAddCare;
    TextView tvFollowNum;
    LinearLayout llFollowNum;
    TextView tvFansNum;
    LinearLayout llFansNum;
    TextView tvPraiseNum;
    LinearLayout llPraiseNum;
    LinearLayout ll;
    TextView tvTitle;
    TextView tvOther;
    ImageView ivOther;
    LinearLayout llTab;
    TabLayout tab;
    MyViewPager viewPager;
    PullToRefreshScrollView refreshScroll;
    /**
     * Id of the profile shown; 0 when the intent has no s_id, and then the follow button is
     * hidden.
     */
    private int s_id = 0;
    /**
     * Last successful header reply; null until the first one arrives, so every click path checks
     * it first.
     */
    PersonalHomePageBean bean;

    private int tag;//1：关注。。2：取消。。
    /**
     * Passed to both fragments when setData creates them; it starts at 1.
     */
    private int flag = 1;

    @Override
    public void initData() {
        s_id = getIntent().getIntExtra("s_id",0);

        if (s_id == 0){
            tvAddCare.setVisibility(View.INVISIBLE);
        }
        // httpData only enqueues the call, so setData builds the tabs right away without waiting
        // for the header reply.
        httpData();
        setData();
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH enables the pull-down and pull-up gestures handled below.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                flag = 1;
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up loads nothing here; it posts the strings page and page1 on the default
                // EventBus for its subscribers, then ends the pull at once.
                EventBus.getDefault().post("page");
                EventBus.getDefault().post("page1");
                refreshScroll.onRefreshComplete();
            }
        });
    }

    /**
     * Fetches the profile header for so_id with the same signing as the other requests: sign_c
     * from MD5Utils.encode over MapUtils.getMapStr(baseMap) plus Constants.SIGN_SECRET_KEY, and
     * send_u_e from AESUtils.encrypt of that string.
     */
    private void httpData() {
        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("so_id", s_id+"");
        baseMap.put("user_id", SharedPreferencesUtils.getString(mInstance,"uid",""));
        baseMap.put("userToken", SharedPreferencesUtils.getString(mInstance,"user_token",""));
        baseMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(baseMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(baseMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));

        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<PersonalHomePageBean>> call = service.personalHomePage(map);
        call.enqueue(new Callback<BaseJson<PersonalHomePageBean>>() {
            @Override
            public void onResponse(Call<BaseJson<PersonalHomePageBean>> call, Response<BaseJson<PersonalHomePageBean>> response) {
                // An answer that arrives after the page is gone finds its views unbound.
                if (refreshScroll == null) {
                    return;
                }
                // The pull indicator stops before the body is checked, so an empty reply still
                // ends the gesture.
                refreshScroll.onRefreshComplete();
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                if (response.body().getCode() == Constants.SUCCESS) {
                    // bean is replaced on each successful reload, so the click handlers see the
                    // latest id and follow status.
                    bean = response.body().getData();

                    if (bean.getNickname() != null) {
                        tvTitle.setText(bean.getNickname());
                    }
                    if (bean.getAvatar_url() != null) {
                        String picturBeans = bean.getAvatar_url();
                        // An avatar value without http is treated as server-relative: a value such
                        // as avatar/1.png becomes Constants.IP1 followed by avatar/1.png, while a
                        // full URL is loaded as given.
                        if (!bean.getAvatar_url().contains("http")) {
                            picturBeans = Constants.IP1 + bean.getAvatar_url();
                        }
                        // Glide draws the avatar through GlideCircleTransform and shows the
                        // default head image until it loads.
                        Glide.with(mInstance)
                                .load(picturBeans)
                                .transform(new GlideCircleTransform(mInstance))
                                .placeholder(R.drawable.ic_default_head_image)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(ivHeadImage);
                    }
                    // Each count is appended to an empty string and so reaches setText as text.
                    tvFollowNum.setText(bean.getFollow_num() + "");
                    tvFansNum.setText(bean.getFans_num() + "");
                    tvPraiseNum.setText(bean.getLike_collect_num() + "");

                    // Status 0 shows the red follow button and 1 the grey followed button; any
                    // other value leaves the button as it was.
                    if (bean.getFollow_status() == 0) {
                        tvAddCare.setTextColor(getResources().getColor(R.color.white));
                        tvAddCare.setText(getResources().getString(R.string.follow));
                        tvAddCare.setBackgroundResource(R.drawable.shape_red);
                    } else if (bean.getFollow_status() == 1) {
                        tvAddCare.setTextColor(getResources().getColor(R.color.gray5));
                        tvAddCare.setText(getResources().getString(R.string.followed));
                        tvAddCare.setBackgroundResource(R.drawable.shape_gray_five);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<PersonalHomePageBean>> call, Throwable t) {
                if (refreshScroll == null) {
                    return;
                }
                refreshScroll.onRefreshComplete();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * Creates the two tab fragments with the profile id as a string and the current flag; the
     * titles array is given to the adapter in the same order, and an offscreen limit of 2 keeps
     * both pages alive.
     */
    private void setData() {
        BaseFragment[] fragments = new BaseFragment[]{
                NoteFragment.newInstance(s_id+"",flag),
                CollectionFragment.newInstance(s_id+"",flag)
        };

        String[] titles = new String[]{getResources().getString(R.string.note), getResources().getString(R.string.collection)};
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tab.setupWithViewPager(viewPager);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.rb_white)));
    }

    @Override
    public void onMove(int l) {

    }

    /**
     * Clicks are handled only when ButtonUtils.isFastDoubleClick() returns true, and each case
     * needs bean, so nothing happens before the header has loaded.
     */
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_follow_num:
                    if (bean != null) {
                        // The follow and fans screens get bean's id under the key id, not s_id.
                        startActivity(new Intent(mInstance, MyFollowPeopleActivity.class).putExtra("id",bean.getId()));
                    }
                    break;
                case R.id.ll_fans_num:
                    if (bean != null) {
                        startActivity(new Intent(mInstance, MyFansActivity.class).putExtra("id",bean.getId()));
                    }
                    break;
                case R.id.tv_add_care:
                    if (bean != null) {
                        // tag records the action for the reply: 1 to follow when status is 0, 2 to
                        // unfollow when status is 1.
                        if (bean.getFollow_status() == 0) {
                            tag = 1;
                            httpAddFollow();
                        } else if (bean.getFollow_status() == 1) {
                            tag = 2;
                            httpAddFollow();
                        }
                    }

                    break;

            }
        }

    }

    /**
     * Sends the follow request for bean's id, so callers must have checked bean for null. The
     * parameters carry no action field, so the same call serves both directions and tag only
     * decides how the reply is shown.
     */
    private void httpAddFollow() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("found_user_id",bean.getId() + "");
        baseMap.put("user_id",SharedPreferencesUtils.getString(mInstance,"uid",""));
        baseMap.put("userToken",SharedPreferencesUtils.getString(mInstance,"user_token",""));
        baseMap.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> map = new HashMap<>();
        map.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(baseMap) + Constants.SIGN_SECRET_KEY));
        map.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(baseMap)));
        map.put("token", SharedPreferencesUtils.getString(mInstance,"token",""));
        DataService service = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> call = service.follow(map);
        call.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (response.body() == null || response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    return;
                }
                ProgressDialogUtils.cancelLoadingDialog();
                // On success the local bean and the button flip to the new state and tag becomes
                // the opposite action: after a follow with tag 1, the status becomes 1, the button
                // shows followed and tag becomes 2.
                if (response.body().getCode() == Constants.SUCCESS) {
                    if (tag == 1) {
                        bean.setFollow_status(1);
                        tvAddCare.setTextColor(getResources().getColor(R.color.gray5));
                        tvAddCare.setText(getResources().getString(R.string.followed));
                        tvAddCare.setBackgroundResource(R.drawable.shape_gray_five);
                        tag = 2;
                    } else if (tag == 2) {
                        bean.setFollow_status(0);
                        tvAddCare.setTextColor(getResources().getColor(R.color.white));
                        tvAddCare.setText(getResources().getString(R.string.follow));
                        tvAddCare.setBackgroundResource(R.drawable.shape_red);
                        tag = 1;
                    }
                    ToastUtils.show(mInstance,response.body().getMsg());
                }else {
                    // On any other code the button and bean stay unchanged and only the server
                    // message is shown.
                    ToastUtils.show(mInstance,response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                // A network failure also leaves bean and the button unchanged.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    public void leftClick(View view) {
        // The left title button closes the page.
        finish();
    }

    public void rightImageClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_data;
    }
}
