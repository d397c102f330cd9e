/*
 * A screen for rating one purchased goods item: it shows the item's image and name, a five-star
 * rating, a text box and a grid of up to three attached pictures. Picked pictures are compressed
 * to temp files kept in listFile, and after each pick the whole list is base64-encoded and
 * uploaded. The server's comma-separated paths replace imageList, whose entries line up by index
 * with listFile; a failed upload trims listFile back to the length of imageList. Tapping the title
 * bar's right text sends the score, the text and the joined paths in a signed, encrypted request.
 * Success posts an event and closes the screen.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.bean.ImageBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.httpconfig.ThrowableHandler;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.MyFileUtil;
import com.norvaren.zhengbaooncloud.utils.PictureUtil;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.norvaren.zhengbaooncloud.view.MyGridView;
import com.norvaren.zhengbaooncloud.view.ratingbar.MyRatingBar;
import com.norvaren.zhengbaooncloud.view.ratingbar.RatingView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluateGoodsActivity extends BaseActivity {

    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.ratingBar_goods)
    MyRatingBar ratingBarGoods;
    @BindView(R.id.tv_evaluate_text)
    TextView tvEvaluateText;
    @BindView(R.id.gv_images)
    MyGridView gvImages;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * The item being rated, read from the "bean" intent extra; its id goes into the request and
     * its image path is appended to Constants.IP1 to build the picture URL.
     */
    GoodsListBean goodsBean;
    /**
     * Starts at 5 to match the rating bar's initial rating; it is updated by the rating listener
     * and sent as the "level" field.
     */
    private float score = 5;
    /**
     * Request code for the picker activity; onActivityResult checks it before reading the result.
     */
    private final static int IMAGE_PICKER = Constants.REQUEST_CODE;
    /**
     * Pictures returned by the last pick only; earlier picks live in listFile.
     */
    ArrayList<ImageItem> images;

    /**
     * 最多选择图片张数
     */
    private int maxImgCount = 3;
    /**
     * Local paths of the compressed pictures, in grid order; its size decides where the add tile
     * sits and how many more pictures may be picked.
     */
    List<String> listFile = new ArrayList<>();
    private EvaluateImagesAdapter adapter;
    /**
     * Comma-joined server paths sent with the review; it stays empty when no picture path has been
     * stored.
     */
    private String iamgeStr ="";
    /**
     * Server paths returned by the last successful upload; index i belongs to the picture at
     * listFile index i.
     */
    List<String> imageList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.goods_evaluate));
        getTvOther().setText(getResources().getString(R.string.release));
        getTvOther().setVisibility(View.VISIBLE);
        goodsBean = (GoodsListBean) getIntent().getSerializableExtra("bean");
        // The picture URL is Constants.IP1 followed by the item's image path.
        Glide.with(mInstance).load(Constants.IP1+goodsBean.getGoods_image()).into(goodsImage);
        goodsName.setText(goodsBean.getGoods_name());

        // Five stars, all lit at first, so the default score of 5 matches the bar.
        ratingBarGoods.setNumStars(5);
        ratingBarGoods.setmStarsWidth(60);
        ratingBarGoods.setMargin(20);
        ratingBarGoods.setRating(5);
        ratingBarGoods.setRatingView(new RatingView());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initGridView();
        initListener();
    }

    private void initListener() {
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ButtonUtils.isFastDoubleClick())
                    return;
                // Only the add tile reacts to a tap: it is the cell whose position equals
                // listFile.size(), e.g. position 2 when two pictures are shown.
                if (position == listFile.size()) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        pictureSelect();
                    } else {
                        ToastUtils.show(mInstance, "SD卡不存在");
                    }
                }
            }
        });

        ratingBarGoods.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(float ratingCount, int position) {
                score = ratingCount;
                // Only whole-number scores from 1 to 5 change the label; any other value leaves
                // the previous text in place.
                if (score == 1) {
                    tvEvaluateText.setText("差");
                }
                if (score == 2) {
                    tvEvaluateText.setText("较差");
                }
                if (score == 3) {
                    tvEvaluateText.setText("一般");
                }
                if (score == 4) {
                    tvEvaluateText.setText("好");
                }
                if (score == 5) {
                    tvEvaluateText.setText("非常好");
                }
            }
        });
    }

    /**
     * Sets a fresh adapter each time it runs, so the grid redraws from the current listFile after
     * any add or delete.
     */
    final void initGridView() {
        adapter = new EvaluateImagesAdapter();
        gvImages.setAdapter(adapter);
    }

    /**
     * Lays out the picture grid: one cell per picture in listFile plus a trailing add tile while
     * fewer than maxImgCount pictures are held.
     */
    class EvaluateImagesAdapter extends BaseAdapter {
        public EvaluateImagesAdapter() {
        }

        @Override
        public int getCount() {
            // For example, with 2 pictures this returns 3 cells (the last is the add tile), and
            // with 3 it returns 3 cells and no add tile.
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
            // Recycled cells reuse the holder stored in their tag, so the views are looked up only
            // when a cell is inflated.
            if (convertView == null) {
                convertView = View.inflate(mInstance, R.layout.gv_item_images, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add tile shows the add icon and hides the delete button.
            if (position == listFile.size()) {
                holder.ivImage.setImageBitmap(BitmapFactory.decodeResource(
                        EvaluateGoodsActivity.this.getResources(), R.drawable.ic_add_image));
                holder.ivDelete.setVisibility(View.INVISIBLE);
                if (position == maxImgCount) {
                    holder.ivImage.setVisibility(View.INVISIBLE);
                }
            } else {
                // The bitmap is decoded straight from the compressed file path.
                holder.ivImage.setImageBitmap(BitmapFactory.decodeFile(listFile.get(position)));
                holder.ivDelete.setVisibility(View.VISIBLE);
                // click debouncing is woven in by the AspectTest aspect
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same index is removed from both lists so that paths and pictures
                        // stay aligned; the rest shift down together.
                        listFile.remove(position);
                        // the uploaded path may not have arrived yet
                        if (position < imageList.size()) {
                            imageList.remove(position);
                        }
                        // Rebuilding the adapter also brings the add tile back once a slot frees
                        // up.
                        initGridView();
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


    private void pictureSelect() {
        ImagePicker.getInstance().setShowCamera(true);
        // Only the free slots may be picked, e.g. 1 picture held gives a limit of 3 - 1 = 2.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - listFile.size());
        Intent intent = new Intent(mInstance, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read only when the result code is 1004 and the request code is
        // IMAGE_PICKER.
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < images.size(); i++) {
                    String tempPath = null;
                    try {
                        // The index suffix keeps temp names distinct within one batch; if file
                        // creation fails, that image is skipped.
                        tempPath = MyFileUtil.createTmpFile(mInstance).getAbsolutePath() + i + ".jpg";
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // compressImage writes the picture into the temp path, passing 30, and the
                    // path it returns is what the grid shows and what gets uploaded.
                    String newPath = PictureUtil.compressImage(images.get(i).path, tempPath, 30);
                    listFile.add(newPath);
                }
                // This tests the whole list, so a pick that yields no new file still re-uploads
                // the earlier pictures.
                if (listFile.size() > 0) {
                    initGridView();
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < listFile.size(); i++) {
                        // Every picture in listFile is encoded, not only the new ones, each one
                        // prefixed with a JPEG data-URI header and followed by "|".
                        String compressImg = StringUtils.bitmapToBase64(BitmapFactory.decodeFile(listFile.get(i)));
                        buffer.append("data:image/jpeg;base64,"+compressImg+"|");
                    }
                    // Drops the trailing "|", e.g. two pictures give
                    // "data:image/jpeg;base64,A|data:image/jpeg;base64,B".
                    String imagePath = buffer.substring(0, buffer.length() - 1);
                    httpUpLoadImages(imagePath);
                }

            }
        }
    }


    /**
     * Posts the "|"-joined data URIs as base64img; the response either replaces imageList or trims
     * the unsent pictures off the grid.
     */
    private void httpUpLoadImages(String imagePath) {
        Map<String, String> map = new HashMap<>();
        map.put("base64img",imagePath);
        HttpService.getRetrofit()
                .create(DataService.class)
                .uploadImage(map)
                .enqueue(new Callback<BaseJson<ImageBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<ImageBean>> call, Response<BaseJson<ImageBean>> response) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() != null) {
                            if (!response.body().equals("")) {
                                if (response.body().getCode() == Constants.SUCCESS) {
                                    if (!response.body().getData().getImgpath().equals("")){
                                        // all selected images are uploaded each time, so replace the old paths
                                        imageList.clear();
                                        // The server returns the paths comma-separated, e.g.
                                        // "a.jpg,b.jpg" gives two entries in the order the
                                        // pictures were sent.
                                        String[] ss = response.body().getData().getImgpath().split(",");
                                        for (String image : ss ){
                                            imageList.add(image);
                                        }

                                    }

                                } else {
                                    ToastUtils.show(mInstance, response.body().getMsg());
                                    // A non-success code also trims the pictures that have no
                                    // uploaded path.
                                    dropFailedImages();
                                }
                            }
                        } else {
                            // An empty body is handled like a failed upload.
                            dropFailedImages();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<ImageBean>> call, Throwable t) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.show(mInstance, ThrowableHandler.handleThrowable(t).message);
                        dropFailedImages();
                    }
                });
    }

    /**
     * Takes the pictures whose upload failed off the end of the grid, so each picture left keeps
     * the index of its uploaded path in imageList.
     */
    private void dropFailedImages() {
        // For example, with 4 pictures and 2 stored paths, the last 2 pictures are removed.
        while (listFile.size() > imageList.size()) {
            listFile.remove(listFile.size() - 1);
        }
        // The grid is rebuilt only while the grid view field is set.
        if (gvImages != null) {
            initGridView();
        }
    }

    @Override
    public void rightTextClick(View v) {
        // The review text is required; only whitespace counts as empty.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.show(mInstance,"输入评价内容");
        } else {
            if (imageList!=null && imageList.size() >0) {
                StringBuffer buffer = new StringBuffer();
                // Paths are joined with commas and the trailing comma is cut off, e.g.
                // ["a.jpg","b.jpg"] gives "a.jpg,b.jpg".
                for (int i = 0; i < imageList.size(); i++) {
                    buffer.append(imageList.get(i) +",");
                }
                iamgeStr =buffer.substring(0,buffer.length()-1);
            }
            httpEvaluate(iamgeStr);
        }
    }

    /**
     * Builds the plain review fields, signs them and encrypts them, then sends only the signed and
     * encrypted forms along with the stored token.
     */
    private void httpEvaluate(String imagePath) {
        ProgressDialogUtils.createLoadingDialog(mInstance);
        Map<String, String> map = new HashMap<String, String>();
        // A missing "order_id" extra is sent as "0".
        map.put("order_id", getIntent().getIntExtra("order_id", 0) + "");
        map.put("goods_id", goodsBean.getGoods_id() + "");
        // The score is a float, so a score of 5 is sent as "5.0".
        map.put("level", score + "");
        map.put("content", etContent.getText().toString().trim());
        map.put("base64img", imagePath);
        map.put("user_id", SharedPreferencesUtils.getString(mInstance, "uid", ""));
        map.put("userToken", SharedPreferencesUtils.getString(mInstance, "user_token", ""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));
        Map<String, String> mapAll = new HashMap<String, String>();
        // The signature is the MD5 of the map string followed by the secret key; the encrypted
        // copy below uses the same map string without the key.
        mapAll.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map) + Constants.SIGN_SECRET_KEY));
        mapAll.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        mapAll.put("token", SharedPreferencesUtils.getString(mInstance, "token", ""));
        ProgressDialogUtils.createLoadingDialog(mInstance);
        HttpService.getRetrofit()
            .create(DataService.class)
            .OrderEvaluate(mapAll)
            .enqueue(new Callback<BaseJson>() {
                @Override
                public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    if (response.body() != null) {
                        if (!response.body().equals("")) {
                            if (response.body().getCode() == Constants.SUCCESS) {
                                // Posts the "evaluate_finish" string on the default EventBus
                                // before the screen closes.
                                EventBus.getDefault().post("evaluate_finish");
                                finish();
                            } else {
                                // On a non-success code the screen stays open and shows the
                                // server's message.
                                ToastUtils.show(mInstance, response.body().getMsg());
                            }
                        }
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
        return R.layout.activity_evaluate_goods;
    }


}
