/*
 * Shows a social feed that runs in one of two modes, picked by each page the server returns: a
 * mode that suggests users and their posts, and a mode that lists posts from followed users.
 * httpData loads a page and sets the shared tag field, which decides the mode. The praise,
 * collection and comment handlers read tag to know which list a row position points into. The page
 * and flag fields pass paging state from pull-down, pull-up and EventBus events into httpData.
 * Every request signs and encrypts a plain parameter map and sends it through Retrofit, then
 * updates the bean lists and calls notifyDataSetChanged on the matching adapter.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2;
import com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3;
import com.norvaren.zhengbaooncloud.adapter.RecommendedUsersListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.FollowBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindCollectionListener;
import com.norvaren.zhengbaooncloud.interfaces.FindEvaluateListener;
import com.norvaren.zhengbaooncloud.interfaces.FindFollowListener;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.interfaces.FindShareListener;
import com.norvaren.zhengbaooncloud.interfaces.RecommendUserFollowListener;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DialogUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.SingleClick;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is itself the callback target for both post adapters, the suggested-user adapter
 * and the pull-to-refresh view, so every list action comes back to the methods below.
 */
public class FollowFragment extends BaseFragment implements FindPraiseListener, FindCollectionListener,
        FindEvaluateListener, FindFollowListener, FindShareListener, RecommendUserFollowListener, PullToRefreshBase.OnMoveDownListener {
    /**
     * Mode set by the last successful httpData response: 1 when the server returned suggested
     * users, 2 when it did not. It stays 0 until the first such response, and while it is 0 the
     * praise, collection and refresh-clearing branches do nothing.
     */
    int tag;
    @BindView(R.id.pull_refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    @BindView(R.id.rl_follow)
    RecyclerView rlFollow;
    /**
     * Scratch field for the post id of the latest praise, collection or comment action. It is
     * overwritten on each action and handed on as a parameter.
     */
    int id;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_recommend)
    RecyclerView rlRecommend;
    @BindView(R.id.rl_user)
    RecyclerView rlUser;
    @BindView(R.id.tv_like_text)
    TextView tvLikeText;
    /**
     * Posts from followed users, appended page by page and shown by followListAdapter2 in rlFollow
     * while tag is 2.
     */
    List<FollowBean.FollowlistBean> followList = new ArrayList<>();
    private RecommendedUsersListAdapter usersListAdapter;
    private FollowListAdapter2 followListAdapter2;
    /**
     * Suggested users shown in the horizontal rlUser strip. Entries are removed one by one as they
     * are followed through httpUserFollow.
     */
    private List<FollowBean.RecommendBean> mUserList = new ArrayList<>();
    /**
     * Suggested posts shown by followListAdapter3 in rlRecommend while tag is 1. Entries are
     * removed when httpFollow succeeds.
     */
    List<FollowBean.RecommendlistBean> recommendList = new ArrayList<>();
    private FollowListAdapter3 followListAdapter3;
    /**
     * 1-based page number sent to the server. Pull-down and login/release events reset it to 1,
     * while pull-up and the "page1" event raise it.
     */
    private int page = 1;
    /**
     * 1 means a first load or refresh, where an empty page shows the empty placeholder. 2 means a
     * load-more, where an empty page only shows a "no more data" toast and keeps the current rows.
     */
    private int flag = 1;

    @Subscribe
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registration lets onEvent receive String events. It is undone in onDestroyView, so each
        // create must be paired with a destroy before the next registration.
        EventBus.getDefault().register(this);

        // Suggested users scroll sideways. Both post lists below scroll vertically.
        rlUser.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        usersListAdapter = new RecommendedUsersListAdapter(mActivity, mUserList);
        rlUser.setAdapter(usersListAdapter);

        rlFollow.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The fragment later appends to and removes from followList itself and then calls
        // notifyDataSetChanged on this adapter, so the adapter reads the items from the list it is
        // given here.
        followListAdapter2 = new FollowListAdapter2(mActivity, followList, 1);
        rlFollow.setAdapter(followListAdapter2);
        //当设置为1的时候，进行滑动listview则不会重新setData，当设置成0的时候则会setData方法。
        rlFollow.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);

        rlRecommend.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        followListAdapter3 = new FollowListAdapter3(mActivity, recommendList, 1);
        rlRecommend.setAdapter(followListAdapter3);
        rlRecommend.setItemViewCacheSize(Constants.ITEM_CACH_SIZE);

        // Tapping follow on a suggested user arrives in followUser. Praise, collect, comment and
        // share taps from either post adapter arrive in the same four handlers, which use tag to
        // tell which list the position belongs to.
        usersListAdapter.setRecommendUserFollowListener(this);
        followListAdapter3.setFindCollectionListener(this);
        followListAdapter3.setFindPraiseListener(this);
        followListAdapter3.setFindEvaluateListener(this);
        followListAdapter3.setFindShareListener(this);
        followListAdapter2.setFindCollectionListener(this);
        followListAdapter2.setFindPraiseListener(this);
        followListAdapter2.setFindEvaluateListener(this);
        followListAdapter2.setFindShareListener(this);

        // With nested scrolling off, none of the three RecyclerViews takes part in nested
        // scrolling with a parent view.
        rlFollow.setNestedScrollingEnabled(false);
        rlRecommend.setNestedScrollingEnabled(false);
        rlUser.setNestedScrollingEnabled(false);
        // First load runs with page 1 and flag 1, so an empty first page shows the placeholder
        // rather than a toast.
        httpData();
        initListener();
    }

    private void initListener() {
        refreshScroll.setOnMoveDownListener(this);
        // BOTH turns on pull-down and pull-up, which call the two OnRefreshListener2 methods
        // below.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Refresh restarts paging. Lists are cleared according to the mode of the last
                // response: tag 1 clears the suggested users and suggested posts, tag 2 clears the
                // followed posts. When tag is still 0, nothing is cleared.
                flag = 1;
                page = 1;
                if (tag == 1) {
                    mUserList.clear();
                    recommendList.clear();
                } else if (tag == 2) {
                    followList.clear();
                }
                httpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Load-more: the response is appended, and an empty page gives a toast instead of
                // the placeholder.
                flag = 2;
                // page keeps the new value even when that page comes back empty; a failed request
                // steps it back.
                page++;
                httpData();
            }
        });

        rlFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * Fetches page `page` of the feed. On success it chooses the mode from the response and
     * appends the returned items. On failure it steps page back so the next pull-up asks for the
     * same page again.
     */
    private void httpData() {
        // The loading dialog opened here is closed in both onResponse and onFailure, whatever the
        // result.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        // Plain request fields. They never go out as they are; only the signed and encrypted
        // wrapper built in params1 is sent.
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        // Timestamp field. It is part of the signed string, so each request gets a fresh
        // signature.
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params1 = new HashMap<>();//签名字符串
        // sign_c is built from the same MapUtils.getMapStr string that is encrypted into send_u_e,
        // with Constants.SIGN_SECRET_KEY appended before MD5Utils.encode. Both are computed from
        // params in the same state, and params must not change between the two calls. Every other
        // request in this fragment builds its wrapper the same way.
        params1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        params1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        params1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).followDynamicList(params1).enqueue(new Callback<BaseJson<FollowBean>>() {
            @Override
            public void onResponse(Call<BaseJson<FollowBean>> call, Response<BaseJson<FollowBean>> response) {
                // The pull indicator is released first, so it stops even when the body fails the
                // check below or an exception follows.
                refreshScroll.onRefreshComplete();
                ProgressDialogUtils.cancelLoadingDialog();
                // Only a non-null body with code SUCCESS changes the screen. Any other code, or a
                // null body, leaves the lists as they are and shows no message.
                if (response.body() != null && !response.body().equals("") && response.body().getCode() == Constants.SUCCESS) {
                    FollowBean bean = response.body().getData();
                    // A non-empty suggested-user list puts the screen into mode 1. Example: the
                    // first load returns 3 users and 0 suggested posts with flag 1, giving tag 1,
                    // the user strip with 3 entries, and the empty placeholder below it.
                    if (bean.getRecommend().size() > 0) {
                        tag = 1;
                        rlRecommend.setVisibility(View.VISIBLE);
                        rlUser.setVisibility(View.VISIBLE);
                        rlFollow.setVisibility(View.GONE);
                        tvLikeText.setVisibility(View.VISIBLE);
                        //推荐用户
                        mUserList.addAll(bean.getRecommend());
                        usersListAdapter.notifyDataSetChanged();

                        if (bean.getRecommendlist().size() > 0) {
                            rlNull.setVisibility(View.GONE);
                            //推荐动态
                            recommendList.addAll(bean.getRecommendlist());
                            followListAdapter3.notifyDataSetChanged();
                        } else {
                            // An empty page counts as the end of the data during load-more (flag
                            // 2), and as an empty feed during a first load or refresh (flag 1).
                            if (flag == 2) {
                                ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                            } else if (flag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有数据~");
                            }
                        }
                    } else {
                        // No suggested users means mode 2. Only rlFollow stays visible and the
                        // suggestion views are hidden.
                        tag = 2;
                        tvLikeText.setVisibility(View.GONE);
                        rlRecommend.setVisibility(View.GONE);
                        rlUser.setVisibility(View.GONE);
                        rlFollow.setVisibility(View.VISIBLE);

                        if (bean.getFollowlist().size() > 0) {
                            rlNull.setVisibility(View.GONE);
                            //已关注动态
                            followList.addAll(bean.getFollowlist());
                            followListAdapter2.notifyDataSetChanged();
                        } else {
                            // Same empty-page rule as in mode 1: a toast on load-more, the
                            // placeholder on first load or refresh.
                            if (flag == 2) {
                                ToastUtils.show(mActivity, getResources().getString(R.string.no_more_data));
                            } else if (flag == 1) {
                                rlNull.setVisibility(View.VISIBLE);
                                ivImage.setImageResource(R.drawable.dingdan_kong);
                                tvNull.setText("还没有数据~");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<FollowBean>> call, Throwable t) {
                refreshScroll.onRefreshComplete();
                ProgressDialogUtils.cancelLoadingDialog();
                // Undoes the pull-up increment so a retry asks for the same page. Example: page 3
                // fails and page becomes 2, so the next pull-up requests 3 again. Page 1 is never
                // lowered below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onBaseCreate, so events stop reaching this fragment once
        // its view is gone.
        super.onDestroyView();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void praise(View view, int position) {
        // position is an index into whichever list the current mode shows. When tag is 0, nothing
        // is sent.
        if (tag == 1) {
            id = recommendList.get(position).getId();
            // Both lists are passed on. The response handler picks between them by reading tag
            // again when the reply arrives.
            httpPraise(view, position, recommendList, followList, id);
        } else if (tag == 2) {
            id = followList.get(position).getId();
            httpPraise(view, position, recommendList, followList, id);
        }
    }

    private void httpPraise(View view, final int position, final List<FollowBean.RecommendlistBean> recommendList,
                            final List<FollowBean.FollowlistBean> followList, int id) {
        // The server takes the post id under "id". The signed wrapper is built as in httpData.
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params1 = new HashMap<>();//签名字符串
        params1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        params1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        params1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).praise(params1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                // The loading dialog is cancelled only when a body arrived. An error-status
                // response with no body skips this block entirely.
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ToastUtils.show(mActivity, response.body().getMsg());
                        if (tag == 1) {
                            // Toggles the like locally instead of reloading. Status 0 becomes 1
                            // with the count +1; status 1 becomes 0 with the count -1, but never
                            // below zero. Example: liked with a count of 5 gives unliked with 4;
                            // liked with a count of 0 gives unliked with 0. Other status values
                            // are left alone.
                            int likestatus = recommendList.get(position).getLikestatus();
                            if (likestatus == 0) {
                                recommendList.get(position).setLikestatus(1);
                                recommendList.get(position).setPraise_num(recommendList.get(position).getPraise_num() + 1);
                            } else if (likestatus == 1) {
                                recommendList.get(position).setLikestatus(0);
                                if (recommendList.get(position).getPraise_num() >= 1) {
                                    recommendList.get(position).setPraise_num(recommendList.get(position).getPraise_num() - 1);
                                }
                            }
                            followListAdapter3.notifyDataSetChanged();
                        } else if (tag == 2) {
                            // Same toggle as above, applied to the followed-post row at the same
                            // position.
                            int likestatus = followList.get(position).getLikestatus();
                            if (likestatus == 0) {
                                followList.get(position).setLikestatus(1);
                                followList.get(position).setPraise_num(followList.get(position).getPraise_num() + 1);
                            } else if (likestatus == 1) {
                                followList.get(position).setLikestatus(0);
                                if (followList.get(position).getPraise_num() >= 1) {
                                    followList.get(position).setPraise_num(followList.get(position).getPraise_num() - 1);
                                }
                            }
                            followListAdapter2.notifyDataSetChanged();
                        }
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void collection(View view, int position) {
        // Resolves the post id the same way praise does, then sends a favourite toggle for it.
        if (tag == 1) {
            id = recommendList.get(position).getId();
            httpCollection(position, recommendList, followList, id);
        } else if (tag == 2) {
            id = followList.get(position).getId();
            httpCollection(position, recommendList, followList, id);
        }
    }

    private void httpCollection(final int position, final List<FollowBean.RecommendlistBean> recommendList,
                                final List<FollowBean.FollowlistBean> followList, int id) {
        // This dialog is cancelled first thing in both callbacks, even when the body is null.
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> params1 = new HashMap<>();//签名字符串
        params1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        params1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        params1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).collection(params1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ToastUtils.show(mActivity, response.body().getMsg());
                        if (tag == 1) {
                            // Favourite state flips like the like state: 0 becomes 1 with
                            // collection_num +1, and 1 becomes 0 with collection_num -1, stopping
                            // at zero. Example: a count of 2 with status 1 gives status 0 and a
                            // count of 1.
                            int collectstatus = recommendList.get(position).getCollectstatus();
                            if (collectstatus == 0) {
                                recommendList.get(position).setCollectstatus(1);
                                recommendList.get(position).setCollection_num(recommendList.get(position).getCollection_num() + 1);
                            } else if (collectstatus == 1) {
                                recommendList.get(position).setCollectstatus(0);
                                if (recommendList.get(position).getCollection_num() >= 1) {
                                    recommendList.get(position).setCollection_num(recommendList.get(position).getCollection_num() - 1);
                                }
                            }
                            followListAdapter3.notifyDataSetChanged();
                        } else if (tag == 2) {
                            int collectstatus = followList.get(position).getCollectstatus();
                            if (collectstatus == 0) {
                                followList.get(position).setCollectstatus(1);
                                followList.get(position).setCollection_num(followList.get(position).getCollection_num() + 1);
                            } else if (collectstatus == 1) {
                                followList.get(position).setCollectstatus(0);
                                if (followList.get(position).getCollection_num() >= 1) {
                                    followList.get(position).setCollection_num(followList.get(position).getCollection_num() - 1);
                                }
                            }
                            followListAdapter2.notifyDataSetChanged();
                        }

                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // In this handler only, RELOGIN shows DialogUtils.showSettingDialog with
                        // the server message, where the other handlers open LoginActivity.
                        DialogUtils.showSettingDialog(mActivity, 3, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void share(View view, int position) {
    }

    @Override
    public void evaluate(View view, int position) {
        // The comment box opens at once. The post id is looked up only when Send is pressed.
        showEvaluateDialog(position);
    }

    /**
     * Builds a full-width dialog pinned to the bottom with a text box and a Send button. On Send
     * it checks for blank input and posts the comment through httpAddEvaluate, which closes the
     * dialog on success.
     */
    public void showEvaluateDialog(final int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_evaluate_dialog, null);
        TextView tvSend = view.findViewById(R.id.tv_send);
        final EditText etContent = view.findViewById(R.id.et_content);
        // Focus is requested so the text box is the active input when the dialog appears.
        etContent.requestFocus();
        final Dialog dialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The id is looked up when Send is tapped, using the mode in force at that moment.
                if (tag == 1) {
                    id = recommendList.get(position).getId();
                } else if (tag == 2) {
                    id = followList.get(position).getId();
                }
                // Blank or whitespace-only text is rejected with a toast and the dialog stays
                // open. Text that passes is sent untrimmed, so "  hi " goes out with its spaces.
                if (etContent.getText().toString().trim().equals("")) {
                    ToastUtils.show(mActivity, getResources().getString(R.string.input_evaluate_content));
                    return;
                }
                // The dialog is passed on so that only a successful reply closes it. After a
                // failure the typed text is still there to retry.
                httpAddEvaluate(etContent.getText().toString(), id, dialog);
            }
        });
        Window window = dialog.getWindow();
        // 显示在底部
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        // 获取窗口布局
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the full screen width in pixels; the factor 1 keeps it unchanged.
        params.width = getResources().getDisplayMetrics().widthPixels * 1;
        // 设置属性
        window.setAttributes(params);
        //点击空白 dialog消失
        dialog.setCanceledOnTouchOutside(true);
        //回去后背景原来的颜色 这句很重要。什么都不写的时候 背景会一片黑。
        dialog.getWindow().setDimAmount(0.0f);
        // dialog显示
        dialog.show();
        /**设置输入法显示模式 */
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Posts a comment on the post given by found_id. comment_id is always 0 for calls made from
     * this fragment. The signed wrapper is built as in httpData.
     */
    final void httpAddEvaluate(String content, int id, final Dialog dialog) {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> params = new HashMap<>();
        params.put("found_id", id + "");
        params.put("comment_id", 0 + "");
        params.put("info", content);
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params1 = new HashMap<>();//签名字符串
        params1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        params1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        params1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).evaluateAndReply(params1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // The dialog is dismissed only on SUCCESS. RELOGIN and other codes leave
                        // it open behind the login screen or the toast.
                        dialog.dismiss();
                        ToastUtils.show(mActivity, response.body().getMsg());
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }


    @Override
    public void follow(View view, int position) {
        // position indexes recommendList, so this only refers to a suggested post row.
        httpFollow(position);
    }

    private void httpFollow(final int position) {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> params = new HashMap<>();
        // found_user_id is taken from getId() of the suggested post row at position.
        params.put("found_user_id", recommendList.get(position).getId() + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params1 = new HashMap<>();//签名字符串
        params1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        params1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        params1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).follow(params1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // On success the row leaves the suggestion list at once, with no reload,
                        // and the adapter is refreshed.
                        recommendList.remove(position);
                        followListAdapter3.notifyDataSetChanged();
                        ToastUtils.show(mActivity, response.body().getMsg());
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }


    @Override
    public void followUser(View view, int position) {
        // position indexes mUserList, the horizontal strip of suggested users.
        httpUserFollow(position);
    }

    private void httpUserFollow(final int position) {
        ProgressDialogUtils.createLoadingDialog(mActivity);
        Map<String, String> params = new HashMap<>();
        // found_user_id comes from the suggested user's getId(). The request goes to the same
        // follow endpoint as httpFollow.
        params.put("found_user_id", mUserList.get(position).getId() + "");
        params.put("user_id", SharedPreferencesUtils.getString(mActivity, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mActivity, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> params1 = new HashMap<>();//签名字符串
        params1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY));
        params1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        params1.put("token", SharedPreferencesUtils.getString(mActivity, "token", ""));
        HttpService.getRetrofit().create(DataService.class).follow(params1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // A successful follow removes the user from the strip. This handler has no
                        // RELOGIN branch, so every non-success code just shows the server message.
                        mUserList.remove(position);
                        usersListAdapter.notifyDataSetChanged();
                        ToastUtils.show(mActivity, response.body().getMsg());
                    } else {
                        ToastUtils.show(mActivity, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mActivity, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    /**
     * String events are delivered on the main thread, so the list changes and httpData's dialog
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // "page1" fetches the next page but leaves flag as it is. After a refresh (flag 1) an
        // empty page therefore shows the placeholder; after a pull-up (flag 2) it shows the toast.
        if ("page1".equals(event)) {
            page++;
            httpData();
        }
        // Login and release restart from page 1 with all three lists emptied and flag reset, so
        // an empty result shows the placeholder.
        if ("login".equals(event) || "release".equals(event)) {
            flag = 1;
            page = 1;
            recommendList.clear();
            followList.clear();
            mUserList.clear();
            httpData();

        }
    }

    @Override
    public void onMove(int viewId) {

    }

    @Override
    public int getLayout() {
        // Layout inflated by BaseFragment. It must contain every view id bound above.
        return R.layout.fragment_follow;
    }

}
