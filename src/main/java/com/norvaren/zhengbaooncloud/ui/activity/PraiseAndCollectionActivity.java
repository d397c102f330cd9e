/*
 * Shows the signed-in user's received likes, comments and favorites as one scrolling list.
 * initData attaches a vertical RecyclerView to an adapter over mList, sends the first request and
 * then registers the pull-to-refresh listener. Each request builds a signed and encrypted
 * parameter set. The response callback flattens the server's three lists into mList, marking each
 * row with its kind, then switches between the list and an empty-state view. The refresh callbacks
 * and the response handler share tag, page and mList; tag tells the handler whether an empty
 * result gets a toast or the placeholder.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.PraiseAndCollectionListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.MyPraiseAndCollectionBean;
import com.norvaren.zhengbaooncloud.bean.MyPraiseAndCollectionBean1;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnMoveDownListener lets initListener register this activity itself with the scroll
 * view.
 */
public class PraiseAndCollectionActivity extends BaseActivity implements PullToRefreshBase.OnMoveDownListener {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvNull)
    TextView tvNull;
    @BindView(R.id.rlNull)
    RelativeLayout rlNull;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    private PraiseAndCollectionListAdapter adapter;
    /**
     * The adapter is built over this same list object and onResponse fills it in place before
     * notifying, so the field must not be reassigned.
     */
    private List<MyPraiseAndCollectionBean1> mList = new ArrayList<>();
    /**
     * Marks which action started the current request: 1 for the first load or a pull-down, 2 for a
     * pull-up; only the empty-result branch of onResponse reads it.
     */
    private int tag = 1;
    /**
     * One-based page number, sent to the server as the "page" parameter.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        adapter = new PraiseAndCollectionListAdapter(mInstance, mList);
        recycler.setAdapter(adapter);
        // The request is enqueued before the refresh listener is registered; its reply arrives
        // later through the callback.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // This mode enables only the pull-from-start gesture on the scroll view.
        refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down restarts at page 1 and clears the rows, notifying the adapter so old
                // rows disappear before the reply arrives.
                tag = 1;
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-up moves to the next page and also clears mList, so after the reply the
                // list holds only that page's rows.
                tag = 2;
                page++;
                mList.clear();
                httpData();
            }
        });
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        // Every parameter is a string, so the page number is concatenated with an empty string.
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        // The timestamp is taken from the current system time and formatted by StringUtils.
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> maps = new HashMap<>();
        // sign_c is the MD5 of the flattened map string followed by Constants.SIGN_SECRET_KEY, and
        // send_u_e is the AES encryption of that same string; the four plain fields in map are
        // sent only in these two forms.
        maps.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        maps.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        // The stored token goes alongside unencrypted, outside the signed string.
        maps.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));

        // A fresh DataService proxy is created from the shared Retrofit instance on each call.
        DataService service = HttpService.getRetrofit().create(DataService.class);
        service.MyPraiseAndCollection(maps).enqueue(new Callback<BaseJson<MyPraiseAndCollectionBean>>() {
            @Override
            public void onResponse(Call<BaseJson<MyPraiseAndCollectionBean>> call, Response<BaseJson<MyPraiseAndCollectionBean>> response) {
                // The refresh indicator is stopped first, whatever the outcome of the response.
                refreshScroll.onRefreshComplete();
                // A null body or a non-success code leaves mList and every view unchanged.
                if (response.body() != null && response.body().getCode() == Constants.SUCCESS) {
                    //1赞过；2评论；3收藏
                    if (response.body().getData().getLike_list().size() > 0) {
                        List<MyPraiseAndCollectionBean.LikeListBean> likeList = new ArrayList<>();
                        likeList.addAll(response.body().getData().getLike_list());
                        for (int i = 0; i < likeList.size(); i++) {
                            MyPraiseAndCollectionBean1 bean1 = new MyPraiseAndCollectionBean1();
                            bean1.setNickname(likeList.get(i).getNickname());
                            bean1.setAvatar_url(likeList.get(i).getAvatar_url());
                            bean1.setAddtime(likeList.get(i).getAddtime());
                            // Like rows carry no text, so info is set to an empty string, while
                            // info_id and gif are copied.
                            bean1.setInfo("");
                            bean1.setInfo_id(likeList.get(i).getInfo_id());
                            bean1.setGif(likeList.get(i).getGif());
                            bean1.setUser_id(likeList.get(i).getUser_id());
                            bean1.setLikeTag(1);
                            mList.add(bean1);
                        }
                    }
                    if (response.body().getData().getComment_list().size() > 0) {
                        List<MyPraiseAndCollectionBean.CommentListBean> commentList = new ArrayList<>();
                        commentList.addAll(response.body().getData().getComment_list());
                        for (int i = 0; i < commentList.size(); i++) {
                            MyPraiseAndCollectionBean1 bean1 = new MyPraiseAndCollectionBean1();
                            bean1.setNickname(commentList.get(i).getNickname());
                            bean1.setAvatar_url(commentList.get(i).getAvatar_url());
                            bean1.setAddtime(commentList.get(i).getAddtime());
                            bean1.setInfo(commentList.get(i).getInfo());
                            // Comment rows keep the comment's own text plus its comment id and
                            // commenter id instead of an info_id.
                            bean1.setUser_id(commentList.get(i).getUser_id());
                            bean1.setFound_comment_id(commentList.get(i).getFound_comment_id());
                            bean1.setFound_comment_uid(commentList.get(i).getFound_comment_uid());
                            bean1.setCommentTag(2);
                            // Comment rows have no image, so gif is set to an empty string.
                            bean1.setGif("");
                            mList.add(bean1);
                        }
                    }
                    if (response.body().getData().getCollect_list().size() > 0) {
                        List<MyPraiseAndCollectionBean.CollectListBean> collectList = new ArrayList<>();
                        collectList.addAll(response.body().getData().getCollect_list());
                        for (int i = 0; i < collectList.size(); i++) {
                            MyPraiseAndCollectionBean1 bean1 = new MyPraiseAndCollectionBean1();
                            bean1.setNickname(collectList.get(i).getNickname());
                            bean1.setAvatar_url(collectList.get(i).getAvatar_url());
                            bean1.setAddtime(collectList.get(i).getAddtime());
                            bean1.setInfo("");
                            bean1.setInfo_id(collectList.get(i).getInfo_id());
                            bean1.setGif(collectList.get(i).getGif());
                            bean1.setUser_id(collectList.get(i).getUser_id());
                            // Favorite rows copy the same fields as like rows but are marked with
                            // collectionTag 3.
                            bean1.setCollectionTag(3);
                            mList.add(bean1);
                        }
                    }
                    // With any rows present the empty-state view is hidden and the adapter
                    // refreshed.
                    if (mList.size() > 0) {
                        rlNull.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no rows the adapter is still notified so rows cleared before the
                        // request vanish; the tag then picks the feedback: a toast for a pull-up,
                        // the empty placeholder for the first load or a pull-down.
                        adapter.notifyDataSetChanged();
                        if (tag == 2) {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                        } else if (tag == 1) {
                            rlNull.setVisibility(View.VISIBLE);
                            ivImage.setImageResource(R.drawable.zan_kong);
                            tvNull.setText("还没有赞和收藏~");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<MyPraiseAndCollectionBean>> call, Throwable t) {
                // On failure the indicator is stopped; rows a pull-down cleared stay cleared.
                refreshScroll.onRefreshComplete();
                // ThrowableHandler turns the throwable into a message for the toast.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The title is read from string resources after the base view setup has run.
        setTitle(getResources().getString(R.string.praise_collection));
    }

    @Override
    public int getLayoutId() {
        // The base activity inflates this layout, which holds the views bound above.
        return R.layout.activity_praise_and_collection;
    }

    /**
     * Required by OnMoveDownListener; the body does nothing with the value.
     */
    @Override
    public void onMove(int i) {

    }
}
