/*
 * Lets the user compose and publish a post made of text, either images or one video, a place and
 * an optional topic. The intent's tag picks the mode. Pictures are queued and uploaded to Qiniu
 * one by one with a cached image token. A video is uploaded with its own token, and frames at 1, 2
 * and 3 seconds are joined into a GIF. Meanwhile a one-shot AMap fix fills the coordinates and
 * region and starts a nearby POI search the user can pick from, or LocationSearchActivity supplies
 * a place. The release action checks the form, then sends an MD5-signed, AES-encrypted parameter
 * map; the grid, picker result and upload callbacks share listFile, listFile1, qiniuImageList, num
 * and uploading.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.PoiSearchListAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.LocationSearchBean;
import com.norvaren.zhengbaooncloud.bean.QiNiuTokenBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.interfaces.PoiSearchListener;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.GifMakeUtil;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.MyFileUtil;
import com.norvaren.zhengbaooncloud.utils.PictureUtil;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the location listener, the POI adapter's pick and look-more callbacks and AMap's POI
 * search listener, so this one object receives all of them.
 */
public class ReleaseDynamicActivity extends BaseActivity implements AMapLocationListener, PoiSearchListener, PoiSearch.OnPoiSearchListener, LookMoreListener {

    /**
     * The activity itself as a Context; the HTTP methods cast it back to Activity for the loading
     * dialog.
     */
    private Context mInstance = this;
    /**
     * Equals Constants.REQUEST_CODE, the same request code the topic search uses; onActivityResult
     * tells them apart by result code, ImagePicker.RESULT_CODE_ITEMS versus Constants.RESULT_CODE.
     */
    private static final int IMAGE_PICKER = Constants.REQUEST_CODE;
    /**
     * Cap on grid images: it decides whether getCount adds the add tile and sets the picker's
     * selection limit.
     */
    private int maxImgCount = 6;
    /**
     * Local paths of the images shown in the grid, in display order; deleting a tile removes its
     * entry here.
     */
    List<String> listFile = new ArrayList<>();
    ArrayList<ImageItem> images;
    private EvaluateImagesAdapter adapter;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.rl_location)
    RecyclerView rlLocation;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.gv_images)
    MyGridView gvImages;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private double lat;//定位纬度
    private double lng;//定位经度
    private String province;
    private String city;
    private String area;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private PoiSearchListAdapter poiSearchListAdapter;
    private PoiSearch poiSearch;
    /**
     * Nearby places behind the horizontal list, replaced only by a non-empty search result.
     */
    private List<PoiItem> poi_list = new ArrayList<>();
    /**
     * Comma-joined image URLs, built on release and sent as both src and gif.
     */
    private String imagePath = "";
    /**
     * Stays empty until a place is picked; release requires it, and onResume keeps relocating
     * while it is empty.
     */
    private String address = "";
    private String tag;
    /**
     * Sent as lables_id; stays "0" when no topic is picked.
     */
    private String lable_id = "0";
    private String lable_name = "";
    private String videoPath;//上传七牛获取到的视频路径
    /**
     * Left empty if GIF creation throws, in which case the video post is sent with an empty gif.
     */
    private String gifStr = "";
    /**
     * Index in listFile1 of the next image to upload, equal to the number of successful uploads so
     * far.
     */
    private int num = 0;
    /**
     * 1 for pictures, 2 for video, set by uploadQINIU from the tag; any other tag leaves 0, and
     * release then sends nothing after its checks.
     */
    private int type;
    /**
     * Image upload token, cached after the first successful request so later picks upload at once.
     */
    String token;
    /**
     * Uploaded image URLs in the order uploads finished; deleting a grid tile removes the URL at
     * the same index.
     */
    List<String> qiniuImageList = new ArrayList<>();
    /**
     * Upload queue of image paths; entries are never removed, because num indexes into it.
     */
    private List<String> listFile1 = new ArrayList<>();
    /**
     * Set while a token request or the upload chain runs, so picked images join its queue.
     */
    private boolean uploading;
    /**
     * Files of the frames at 1, 2 and 3 seconds, fed to the GIF maker.
     */
    private List<String> paths = new ArrayList<String>();
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLeftBack().setImageResource(R.drawable.ic_close);
        getTvOther().setVisibility(View.VISIBLE);
        getTvOther().setText(getResources().getString(R.string.release));
        // The tag has to be read before uploadQINIU, which branches on it with tag.equals and so
        // needs it non-null.
        tag = getIntent().getStringExtra("tag");
        uploadQINIU();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Builds the POI list and image grid and attaches the grid's click handler, then starts
        // locating, so the adapter exists before any search result arrives.
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mInstance);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlLocation.setLayoutManager(linearLayoutManager);
        poiSearchListAdapter = new PoiSearchListAdapter(mInstance, poi_list);
        rlLocation.setAdapter(poiSearchListAdapter);
        poiSearchListAdapter.setPoiSearchListener(this);
        poiSearchListAdapter.setLookMoreListener(this);
        initGridView();
        initListener();
        initLocation();
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(mInstance);
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // High accuracy with address lookup, so the fix carries the province, city and district
        // sent with the post.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Single-shot mode gives one fix per startLocation call. onResume starts it again until a
        // place is picked, so each return to the screen refreshes the position and the nearby
        // search.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(3000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as a fix; any other code is logged and the previous coordinates
        // and region stay.
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                MyApplication.setLat(lat);
                MyApplication.setLng(lng);
                province = amapLocation.getProvince();
                city = amapLocation.getCity();
                area = amapLocation.getDistrict();
                // Each fix starts a new nearby search around it.
                doSearchQuery();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.getLogger().e("AmapErr:" + errText);
            }
        }
    }

    /**
     * 搜索周边数据
     */
    private void doSearchQuery() {
        // Keyword, category and city are left empty, so the circular bound set below alone limits
        // the query; only the first page of 10 is requested.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(10);
        query.setPageNum(0);
        poiSearch = new PoiSearch(mInstance, query);
        // The bound is centred on the current lat and lng with an 800 metre radius.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 800));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Results are applied only for rcode 1000 with a non-empty page; otherwise the list keeps
        // its earlier items.
        if (rcode == 1000) {
            if (result != null) {
                if (result.getPois().size() > 0) {
                    poi_list.clear();
                    poi_list.addAll(result.getPois());
                    poiSearchListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    private void initListener() {
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index listFile.size() is the add tile from getCount, so only it opens the
                // picker; taps on images do nothing here.
                if (position == listFile.size()) {
                    // The picker runs only when external storage reports the mounted state;
                    // otherwise a toast is shown.
                    if ("mounted".equals(android.os.Environment.getExternalStorageState())) {
                        pictureSelect();
                    } else {
                        ToastUtils.show(mInstance, "SD卡不存在");
                    }
                }
            }
        });
    }

    //选择图片
    private void pictureSelect() {
        // The limit is the free slots: with 2 images in the grid, the picker allows 4 more.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - listFile.size());
        Intent intent1 = new Intent(mInstance, ImageGridActivity.class);
        startActivityForResult(intent1, IMAGE_PICKER);
    }

    private void initGridView() {
        // A new adapter is set each time, rebuilding the grid from listFile; the picker result and
        // video deletion call this to refresh.
        adapter = new EvaluateImagesAdapter();
        gvImages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void rightTextClick(View v) {
        // Checks run in the order media, text, place, and the first one that fails shows its toast
        // and stops. A picture post needs at least one finished upload URL, not every picked image
        // uploaded.
        if (type == 1) {
            if (qiniuImageList.size() == 0) {
                ToastUtils.show(mInstance, "请上传图片");
                return;
            }
        } else if (type == 2) {
            // As for pictures, the uploaded video's URL is checked, not the picked file.
            if (TextUtils.isEmpty(videoPath)) {
                ToastUtils.show(mInstance, "请上传视频");
                return;
            }
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.show(mInstance, "请填写内容");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mInstance, "请选择位置");
            return;
        }
        if (type == 1) {
            //七牛存储
            StringBuffer sb = new StringBuffer();
            // Example: URLs a and b give "a,b," and the substring drops the trailing comma,
            // leaving "a,b"; the earlier check guarantees at least one URL, so the buffer is never
            // empty here.
            for (int i = 0; i < qiniuImageList.size(); i++) {
                sb.append(qiniuImageList.get(i) + ",");
            }
            imagePath = sb.substring(0, sb.length() - 1);
            httpReleaseDynamic(imagePath, imagePath);
        } else if (type == 2) {
            // Video posts send the uploaded video URL and the GIF URL built in uploadQINIU.
            httpReleaseDynamic(videoPath, gifStr);
        }
    }

    /**
     * 发布看见接口
     *
     * @param src path
     * @param gif gif
     */
    private void httpReleaseDynamic(String src, String gif) {
        // Every branch of both callbacks cancels this dialog.
        ProgressDialogUtils.createLoadingDialog((Activity) mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("content", etContent.getText().toString());
        params.put("src", src);
        params.put("path", "");
        params.put("gif", gif);
        params.put("lables_id", lable_id);
        params.put("lables_name", lable_name);
        // The position is the fix's, or that of a place picked in LocationSearchActivity.
        params.put("lon", lng + "");
        params.put("lat", lat + "");
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        params.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        params.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> map = new HashMap<>();
        // The server never receives the plain parameters, only an MD5 signature of their string
        // form plus Constants.SIGN_SECRET_KEY, the same string AES-encrypted, and the stored
        // token. Both use MapUtils.getMapStr on the same map, so the signature and the ciphertext
        // describe identical data.
        String sign = MD5Utils.encode(MapUtils.getMapStr(params) + Constants.SIGN_SECRET_KEY);
        map.put("sign_c", sign);
        String end = AESUtils.encrypt(MapUtils.getMapStr(params));
        map.put("send_u_e", end);
        map.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson> release = dataService.releaseDynamic(map);
        release.enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    // On success the screen closes and a "release" string event is posted on the
                    // default EventBus for any subscriber.
                    if (response.body().getCode() == Constants.SUCCESS) {
                        ToastUtils.show(mInstance, response.body().getMsg());
                        finish();
                        EventBus.getDefault().post("release");
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                } else {
                    // A null body is reported with the no-network message rather than a server
                    // message.
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(Call<BaseJson> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Transport errors are turned into a user message by ThrowableHandler.
                ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
            }
        });
    }

    @Override
    public void click(View view, int position) {
        // Only the place's title becomes the address; lat, lng and the region stay those of the
        // last fix.
        address = poi_list.get(position).getTitle();
        tvLocation.setText(address);
        tvLocation.setTextColor(getResources().getColor(R.color.blue));
        ivLocation.setImageResource(R.drawable.ic_location_check);
        // Nothing in this class shows the list again once a place is picked.
        rlLocation.setVisibility(View.GONE);
    }

    @Override
    public void look(int position) {
        // Opens the same search screen as tapping the location text; position is not used.
        Intent intent = new Intent(mInstance, LocationSearchActivity.class).putExtra("city", city).putExtra("tag", 1);
        startActivityForResult(intent, Constants.REQUEST_CODE1);
    }

    @OnClick({R.id.rl_topic, R.id.tv_location, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_topic:
                // Topic results come back under Constants.REQUEST_CODE with Constants.RESULT_CODE.
                startActivityForResult(new Intent(mInstance, TopicSearchActivity.class), Constants.REQUEST_CODE);
                break;
            case R.id.iv_delete:
                // Asks the server to delete the uploaded video by its URL. On success the image
                // grid is rebuilt and the video dropped.
                httpDeleteImageOrVideo(videoPath);
                break;
            case R.id.tv_location:
                Intent intent = new Intent(mInstance, LocationSearchActivity.class).putExtra("city", city).putExtra("tag", 1);
                startActivityForResult(intent, Constants.REQUEST_CODE1);
                break;
        }
    }

    /**
     * 删除图片或者视频
     */
    final void httpDeleteImageOrVideo(String videoPath) {
        // Only path and type, the screen's tag, are sent, without the sign_c and send_u_e wrapping
        // the release call uses.
        ProgressDialogUtils.createLoadingDialog((Activity) mInstance);
        Map<String, String> params = new HashMap<>();
        params.put("path", videoPath);
        params.put("type", tag);
        HttpService.getRetrofit().create(DataService.class).deleteImageOrVideo(params).enqueue(new Callback<BaseJson>() {
            @Override
            public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                if (response.body() != null && !response.body().equals("")) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    // Only a success code clears videoPath; on an error code the video stays and
                    // can still be posted.
                    if (response.body().getCode() == Constants.SUCCESS) {
                        initGridView();
                        // The deleted video is neither shown nor posted.
                        ReleaseDynamicActivity.this.videoPath = "";
                        rlVideo.setVisibility(View.GONE);
                        ToastUtils.show(mInstance, response.body().getMsg());
                    } else {
                        ToastUtils.show(mInstance, response.body().getMsg());
                    }
                } else {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.show(mInstance, getResources().getString(R.string.no_network));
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
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by ImagePicker.RESULT_CODE_ITEMS, since their request code
        // matches the topic search's.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int index = 0; index < images.size(); index++) {
                    String path = null;
                    try {
                        // The target is a fresh temp file's path with the index and .jpg appended.
                        path = (MyFileUtil.createTmpFile(this).getAbsolutePath()) + index + ".jpg";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The grid shows the compressed copy, not the picked original.
                    listFile.add(PictureUtil.compressImage(images.get(index).path, path, 30));
                    //七牛上传的文件路径
                    // Picked images join the upload queue, so they upload one by one in grid
                    // order after those still queued; the chain starts here when none runs.
                    listFile1.add(PictureUtil.compressImage(images.get(index).path, path, 30));
                    if (!uploading) {
                        // Without a cached token, the token request starts the chain; with one,
                        // the queued file at num is uploaded directly.
                        if (token == null) {
                            httpQiNiuToken();
                        } else {
                            // Set before the call so the remaining images of this loop only queue
                            // and don't start a second chain.
                            uploading = true;
                            qiniuUpload(listFile1.get(num), token);
                        }
                    }
                }
                //刷新图片列表
                if (listFile.size() > 0) {
                    initGridView();
                }
            }
        }
        //话题
        if (requestCode == Constants.REQUEST_CODE && resultCode == Constants.RESULT_CODE && data != null) {
            // The id and name are kept for the release parameters, and tvText is cleared.
            Bundle bundle = data.getExtras();
            lable_id = bundle.getString("id");
            lable_name = bundle.getString("name");
            tvTopic.setText(lable_name);
            tvTopic.setTextColor(getResources().getColor(R.color.blue));
            ivTopic.setImageResource(R.drawable.ic_topic_check);
            tvText.setText("");
        }
        //地址
        if (requestCode == Constants.REQUEST_CODE1 && data != null) {
            //设置地址
            Bundle bundle = data.getExtras();
            // Any data returned under REQUEST_CODE1 is applied, whatever the result code.
            LocationSearchBean result = (LocationSearchBean) bundle.getSerializable("result");
            // The search result replaces area, address and coordinates, while province and city
            // keep the values from the last fix.
            area = result.getArea();
            address = result.getAddress();
            lat = result.getLat();
            lng = result.getLng();
            tvLocation.setText(address);
            tvLocation.setTextColor(getResources().getColor(R.color.blue));
            ivLocation.setImageResource(R.drawable.ic_location_check);
            rlLocation.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location client is restarted on each resume and stopped in onPause. Once a place is
        // picked, its coordinates and region stay.
        if (TextUtils.isEmpty(address)) {
            mLocationClient.startLocation();
        }
    }

    private void uploadQINIU() {
        // A tag that is neither "video" nor "picture" sets no type and starts no upload.
        if (tag.equals("video")) {
            //视频
            type = 2;
            //接收视频路径
            path = getIntent().getStringExtra("path");
            rlVideo.setVisibility(View.VISIBLE);
            gvImages.setVisibility(View.GONE);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            // The time argument is in microseconds, so 1 asks for the sync frame nearest the
            // start, used as a preview.
            Bitmap bm = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); //获得视频第一帧的Bitmap对象
            ivVideo.setImageBitmap(bm);
            //上传七牛
            httpQiNiuVideoToken(path);
            String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int time1 = Integer.valueOf(time) / 1000;
            //截取视频1秒到3秒帧
            for (int i = 1; i < 4; i++) {
                // i * 1000 * 1000 microseconds gives the frames at 1, 2 and 3 seconds: i = 2 asks
                // for 2,000,000 µs.
                Bitmap bitmap = media.getFrameAtTime(i * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // Frame files have fixed names under external storage, so each video screen
                // overwrites the previous ones.
                String path1 = Environment.getExternalStorageDirectory() + Constants.File + i + ".jpg";
                try {
                    FileOutputStream fos = new FileOutputStream(path1);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (Exception e) {
                }
                // The path is added whether or not the write succeeded, since the catch above
                // swallows errors.
                paths.add(path1);
            }
            //截取的3帧做成gif图
            try {
                // gifStr is the image URL prefix followed by the name GifMakeUtil returns.
                gifStr = Constants.QINIU_IMAGE_IP + GifMakeUtil.createGif(StringUtils.getStrTime2(StringUtils.getSystemTime()), paths, 200, 480, 800);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("picture")) {
            //图片
            type = 1;
            // Images passed in the intent fill both the grid and the upload queue; the token
            // request, started only when there is at least one, begins the chain at num 0.
            if ((List<String>) getIntent().getSerializableExtra("images") != null) {
                listFile.addAll((List<String>) getIntent().getSerializableExtra("images"));
                listFile1.addAll((List<String>) getIntent().getSerializableExtra("images"));
                if (listFile1.size()>0){
                    httpQiNiuToken();
                }
            }
            rlVideo.setVisibility(View.GONE);
            gvImages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取七牛视频上传token并上传视频
     */
    private void httpQiNiuVideoToken(final String path) {
        // A failed token request or an error code is ignored, leaving videoPath null, so release
        // keeps asking for the video.
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<QiNiuTokenBean>> call = dataService.getQiNiuVideoToken();
        call.enqueue(new Callback<BaseJson<QiNiuTokenBean>>() {
            @Override
            public void onResponse(Call<BaseJson<QiNiuTokenBean>> call, Response<BaseJson<QiNiuTokenBean>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        String token = response.body().getData().getUptoken();
                        // The key is Constants.File1, a dash, the current time string and .mp4;
                        // videoPath is built from the key the response returns.
                        MyApplication.uploadManager.put(path, Constants.File1 + "-" + StringUtils.getStrTime2(StringUtils.getSystemTime()) + ".mp4", token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            Log.i("qiniu", "Upload Success");
                                            try {
                                                String key1 = response.getString("key");
                                                if (!key1.equals("")) {
                                                    videoPath = Constants.QINIU_VIDEO_IP + key1;
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // On failure videoPath stays unset and the post is
                                            // blocked until a video URL exists.
                                            ToastUtils.show(mInstance, "上传失败");
                                        }

                                    }
                                }, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<QiNiuTokenBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Grid adapter over listFile that ends with an add tile while there is room.
     */
    class EvaluateImagesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            //判断如果图片------不达到最大值,显示最后一个添加图片
            if (listFile.size() < maxImgCount) {
                return listFile.size() + 1;
            } else {
                return listFile.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return listFile.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells reuse their holder from the view tag; new ones are inflated and bound
            // once.
            if (convertView == null) {
                convertView = View.inflate(mInstance, R.layout.gv_item_images, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The last cell shows the add image and no delete button.
            if (position == listFile.size()) {
                Bitmap addBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_image);
                holder.ivImage.setImageBitmap(addBitmap);
                holder.ivDelete.setVisibility(View.INVISIBLE);
                if (position == maxImgCount) {
                    holder.ivImage.setVisibility(View.INVISIBLE);
                }
            } else {
                //获得图片
                Bitmap bm = BitmapFactory.decodeFile(listFile.get(position));
                holder.ivImage.setImageBitmap(bm);
                holder.ivDelete.setVisibility(View.VISIBLE);
                // The listener is set again on each bind, so a recycled view captures its current
                // position.
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除图片
                        listFile.remove(position);
                        // The URL at the same index is dropped if one exists; listFile1 keeps the
                        // path, and qiniuUpload skips the URLs of paths no longer in listFile.
                        if (position < qiniuImageList.size()) {
                            qiniuImageList.remove(position);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.iv_delete)
            ImageView ivDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 获取七牛图片上传token并上传图片
     */
    private void httpQiNiuToken() {
        // Marked before the request so picks made while it runs only join the queue.
        uploading = true;
        DataService dataService = HttpService.getRetrofit().create(DataService.class);
        Call<BaseJson<QiNiuTokenBean>> call = dataService.getQiNiuImageToken();
        call.enqueue(new Callback<BaseJson<QiNiuTokenBean>>() {
            @Override
            public void onResponse(Call<BaseJson<QiNiuTokenBean>> call, Response<BaseJson<QiNiuTokenBean>> response) {
                // Cleared first so that an error code or an empty token leaves no chain marked as
                // running and the next pick retries.
                uploading = false;
                if (response.body() != null) {
                    if (response.body().getCode() == Constants.SUCCESS) {
                        token = response.body().getData().getUptoken();
                        if(!token.equals("")){
                            uploading = true;
                            // The first upload is started from a new thread; the upload callbacks
                            // chain the rest.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    qiniuUpload(listFile1.get(num), token);
                                }
                            }).start();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<QiNiuTokenBean>> call, Throwable t) {
                // token stays unset, so the next pick requests it again.
                uploading = false;
            }
        });
    }

    private void qiniuUpload(final String path, final String token) {
        // Each image key is Constants.File1, a dash, the current time string and .jpg.
        MyApplication.uploadManager.put(path, Constants.File1 + "-"
                        + StringUtils.getStrTime2(StringUtils.getSystemTime()) +
                        ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // num counts completed uploads and indexes the next file. With 3
                            // files, completions bring num to 1 and 2 and start files 1 and 2; at
                            // 3 the chain stops. A failed upload leaves num unchanged and ends the
                            // chain; images picked later start it again at num.
                            num++;
                            if (num < listFile1.size()) {
                                // The next upload starts before this response's key is read. Its
                                // answer comes after this one, so URLs land in qiniuImageList in
                                // grid order, and only for successful uploads.
                                qiniuUpload(listFile1.get(num), token);
                            } else {
                                // uploading clears only when the queue is drained or an upload
                                // fails, letting the next picked image restart the chain.
                                uploading = false;
                            }
                            try {
                                String key1 = response.getString("key");
                                // An image deleted from the grid meanwhile is not posted.
                                if (!key1.equals("") && listFile.contains(path)) {
                                    qiniuImageList.add(Constants.QINIU_IMAGE_IP + key1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            uploading = false;
                            // The failed file stays at num, so it is retried first when a later
                            // pick restarts the chain.
                            ToastUtils.show(mInstance, "上传失败");
                        }
                    }
                }, null);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops locating while the screen is hidden; onResume restarts it only while no place is
        // chosen.
        mLocationClient.stopLocation();//停止定位
    }

    @Override
    protected void onDestroy() {
        // Releases the AMap client, which onPause only stopped, before the activity itself is torn
        // down.
        mLocationClient.onDestroy();//销毁定位
        super.onDestroy();
    }
}
