/*
 * Shows one post with its media, counters and a paged comment list, and lets the user follow the
 * author, like or collect the post, share its text, comment, reply, like comment rows and delete
 * their own comments. initData reads the post id and an optional extra id chosen by symol from the
 * Intent, then starts httpDetailsData and httpEvaluateList, which pull-to-refresh repeats with
 * page reset or advanced. Every request puts the stored uid, userToken and a time into a params
 * map, then sends an MD5 sign of it with the secret key, its AES-encrypted form and the stored
 * token through DataService. The loaded bean holds the follow, like and collect states that the
 * click handlers read, and a follow, like or collect success updates bean and the views in place
 * instead of reloading.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.FindDetailsEvaluateListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.FindDetailsEvaluateListBean;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicDetailsBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.FindEvaluateListener;
import com.norvaren.zhengbaooncloud.interfaces.FindPraiseListener;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.ShareDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.SoftInputUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.GlideCircleTransform;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The comment adapter calls back into praise and evaluate for row taps, and the share dialog calls
 * back into WXShare or WXCircleShare.
 */
public class FindListDetailsActivity extends BaseActivity implements FindEvaluateListener, FindPraiseListener,
        WXShareListener, WXCircleShareListener {
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_fabulous_num)
    TextView tvFabulousNum;
    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.ll_transmit)
    LinearLayout llTransmit;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.refresh_scroll)
    PullToRefreshScrollView refreshScroll;
    @BindView(R.id.tv_evaluate_list)
    TextView tvEvaluateList;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    /**
     * Post id as a string, used as id in most requests and as found_id when adding a comment; a
     * missing Intent extra gives "0".
     */
    private String id;
    /**
     * Selects which extra id initData reads: 1 fills found_like_id, 2 fills found_comment_id, 3
     * fills found_collection_id; any other value leaves all three empty.
     */
    private int symol;
    /**
     * Null until the first successful details response; the click handlers check it before reading
     * follow, like or collect state.
     */
    private NearbyDynamicDetailsBean bean;
    /**
     * Follow direction for httpFollow: 1 when the author is not followed (follow_count 0), 2 when
     * followed; set just before the request, read in its callback and flipped after success.
     */
    private int tag;
    /**
     * Collection direction for httpCollection, set and flipped the same way as tag but from
     * collect_count.
     */
    private int flag;
    /**
     * The author's id from the details response, sent as found_user_id by httpFollow; null until
     * details load.
     */
    private String user_id;
    /**
     * Rows of the comment list; adapter positions passed to praise and evaluate index into this
     * list, so it must only change together with notifyDataSetChanged.
     */
    private List<FindDetailsEvaluateListBean> mList = new ArrayList<>();
    private FindDetailsEvaluateListAdapter mAdapter;
    /**
     * One-based page for httpEvaluateList: pull-down sets it to 1, pull-up adds 1 before the
     * request.
     */
    private int page = 1;
    /**
     * 0 means a new top-level comment on the post. evaluate sets it to a row's id when replying,
     * and the ll_evaluate click or a successful reply puts it back to 0.
     */
    private int comment_id = 0;
    /**
     * Input mode for tv_send: 1 for a new comment, 2 after evaluate has set up a reply; a
     * successful reply puts it back to 1.
     */
    private int isReply = 1;
    /**
     * Like direction for httpPraise, chosen from like_count the same way tag is chosen from
     * follow_count.
     */
    private int type;
    /**
     * Image sources for the banner, filled from the post src when the post type is 1.
     */
    List<String> imagePath = new ArrayList<>();
    /**
     * These three stay empty strings unless symol selected one of them, and httpDetailsData always
     * sends all three.
     */
    private String found_comment_id = "";
    private String found_like_id = "";
    private String found_collection_id = "";

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Banner and video player both become squares whose side is the value from
        // DensityUtils.getWith(), so the media area keeps the same size whichever one is shown.
        int with = DensityUtils.getWith();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.height = with;
        params.width = with;
        banner.setLayoutParams(params);
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoplayer.getLayoutParams();
        videoParams.height = with;
        videoParams.width = with;
        videoplayer.setLayoutParams(videoParams);
        //获取上一页面传过来的数据
        Intent intent = getIntent();
        // getIntExtra returns 0 when the extra is absent, so id becomes "0" in that case.
        int intId = intent.getIntExtra("id", 0);
        id = intId + "";
        symol = intent.getIntExtra("symol", 0);
        JzvdStd.setVideoImageDisplayType(1);
        // BOTH enables pull-down, which reloads everything, and pull-up, which loads the next
        // comment page.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        lvComment.setFocusable(false);
        // The adapter is given mList; the callbacks below change mList and then call
        // notifyDataSetChanged to redraw.
        mAdapter = new FindDetailsEvaluateListAdapter(mInstance, mList);
        lvComment.setAdapter(mAdapter);
        mAdapter.setFindPraiseListener(this);
        mAdapter.setFindEvaluateListener(this);
        // Example: symol 2 with a comment_id extra of 37 gives found_comment_id "37" while the
        // other two stay ""; the local comment_id here shadows the field and does not touch it.
        if(symol==1)
        {
            int like_id = getIntent().getIntExtra("like_id", 0);
            found_like_id=""+like_id;
        }
        if(symol==2)
        {
            int comment_id = getIntent().getIntExtra("comment_id", 0);
            found_comment_id=""+comment_id;
        }
        if(symol==3)
        {
            int collection_id = getIntent().getIntExtra("collection_id", 0);
            found_collection_id=""+collection_id;
        }

        // Both requests run asynchronously, so their responses can arrive in either order; nothing
        // below depends on one finishing first.
        httpDetailsData();
        httpEvaluateList();
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing before the page-1 request keeps the first page from being appended
                // after the old rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                httpEvaluateList();
                httpDetailsData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page's rows are appended in httpEvaluateList, so earlier pages stay on
                // screen.
                page++;
                httpEvaluateList();
            }
        });
    }

    /**
     * Fetches one page of comments for the post and appends it to mList; an empty page shows the
     * no-more-data toast and leaves the list unchanged.
     */
    private void httpEvaluateList() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        // The sign is computed over the same map string that is encrypted into send_u_e, so every
        // key must be in params before this line.
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .findDetailsEvaluateList(param)
                .enqueue(new Callback<BaseJson<List<FindDetailsEvaluateListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseJson<List<FindDetailsEvaluateListBean>>> call, Response<BaseJson<List<FindDetailsEvaluateListBean>>> response) {
                        // Ends the refresh indicator on every response, including an empty body;
                        // this request is the one that stops both pull-down and pull-up.
                        refreshScroll.onRefreshComplete();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        // Unlike the other requests, a RELOGIN code here is not handled specially
                        // and only shows the server message.
                        if (response.body().getCode() == Constants.SUCCESS) {
                            if (response.body().getData().size() > 0) {
                                // Example: with 10 rows shown and a page of 10 returned, mList
                                // grows to 20.
                                mList.addAll(response.body().getData());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(mInstance, getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<List<FindDetailsEvaluateListBean>>> call, Throwable t) {
                        refreshScroll.onRefreshComplete();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Loads the post itself and fills the counters, author, follow, like and collect states and
     * the image banner or video; called on start and on each pull-down.
     */
    private void httpDetailsData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // found_comment is always sent empty, and found_comment_id is sent under the
        // found_like_comment key.
        params.put("found_comment", "");
        params.put("found_like", found_like_id);
        params.put("found_like_comment", found_comment_id);
        params.put("found_collect", found_collection_id);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .findDynamicDetails(param)
                .enqueue(new Callback<BaseJson<NearbyDynamicDetailsBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<NearbyDynamicDetailsBean>> call, Response<BaseJson<NearbyDynamicDetailsBean>> response) {
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // Replacing bean resets the follow, like and collect states to the
                            // server's values, overriding any local changes made since the last
                            // load.
                            bean = response.body().getData();
                            tvCollectionNum.setText("" + bean.getInfo().getCollection_num());
                            tvEvaluateNum.setText("" + bean.getInfo().getComments_num());
                            tvFabulousNum.setText("" + bean.getInfo().getPraise_num());
                            // The share counter view shows look_num from the response.
                            tvShareNum.setText("" + bean.getInfo().getLook_num());
                            tvContent.setText(bean.getInfo().getContent());
                            // Stored for httpFollow, which sends it as found_user_id.
                            user_id = "" + bean.getInfo().getUser_id();
                            if (bean.getInfo().getNickname() != null) {
                                setTitle(bean.getInfo().getNickname());
                                tvNickname.setText("" + bean.getInfo().getNickname());
                            }
                            if (bean.getInfo().getAvatar_url() != null) {
                                String url = "";
                                if (!bean.getInfo().equals("")) {
                                    if (bean.getInfo().getAvatar_url().contains("http")) {
                                        url = bean.getInfo().getAvatar_url();
                                    } else {
                                        url = Constants.IP1 + bean.getInfo().getAvatar_url();
                                    }
                                }
                                Glide.with(mInstance).load(url).transform(new GlideCircleTransform(mInstance))
                                        .error(R.drawable.ic_default_head_image)
                                        .into(ivHeadImage);
                            }
                            // Only 0 and 1 change the follow button; any other value leaves its
                            // previous look.
                            if (bean.getFollow_count() == 0) {
                                tvFollow.setText(getResources().getString(R.string.follow));
                                tvFollow.setBackgroundResource(R.drawable.shape_red1);
                                tvFollow.setTextColor(getResources().getColor(R.color.red));
                            } else if (bean.getFollow_count() == 1) {
                                tvFollow.setText(getResources().getString(R.string.followed));
                                tvFollow.setBackgroundResource(R.drawable.shape_gray_four);
                                tvFollow.setTextColor(getResources().getColor(R.color.gray1));
                            }
                            // Collect and like icons follow the same rule: 0 shows the normal
                            // icon, 1 the checked one, other values change nothing.
                            if (bean.getCollect_count() == 0) {
                                ivCollection.setImageResource(R.drawable.ic_follow_collection_normal);
                            } else if (bean.getCollect_count() == 1) {
                                ivCollection.setImageResource(R.drawable.ic_follow_collection_check);
                            }
                            if (bean.getLike_count() == 0) {
                                ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
                            } else if (bean.getLike_count() == 1) {
                                ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
                            }
                            // Type 1 shows the image banner and type 2 the video player; any other
                            // type changes neither view's visibility.
                            if (bean.getInfo().getType() == 1) {
                                banner.setVisibility(View.VISIBLE);
                                videoplayer.setVisibility(View.GONE);
                                if (!bean.getInfo().getSrc().equals("")) {
                                    // Example: src "a.jpg,b.jpg" becomes a two-entry list, and
                                    // "a.jpg" becomes a one-entry list; an empty src skips the
                                    // banner setup entirely.
                                    if (bean.getInfo().getSrc().contains(",")) {
                                        imagePath = new ArrayList<>(Arrays.asList(bean.getInfo().getSrc().split(",")));
                                    } else {
                                        // The single-image case reuses the current list after
                                        // clearing it, so old images from a previous load are not
                                        // kept.
                                        imagePath.clear();
                                        imagePath.add(bean.getInfo().getSrc());
                                    }
                                    setBanner();
                                }
                            } else if (bean.getInfo().getType() == 2) {
                                banner.setVisibility(View.GONE);
                                videoplayer.setVisibility(View.VISIBLE);
                                // The thumbnail is loaded from the gif field as a center-cropped
                                // bitmap, separate from the video source.
                                videoplayer.setUp(bean.getInfo().getSrc(), "", 0);
                                Glide.with(mInstance).load(bean.getInfo().getGif()).asBitmap().centerCrop().into(videoplayer.thumbImageView);
                                // Clicking the start button programmatically starts playback as
                                // soon as the details arrive.
                                videoplayer.startButton.performClick();
                            }
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            // Opens the login screen without finishing this activity, so returning
                            // lands back here.
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<NearbyDynamicDetailsBean>> call, Throwable t) {
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Rebuilds the image loader and restarts the banner from the current imagePath each time
     * details with images load; auto play is turned off so pages change only by swiping.
     */
    private void setBanner() {
        //设置图片加载器
        MyImageLoader myImageLoader = new MyImageLoader();
        //设置banner样式
        banner.setBannerStyle(2);
        banner.setImageLoader(myImageLoader);
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        banner.setImages(imagePath).start();
    }

    /**
     * Banner image loader that hands each path to Glide, showing ic_big_brand until the image
     * arrives.
     */
    class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(mInstance).load(path).placeholder(R.drawable.ic_big_brand).into(imageView);
        }
    }

    /**
     * Chooses between two actions for a tapped comment row: a row whose uid matches the stored uid
     * asks to confirm deletion, any other row switches the input to reply mode for that row.
     */
    @Override
    public void evaluate(View view, final int position) {//删除自己的评论或回复他人评论
        // getUid is turned into a string before comparing with the stored uid; example: row uid 12
        // and stored "12" opens the delete dialog.
        if (String.valueOf(mList.get(position).getUid()).equals(SharedPreferencesUtils.getString(mInstance, "uid", ""))) {
            new AlertDialog.Builder(mInstance).setMessage("确定删除此评论")
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doDelete(position);
                        }
                    }).create().show();
        } else {
            isReply = 2;
            SoftInputUtils.showSoftInput(etContent, mInstance);
            // The prefilled reply prefix and nickname stay in the input, so they are sent as part
            // of info unless the user removes them.
            etContent.setText("回复" + mList.get(position).getNickname());
            etContent.setSelection(etContent.getText().length());
            // The row id is kept in comment_id until tv_send uses it, ll_evaluate clears it, or a
            // reply succeeds.
            comment_id = mList.get(position).getId();
        }
    }

    /**
     * Deletes the comment at position on the server and, on success, removes that row locally; a
     * loading dialog covers the call and is dismissed in both callbacks.
     */
    private void doDelete(final int position) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("id", mList.get(position).getId() + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .deleteEvaluate(param)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // The row is removed by the position captured when the dialog was
                            // confirmed, so mList must not have been reordered or refreshed in
                            // between for the right row to go.
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            // A RELOGIN code opens the login screen and leaves the row in place.
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });

    }

    @Override
    public void praise(View view, final int position) {//点赞
        // Row like taps go straight to the request; whether it likes or unlikes is decided from
        // the row tag after the server answers.
        httpPraiseEvaluate(position);
    }

    /**
     * Toggles the like on one comment row; the server call carries only the comment id, and the
     * direction is applied locally from the row tag on success.
     */
    private void httpPraiseEvaluate(final int position) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("id", mList.get(position).getId() + "");
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .praiseEvaluateList(param)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // Tag 1 means not liked: success sets tag 2, likestatus 1 and like_num
                            // 3 to 4; tag 2 reverses this, so rows with any other tag change
                            // nothing locally.
                            if (mList.get(position).getTag() == 1) {
                                mList.get(position).setTag(2);
                                mList.get(position).setLikestatus(1);
                                mList.get(position).setLike_num(mList.get(position).getLike_num() + 1);
                                mAdapter.notifyDataSetChanged();
                            } else if (mList.get(position).getTag() == 2) {
                                mList.get(position).setTag(1);
                                mList.get(position).setLikestatus(0);
                                // The count never goes below zero locally; a row at 0 stays at 0
                                // when unliked.
                                if (mList.get(position).getLike_num() >= 1) {
                                    mList.get(position).setLike_num(mList.get(position).getLike_num() - 1);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public void initView() {
        // No view setup beyond the base class; bindings and listeners are set in initData and by
        // the click annotations.
        super.initView();

    }

    /**
     * Actions other than opening the profile, sharing and opening the input require a stored uid;
     * without one, the login screen opens instead. Follow, like, collect and share also do nothing
     * while bean is still null.
     */
    @OnClick({R.id.ll_nickName, R.id.tv_follow, R.id.ll_fabulous, R.id.ll_collection, R.id.ll_evaluate,
            R.id.tv_send, R.id.ll_transmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nickName:
                // Opens the author's profile, passing the author id as s_id; before details load
                // the tap does nothing.
                if (bean != null) {
                    startActivity(new Intent(mInstance, PersonDataActivity.class)
                            .putExtra("s_id", bean.getInfo().getUser_id()));
                }
                break;
            case R.id.tv_follow:
                if (!SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    if (bean != null) {
                        // follow_count picks the direction: 0 sends a follow (tag 1), 1 sends an
                        // unfollow (tag 2), any other value sends nothing.
                        if (bean.getFollow_count() == 0) {
                            tag = 1;
                            httpFollow();
                        } else if (bean.getFollow_count() == 1) {
                            tag = 2;
                            httpFollow();
                        }
                    }
                } else {
                    goToActivity(LoginActivity.class);
                }
                break;

            case R.id.ll_fabulous:
                if (!SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    if (bean != null) {
                        // like_count picks the direction the same way, with type 1 to like and 2
                        // to unlike.
                        if (bean.getLike_count() == 0) {
                            type = 1;
                            httpPraise();
                        } else if (bean.getLike_count() == 1) {
                            type = 2;
                            httpPraise();
                        }
                    }
                } else {
                    goToActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_collection:
                if (!SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    if (bean != null) {
                        // collect_count picks the direction the same way, with flag 1 to collect
                        // and 2 to uncollect.
                        if (bean.getCollect_count() == 0) {
                            flag = 1;
                            httpCollection();

                        } else if (bean.getCollect_count() == 1) {
                            flag = 2;
                            httpCollection();
                        }
                    }
                } else {
                    goToActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_transmit:
                // 分享到微信好友或朋友圈
                if (bean != null) {
                    ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
                    // The dialog reports the chosen target through WXShare or WXCircleShare, which
                    // both share the post text.
                    shareDialogUtils.setWxShareListener(this);
                    shareDialogUtils.setWxCircleShareListener(this);
                    ShareDialogUtils.showDialog(mInstance, null, 2, 2);
                }
                break;
            case R.id.ll_evaluate:
                // Switching back to a new top-level comment clears any reply prefix in the input.
                isReply = 1;
                SoftInputUtils.showSoftInput(etContent, mInstance);
                etContent.setText("");
                comment_id = 0;
                break;
            case R.id.tv_send:
                if (!SharedPreferencesUtils.getString(mInstance, "uid", "").equals("")) {
                    // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
                    if (etContent.getText().toString().trim().equals("")) {
                        ToastUtils.show(mInstance, getResources().getString(R.string.input_evaluate_content));
                    } else {
                        // comment_id is 0 for a new comment or the replied row's id after
                        // evaluate.
                        httpAddEvaluate(etContent.getText().toString(), comment_id);
                    }
                } else {
                    goToActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void WXShare(Bitmap bitmap) {
        // Shares to a single chat through the session scene; the bitmap argument is ignored.
        shareText(SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void WXCircleShare(Bitmap bitmap) {
        // Shares to the timeline scene; the bitmap argument is ignored here as well.
        shareText(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The share dialog passes no bitmap here, so the post is shared as its text.
     */
    private void shareText(int scene) {
        // The post content is used both as the shared text and as the description; bean is
        // non-null here because ll_transmit only opens the dialog after details load.
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(bean.getInfo().getContent()));
        msg.description = bean.getInfo().getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string gives each share request its own identifier.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // Sent through the application-wide api object held by MyApplication.
        MyApplication.api.sendReq(req);
    }

    /**
     * Likes or unlikes the post according to type, then updates bean, the like icon and the like
     * counter text without reloading the details.
     */
    private void httpPraise() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .praise(param)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            if (type == 1) {
                                bean.setLike_count(1);
                                // The counter is read back from its own text, which
                                // httpDetailsData set to a plain integer; example: "5" becomes
                                // "6".
                                tvFabulousNum.setText("" + (Integer.parseInt(tvFabulousNum.getText().toString()) + 1));
                                ivFabulous.setImageResource(R.drawable.ic_follow_praise_check);
                                type = 2;
                            } else if (type == 2) {
                                bean.setLike_count(0);
                                // The counter does not go below zero; "0" stays "0" on unlike.
                                if (Integer.parseInt(tvFabulousNum.getText().toString()) >= 1) {
                                    tvFabulousNum.setText("" + (Integer.parseInt(tvFabulousNum.getText().toString()) - 1));
                                }
                                ivFabulous.setImageResource(R.drawable.ic_follow_praise_normal);
                                type = 1;
                            }
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Posts a new comment when comments_id is 0 or a reply to that comment id otherwise; info is
     * sent as typed.
     */
    private void httpAddEvaluate(String info, final int comments_id) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("found_id", id);
        params.put("comment_id", comments_id + "");
        params.put("info", info);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .evaluateAndReply(param)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // Success always clears the input, and reply mode is also reset so the
                            // next send is a top-level comment.
                            if (isReply == 1) {
                                etContent.setText("");
                            } else if (isReply == 2) {
                                isReply = 1;
                                comment_id = 0;
                                etContent.setText("");
                            }
                            // mList is not changed here, so the new comment shows only after the
                            // comment list is fetched again.
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Collects or uncollects the post according to flag, then updates bean, the collection icon
     * and its counter text.
     */
    private void httpCollection() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .collection(param)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            if (flag == 1) {
                                bean.setCollect_count(1);
                                // Example: a counter showing "2" becomes "3" on collect, and goes
                                // back to "2" on uncollect; it stops at "0".
                                tvCollectionNum.setText("" + (Integer.parseInt(tvCollectionNum.getText().toString()) + 1));
                                ivCollection.setImageResource(R.drawable.ic_follow_collection_check);
                                flag = 2;
                            } else if (flag == 2) {
                                bean.setCollect_count(0);
                                if (Integer.parseInt(tvCollectionNum.getText().toString()) >= 1) {
                                    tvCollectionNum.setText("" + (Integer.parseInt(tvCollectionNum.getText().toString()) - 1));
                                }
                                ivCollection.setImageResource(R.drawable.ic_follow_collection_normal);
                                flag = 1;
                            }
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    /**
     * Follows or unfollows the post author identified by user_id, then switches the follow button
     * text, background and color to match.
     */
    private void httpFollow() {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("found_user_id", user_id);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> param = new HashMap<>();
        String signC = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        param.put("sign_c", signC);
        param.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(params)));
        param.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        HttpService.getRetrofit().create(DataService.class)
                .follow(param)
                .enqueue(new Callback<BaseJson>() {
                    @Override
                    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null || response.body().equals("")) {
                            return;
                        }
                        if (response.body().getCode() == Constants.SUCCESS) {
                            // Tag 1 marks the author followed and shows the followed style; tag 2
                            // marks unfollowed and restores the red follow style.
                            if (tag == 1) {
                                bean.setFollow_count(1);
                                tvFollow.setText(getResources().getString(R.string.followed));
                                tvFollow.setBackgroundResource(R.drawable.shape_gray_four);
                                tvFollow.setTextColor(getResources().getColor(R.color.gray1));
                                tag = 2;
                            } else if (tag == 2) {
                                bean.setFollow_count(0);
                                tvFollow.setText(getResources().getString(R.string.follow));
                                tvFollow.setBackgroundResource(R.drawable.shape_red1);
                                tvFollow.setTextColor(getResources().getColor(R.color.red));
                                tag = 1;
                            }
                            ToastUtils.show(mInstance, response.body().getMsg());
                        } else if (response.body().getCode() == Constants.RELOGIN) {
                            startActivity(new Intent(mInstance, LoginActivity.class));
                        } else {
                            ToastUtils.show(mInstance, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class; it must contain every view bound above.
        return R.layout.activity_find_list_details;
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video when the activity pauses, so playback does not continue off screen.
        JzvdStd.releaseAllVideos();
    }
}
