/*
 * Shows one comment with its author, avatar, text, time and like count, followed by a paged list
 * of its replies, and lets the user like, reply to or delete the comment or any reply. Each server
 * call builds a map with the user id, user token and time. It sends that map as a signature
 * (sign_c), as an AESUtils-encrypted copy (send_u_e) and with a token, then handles the answer in
 * a Retrofit callback. The tap handlers set the mode fields isReply, isPraise, type, isDelete and
 * comment_id before a request, and that request's callback reads them to decide what to update.
 * The reply list mList is handed to the adapter, and every change to it is followed by
 * notifyDataSetChanged.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.FindEvaluateReplyListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.FindEvaluateReplyBean;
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
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces, so taps on a reply row's comment and like controls
 * come back here as evaluate and praise, together with the row position.
 */
public class FindEvaluateAndReplyActivity extends BaseActivity implements FindPraiseListener, FindEvaluateListener {
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fabulous_num)
    TextView tvFabulousNum;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;

    /**
     * Created in initData over mList; every later change to mList is followed by
     * notifyDataSetChanged on this adapter.
     */
    private FindEvaluateReplyListAdapter mAdapter;
    /**
     * Reply page to request. It is reset to 1 on pull-down and after a successful send, raised by
     * pull-up, and lowered again when a page load fails.
     */
    private int page = 1;
    /**
     * Last successful list response, and null until the first load succeeds; the click guards
     * check for that null. Its info part drives the header and the header's like state.
     */
    private FindEvaluateReplyBean bean;
    private int isReply = 1;//回复评论列表的评论 1 为回复发表评论的人 2 回复评论
    /**
     * Replies shown so far, with pages appended in order; it is cleared on pull-down, after a
     * successful send and when the header comment is deleted.
     */
    private List<FindEvaluateReplyBean.ReplyBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_evaluate_and_reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list is made non-focusable so it does not take focus inside the surrounding scroll
        // view.
        listView.setFocusable(false);
        mAdapter = new FindEvaluateReplyListAdapter(this.mInstance, mList);
        listView.setAdapter(mAdapter);
        mAdapter.setFindEvaluateListener(this);
        mAdapter.setFindPraiseListener(this);
        // By default a reply goes to the comment whose id came in the intent extra "id" (0 when
        // the extra is absent); the tap handlers later point comment_id elsewhere.
        comment_id = getIntent().getIntExtra("id", 0);
        httpReplyList();
    }

    /**
     * Loads the current page of replies for the comment in the intent extra "id". On success it
     * refreshes the header from the response's info and appends the replies; on failure it undoes
     * a pull-up page increment and shows the error.
     */
    private void httpReplyList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("id", 0) + "");
        map.put("page", page + "");
        // User id and token come from shared preferences, with "" when they are missing; the same
        // four keys are built by every request method below.
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> sendMap = new HashMap<>();
        // The signature is MD5Utils.encode over the joined map string plus
        // Constants.SIGN_SECRET_KEY, and send_u_e is AESUtils.encrypt of that same joined string,
        // so both are built from one map.
        sendMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        sendMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        sendMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .evaluateAndReplyList(sendMap)
                .enqueue(new Callback<BaseJson<FindEvaluateReplyBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<FindEvaluateReplyBean>> call, Response<BaseJson<FindEvaluateReplyBean>> response) {
                        // An answer that arrives after the screen is gone finds its views unbound.
                        if (refreshScroll == null) {
                            return;
                        }
                        refreshScroll.onRefreshComplete();
                        // Only a body whose code equals Constants.SUCCESS updates the screen;
                        // other codes are ignored silently here.
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                bean = response.body().getData();
                                // The header is rewritten on every successful page, pull-up pages
                                // included, so like count and status follow the latest answer.
                                tvFabulousNum.setText(bean.getInfo().getLike_num() + "");
                                if (bean.getInfo().getNickname() != null) {
                                    tvNickName.setText(bean.getInfo().getNickname() + "");
                                }
                                tvContent.setText(bean.getInfo().getInfo());
                                // Keeps only the text after the first '-', so "a-b-c" shows as
                                // "b-c"; with no '-', indexOf gives -1 and +1 makes it 0, so the
                                // whole string is shown.
                                tvTime.setText(bean.getInfo().getAdd_time().substring(bean.getInfo().getAdd_time().indexOf("-") + 1, bean.getInfo().getAdd_time().length()));
                                if (bean.getInfo().getAvatar_url() != null) {
                                    String url = "";
                                    // A URL containing "http" is used as is; anything else, such
                                    // as "/a.png", is prefixed with Constants.IP1.
                                    if (bean.getInfo().getAvatar_url().contains("http")) {
                                        url = bean.getInfo().getAvatar_url();
                                    } else {
                                        url = Constants.IP1 + bean.getInfo().getAvatar_url();
                                    }
                                    Glide.with(mInstance)
                                            .load(url)
                                            .transform(new GlideCircleTransform(mInstance))
                                            .error(R.drawable.ic_default_head_image)
                                            .into(ivHeadImage);
                                }
                                // A status of 0 shows the plain icon and 1 the checked icon; any
                                // other value leaves the icon unchanged.
                                if (bean.getInfo().getLikestatus() == 0) {
                                    ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
                                } else if (bean.getInfo().getLikestatus() == 1) {
                                    ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
                                }
                                // Replies are appended rather than replacing the list, so pages
                                // accumulate; an empty page adds nothing.
                                if (bean.getReply().size() > 0) {
                                    mList.addAll(bean.getReply());
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<FindEvaluateReplyBean>> call, Throwable e) {
                        if (refreshScroll == null) {
                            return;
                        }
                        refreshScroll.onRefreshComplete();
                        // Only a page raised by pull-up is stepped back; for example, a failed
                        // page 3 returns to 2 so the next pull-up retries 3, while page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);
                    }
                });

    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.evaluated_list));

        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The rows are cleared before the request so the reloaded page 1 is not appended
                // after stale rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                httpReplyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request; the failure callback undoes this.
                page++;
                httpReplyList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard, which the reply taps may have opened.
        SoftInputUtils.hideSoftInput(mInstance);
    }

    /**
     * The like callback flips it after a success, keeping it in step with the header's likestatus.
     */
    private int type;//点赞与取消赞标识 1 为点赞  2 取消赞
    private int isPraise;//评论列表的点赞标识 1 为发布评论点赞  2为评论点赞
    @OnClick({R.id.iv_head_image, R.id.iv_evaluate, R.id.ll_fabulous, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_image:
                // the comment has not been loaded yet
                if (bean == null) {
                    break;
                }
                // The author's uid is passed to the profile screen under "s_id".
                startActivity(new Intent(mInstance, PersonDataActivity.class)
                        .putExtra("s_id", bean.getInfo().getUid()));
                break;
            case R.id.iv_evaluate:
                // the comment has not been loaded yet
                if (bean == null) {
                    break;
                }
                // The author's uid is compared as a string with the stored "uid". A match offers
                // deletion of one's own comment; otherwise the input is prepared for a reply.
                if (String.valueOf(bean.getInfo().getUid())
                        .equals(SharedPreferencesUtils.getString(mInstance, "uid", ""))) {
                    new AlertDialog.Builder(mInstance)
                            .setMessage("确定删除此评论")
                            .setNegativeButton(getResources().getString(R.string.cancel), null)
                            .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // isDelete 1 tells doDelete's callback to hide the header and
                                    // clear the list; position 0 is not used in that branch.
                                    isDelete = 1;
                                    doDelete(0, bean.getInfo().getId());
                                    return;
                                }
                            })
                            .create()
                            .show();
                } else {
                    isReply = 1;
                    SoftInputUtils.showSoftInput(etContent, mInstance);
                    // Prefills the input with a fixed prefix and the author's nickname, with the
                    // cursor at the end; the prefill stays part of the text that is sent.
                    etContent.setText("回复"+bean.getInfo().getNickname());
                    etContent.setSelection(etContent.getText().length());
                    comment_id = bean.getInfo().getId();
                }
                break;
            case R.id.ll_fabulous:
                // Does nothing before the first load. A likestatus of 0 requests a like (type 1)
                // and 1 an unlike (type 2); other values send nothing.
                if (bean != null) {
                    isPraise = 1;
                    if (bean.getInfo().getLikestatus() == 0) {
                        type = 1;
                        httpPraise(0, bean.getInfo().getId());
                    } else if (bean.getInfo().getLikestatus() == 1) {
                        type = 2;
                        httpPraise(0, bean.getInfo().getId());
                    }
                }
                break;
            case R.id.tv_send:
                // Text that is empty after trimming is rejected with a toast; otherwise the
                // untrimmed text is sent.
                if (etContent.getText().toString().trim().equals("")) {
                    ToastUtils.show(mInstance, getResources().getString(R.string.input_evaluate_content));
                } else {
                    // Both branches send to comment_id; isReply only changes what the send
                    // callback does afterwards.
                    if (isReply == 1) {
                        httpAddEvaluate(etContent.getText().toString(), comment_id);
                    } else if (isReply == 2) {
                        httpAddEvaluate(etContent.getText().toString(), comment_id);
                    }
                }
                break;
        }
    }

    /**
     * Posts content as a reply with comment_id set to id and found_id fixed at "0". The loading
     * dialog opened here is closed in both callbacks, and any non-success code only shows the
     * server message.
     */
    private void httpAddEvaluate(String content, int id) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("found_id", "0");
        map.put("comment_id", id + "");
        map.put("info", content);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        sendMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        sendMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .evaluateAndReply(sendMap)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                // Clears and refetches the replies from page 1 after a successful
                                // send, then empties the input field.
                                if (isReply == 1) {
                                    page = 1;
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    httpReplyList();
                                    etContent.setText("");
                                } else if (isReply == 2) {
                                    etContent.setText("");
                                    page = 1;
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    httpReplyList();
                                    // After a reply to a list row, the target returns to the
                                    // intent's comment id, so the next send without a new tap goes
                                    // to the header comment; the isReply 1 branch leaves
                                    // comment_id as it was.
                                    comment_id = getIntent().getIntExtra("id", 0);
                                }

                                ToastUtils.show(mInstance, response.body().getMsg());
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);

                    }
                });
    }

    /**
     * Target id sent as comment_id. It starts as the intent's id and is set to the header
     * comment's id or a row's id by the reply taps.
     */
    private int comment_id;

    @Override
    public void evaluate(View v, final int position) {
        if (String.valueOf(mList.get(position).getUid()).equals(SharedPreferencesUtils.getString(mInstance, "uid", ""))) {
            new AlertDialog.Builder(mInstance)
                    .setMessage("确定删除此评论")
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isDelete = 2;
                            doDelete(position, mList.get(position).getId());
                            return;
                        }
                    })
                    .create()
                    .show();
        } else {
            isReply = 2;
            SoftInputUtils.showSoftInput(etContent, mInstance);
            etContent.setText("回复"+mList.get(position).getNickname());
            etContent.setSelection(etContent.getText().length());
            comment_id = mList.get(position).getId();
        }
    }

    @Override
    public void praise(View v, int position) {
        isPraise = 2;
        httpPraise(position, mList.get(position).getId());
    }

    /**
     * Sends a like request carrying only the id, with no like or unlike flag; the mode fields
     * choose how the callback updates the screen. On success it updates the header (isPraise 1) or
     * the row at position (isPraise 2), and a RELOGIN code opens the login screen.
     */
    private void httpPraise(int position, int id) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        sendMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        sendMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .praiseEvaluateList(sendMap)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                if (isPraise == 1) {
                                    if (type == 1) {
                                        bean.getInfo().setLikestatus(1);
                                        // Raises the shown count by parsing the text view, so "5"
                                        // becomes "6".
                                        tvFabulousNum.setText((Integer.parseInt(tvFabulousNum.getText().toString()) + 1) + "");
                                        ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
                                        type = 2;
                                    } else if (type == 2) {
                                        bean.getInfo().setLikestatus(0);
                                        // The count is lowered only from 1 or more, so "0" stays
                                        // "0".
                                        if (Integer.parseInt(tvFabulousNum.getText().toString()) >= 1) {
                                            tvFabulousNum.setText((Integer.parseInt(tvFabulousNum.getText().toString()) - 1) + "");
                                        }
                                        ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
                                        type = 1;
                                    }

                                } else if (isPraise == 2) {
                                    // A tag of 1 is treated as not yet liked: it becomes 2,
                                    // likestatus becomes 1 and like_num rises, for example from 3
                                    // to 4. A tag of 2 goes back to 1, with like_num lowered but
                                    // never below 0; other tags leave the row unchanged.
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
                                }
                                ToastUtils.show(mInstance, response.body().getMsg());
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                // The server reported that the session needs a new login, so the
                                // login screen is opened.
                                startActivity(new Intent(mInstance, LoginActivity.class));
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);

                    }
                });
    }

    /**
     * Delete target: 1 for the header comment and 2 for a reply row. It is set in the confirm
     * dialog just before doDelete is called.
     */
    private int isDelete;

    /**
     * Deletes the comment or reply with the given id. On success the callback uses isDelete to
     * either drop the whole header with its replies or remove the row at position; RELOGIN opens
     * the login screen.
     */
    private void doDelete(final int position, int id) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        sendMap.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        sendMap.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .deleteEvaluate(sendMap)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null && !response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                if (isDelete == 1) {
                                    // Deleting the header comment hides its header layout and
                                    // drops all loaded replies with it.
                                    constraint.setVisibility(View.GONE);
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                } else if (isDelete == 2) {
                                    // Removes the row by the index captured when the delete dialog
                                    // was confirmed.
                                    mList.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                }

                                ToastUtils.show(mInstance, response.body().getMsg());
                            } else if (response.body().getCode() == Constants.RELOGIN) {
                                startActivity(new Intent(mInstance, LoginActivity.class));
                            } else {
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(e).message);

                    }
                });
    }
}
