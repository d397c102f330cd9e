/*
 * Shows the comments of one item, whose id arrives as the intent extra "id", in a pull-to-refresh
 * list. It lets the user delete their own comment, like or unlike any comment, and post a new
 * comment or a reply. Pull-down resets page to 1 and clears mList before loading, while pull-up
 * raises page and appends the next page. Each of the four network calls builds a plain parameter
 * map with user_id, userToken and time, then sends only sign_c, send_u_e and token derived from
 * it. The adapter calls back into evaluate and praise with a row position; evaluate can switch the
 * shared isReply and comment_id fields into reply mode, which the next send uses and a successful
 * send clears.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.FindDetailsEvaluateListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.FindDetailsEvaluateListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindEvaluateListener;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.SoftInputUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @包名：com.norvaren.zhengbaooncloud.ui.activity
 * @描述：评论列表
 */
public class FollowEvaluateListActivity extends BaseActivity implements FindEvaluateListener, FindPraiseListener {

    PullToRefreshListView refreshListView;
    /**
     * Serves as the input for both new comments and replies; in reply mode evaluate pre-fills it,
     * and onViewClicked sends its whole text.
     */
    EditText etContent;
    TextView tvSend;
    private FindDetailsEvaluateListAdapter mAdapter;
    private int id;
    /**
     * Backs the adapter directly, so every change is followed by notifyDataSetChanged; its indexes
     * are the positions the adapter passes to evaluate and praise.
     */
    private List<FindDetailsEvaluateListBean> mList = new ArrayList<>();
    /**
     * page is the 1-based page last requested. comment_id is the comment being replied to, 0 when
     * none is picked. isReply is 1 for a plain comment and is set to 2 only by evaluate until a
     * successful send resets it.
     */
    private int page = 1, comment_id = 0, isReply = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_evaluate_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The count comes from the "num" extra, defaulting to 0, and is not updated when comments
        // are added or deleted here.
        setTitle("共" + getIntent().getIntExtra("num", 0) + "条评论");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new FindDetailsEvaluateListAdapter(mInstance, mList);
        refreshListView.setAdapter(mAdapter);
        // Must be read before httpEvaluateList below, which sends it as "id"; a missing extra
        // yields 0.
        id = getIntent().getIntExtra("id", 0);
        mAdapter.setFindPraiseListener(this);
        mAdapter.setFindEvaluateListener(this);
        httpEvaluateList();
        initListener();
    }

    private void initListener() {
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // The list is cleared before reloading because onResponse appends, so page 1 would
                // otherwise be added after the old rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpEvaluateList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request; onFailure steps it back so a failed load
                // can be retried with the same page number.
                page++;
                httpEvaluateList();
            }
        });
    }

    private void httpEvaluateList() {
        Map map = new HashMap<>();
        map.put("id", id + "");
        map.put("page", page + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map1 = new HashMap<>();
        // sign_c and send_u_e are both built from the same getMapStr(map) string, so any parameter
        // must be put into map before these lines; sign_c also appends Constants.SIGN_SECRET_KEY
        // before MD5Utils.encode.
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).findDetailsEvaluateList(map1).enqueue(new Callback<BaseJson<List<FindDetailsEvaluateListBean>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<FindDetailsEvaluateListBean>>> call, Response<BaseJson<List<FindDetailsEvaluateListBean>>> response) {
                // The refresh indicator is stopped first so it ends on every response, including a
                // null body.
                refreshListView.onRefreshComplete();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // A page with rows is appended to mList, while an empty page only shows
                        // the no-more-data toast.
                        if (response.body().getData().size() > 0) {
                            mList.addAll(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<FindDetailsEvaluateListBean>>> call, Throwable throwable) {
                refreshListView.onRefreshComplete();
                // The value is kept at 1 or more: for example, if loading page 3 fails it returns
                // to 2, so the next pull-up asks for 3 again, while a failed page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    @Override
    public void evaluate(View view, final int position) {
        // The row's uid is turned into a String to compare with the stored "uid" string; a match
        // means the user's own comment, which offers deletion, otherwise the row becomes the reply
        // target.
        if (String.valueOf(mList.get(position).getUid()).equals(SharedPreferencesUtils.getString(mInstance, "uid", ""))) {
            new AlertDialog.Builder(mInstance).setMessage("确定删除此评论")
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doDelete(position);
                        }
                    })
                    .create().show();
        } else {
            isReply = 2;
            SoftInputUtils.showSoftInput(etContent, mInstance);
            // The prefix with the nickname stays in the field, so it becomes part of the info text
            // that onViewClicked sends.
            etContent.setText("回复" + mList.get(position).getNickname());
            // This puts the cursor after the pre-filled prefix so typing continues from there.
            etContent.setSelection(etContent.getText().length());
            // This id is sent as comment_id by the next httpAddEvaluate call.
            comment_id = mList.get(position).getId();
        }
    }

    /**
     * position indexes mList when the dialog is confirmed and is reused in the callback, so mList
     * must keep the same order until the response arrives.
     */
    private void doDelete(final int position) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map map = new HashMap<>();
        map.put("id", mList.get(position).getId() + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).deleteEvaluate(map1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                // The loading dialog is closed before any branch, so it never stays open after a
                // response, even with a null body.
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.show(mInstance, response.body().getMsg());
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        // A RELOGIN code opens LoginActivity and leaves the list unchanged.
                        startActivity(new Intent(mInstance, LoginActivity.class));
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable throwable) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    @Override
    public void praise(View view, final int position) {
        httpPraiseEvaluate(position);
    }

    /**
     * The same endpoint serves both like and unlike; the local change is chosen by the row's tag,
     * not by the response.
     */
    private void httpPraiseEvaluate(final int position) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map map = new HashMap<>();
        map.put("id", mList.get(position).getId() + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).praiseEvaluateList(map1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // A tag of 1 means not yet liked: it becomes 2 with likestatus 1 and
                        // like_num raised, for example 5 to 6. A tag of 2 reverses this, and
                        // like_num is only lowered from 1 or more, so 0 stays 0.
                        if (mList.get(position).getTag() == 1) {
                            mList.get(position).setTag(2);
                            mList.get(position).setLikestatus(1);
                            mList.get(position).setLike_num(mList.get(position).getLike_num() + 1);
                            mAdapter.notifyDataSetChanged();
                        } else if (mList.get(position).getTag() == 2) {
                            mList.get(position).setTag(1);
                            mList.get(position).setLikestatus(0);
                            if (mList.get(position).getLike_num() >= 1) {
                                mList.get(position).setLike_num(mList.get(position).getLike_num() - 1);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // The server message is shown on success even if the tag is neither 1 nor
                        // 2 and nothing changed locally.
                        ToastUtils.show(mInstance, response.body().getMsg());
                    } else if (response.body().getCode() == Constants.RELOGIN) {
                        startActivity(new Intent(mInstance, LoginActivity.class));
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable throwable) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }

    public void onViewClicked() {
        // The blank check uses the trimmed text, but the untrimmed text is what gets sent.
        if (etContent.getText().toString().trim().equals("")) {
            ToastUtils.show(mInstance, getResources().getString(R.string.input_evaluate_content));
        } else {
            httpAddEvaluate(etContent.getText().toString(), comment_id);
        }
    }

    /**
     * The comment_id parameter shadows the field of the same name, which is why the callback
     * reaches the field through FollowEvaluateListActivity.this.
     */
    private void httpAddEvaluate(String info, int comment_id) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map map = new HashMap<>();
        // The item id is sent here as found_id, whereas the list and delete calls use the key
        // "id".
        map.put("found_id", id + "");
        map.put("comment_id", comment_id + "");
        map.put("info", info);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map map1 = new HashMap<>();
        map1.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        map1.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        map1.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class).evaluateAndReply(map1).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (response.body() != null && !response.body().equals("")) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        // Both branches clear the input and reload from page 1. The reply branch
                        // also sets isReply back to 1 and comment_id back to 0.
                        if (isReply == 1) {
                            etContent.setText("");
                            page = 1;
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            httpEvaluateList();
                        } else if (isReply == 2) {
                            page = 1;
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            httpEvaluateList();
                            isReply = 1;
                            // Without the qualifier, this would only reset the captured parameter,
                            // and the next plain comment would still carry the old reply target.
                            FollowEvaluateListActivity.this.comment_id = 0;
                            etContent.setText("");
                        }
                        ToastUtils.show(mInstance, response.body().getMsg());
                    } else {
                        // Any non-success code, RELOGIN included, only shows the server message
                        // here; doDelete and httpPraiseEvaluate open LoginActivity for RELOGIN
                        // instead.
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable throwable) {
                // On failure, the input text, isReply and comment_id are left as they were, so
                // pressing send again repeats the same comment or reply.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(throwable).message);
            }
        });
    }
}
