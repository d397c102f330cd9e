/*
 * Requests the advertisement image URL with a signed and encrypted request carrying only the
 * current time, and saves that URL under "adimage". It then downloads the image to ad.tmp in a
 * DCIM subfolder and records the path under "ad_gif". httpIDImage sets the shared static url and
 * fileName before upLoadImage writes to that file, and retries read the static url. These statics
 * and the failures counter are separate from UpLoadQR's.
 */
package com.norvaren.zhengbaooncloud.base;

import android.content.Context;
import android.os.Environment;

import com.norvaren.zhengbaooncloud.bean.AdImageBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
import com.norvaren.zhengbaooncloud.utils.Logger;
import com.norvaren.zhengbaooncloud.utils.MD5Utils;
import com.norvaren.zhengbaooncloud.utils.MapUtils;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadAd {
    public static String fileName = "";
    //获得链接
    public static String url = "";
    /**
     * Downloads failed in a row. An unreachable host fails at once, so one is tried three times at most.
     */
    private static int failures = 0;
    /**
     * sign_c is the MD5 of the map string plus Constants.SIGN_SECRET_KEY and send_u_e is the
     * AES-encrypted map string; unlike the QR request, the signed map holds only the time.
     */
    public static void httpIDImage(final Context mContext) {
        Map<String,String> map = new HashMap<String, String>();
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String,String> mData=new HashMap<String, String>();
        mData.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map)+ Constants.SIGN_SECRET_KEY));
        mData.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        mData.put("token",SharedPreferencesUtils.getString(mContext,"token",""));
        Logger.getLogger().d("------"+map.toString());
        HttpService.getRetrofit()
                .create(DataService.class)
                .adImage(mData)
                .enqueue(new Callback<BaseJson<AdImageBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<AdImageBean>> call, Response<BaseJson<AdImageBean>> response) {
                        // Continues only for a non-null body whose code equals Constants.SUCCESS;
                        // otherwise nothing changes.
                        if(response.body() != null && !response.body().equals("") && response.body().getCode() == Constants.SUCCESS){
                            url = response.body().getData().getImage();
                            // The old URL is read before being overwritten so a changed
                            // advertisement triggers a fresh download below.
                            String oldUrl = SharedPreferencesUtils.getString(mContext,"adimage","");
                            SharedPreferencesUtils.saveString(mContext,"adimage",url);
                            if(!url.equals("")){
                                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+Constants.File);
                                if (!appDir.exists()) {
                                    appDir.mkdir();
                                }
                                fileName = appDir +File.separator+ "ad.tmp";
                                // With no file, a download starts. With an existing file, its path
                                // is recorded, and if the URL changed the image is downloaded
                                // again over it.
                                if(new File(fileName).exists()){
                                    SharedPreferencesUtils.saveString(mContext,"ad_gif",fileName);
                                }else {
                                    upLoadImage(url,mContext);
                                }
                                if(new File(fileName).exists() && !oldUrl.equals(url)){
                                    upLoadImage(url,mContext);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseJson<AdImageBean>> call, Throwable t) {

                    }
                });
    }
    /**
     * Copies the response body into fileName in 1024-byte chunks. Retrofit also calls onResponse
     * for HTTP errors, so the counter resets before the null-body check, and a null body leaves
     * the stored path as it was.
     */
    public static void upLoadImage(final String imageUrl, final Context mContext){
        HttpService.getRetrofit()
                .create(DataService.class)
                .downloadPicFromNet(imageUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        failures = 0;
                        if (response.body() == null) {
                            return;
                        }
                        InputStream is = response.body().byteStream(); //获取输入流
                        int len = 0;
                        byte[] buf = new byte[1024];
                        OutputStream os = null;
                        try {
                            os = new FileOutputStream(fileName); // 输出流
                            while ((len = is.read(buf)) != -1) {
                                os.write(buf, 0, len);
                                // The path is saved after each written chunk, so "ad_gif" already
                                // points at the file while the copy is still in progress. An empty
                                // body writes no chunk and leaves the key unchanged.
                                SharedPreferencesUtils.saveString(mContext, "ad_gif", fileName);
                            }
                            os.close();
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On error the partial file is deleted and "ad_gif" is cleared to an
                            // empty string.
                            new File(fileName).delete();
                            SharedPreferencesUtils.saveString(mContext, "ad_gif", "");
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the
                            // output stream still lets the input stream close.
                            try {
                                if (os != null) {
                                    os.close();
                                }
                            } catch (IOException ignored) {
                            }
                            try {
                                is.close();
                            } catch (IOException ignored) {
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Trace: failures 1 and 2 each retry with the static url; the third
                        // reaches 3, which resets the counter to 0 and stops.
                        if (++failures < 3) {
                            upLoadImage(url,mContext);
                        } else {
                            failures = 0;
                        }
                    }
                });
    }
}
