/*
 * Requests the user's QR code URL with a signed and encrypted request and saves that URL under
 * "qrImage". It then downloads the image to qr.tmp in a DCIM subfolder and records the file path
 * under "qr_image". httpQRImage sets the shared static url and fileName before calling
 * upLoadImage, which writes to that fileName, and retries read the static url. Both calls are
 * asynchronous, and the failures counter persists across calls.
 */
package com.norvaren.zhengbaooncloud.base;

import android.content.Context;
import android.os.Environment;

import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.QRBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.DataService;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.AESUtils;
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

public class UpLoadQR {

    /**
     * Assigned in httpQRImage's success callback; upLoadImage writes to whatever path this holds,
     * so it must be set before a download starts.
     */
    public static String fileName = "";
    //获得链接
    public static String url = "";
    /**
     * Downloads failed in a row. An unreachable host fails at once, so one is tried three times at most.
     */
    private static int failures = 0;

    /**
     * The signed map holds the stored user id, user token and current time. sign_c is the MD5 of
     * the map string plus Constants.SIGN_SECRET_KEY, send_u_e is the AES-encrypted map string, and
     * token is sent as stored.
     */
    public static void httpQRImage(final Context mContext) {
        Map<String,String> map = new HashMap<String, String>();
        map.put("user_id", SharedPreferencesUtils.getString(mContext,"uid",""));
        map.put("userToken", SharedPreferencesUtils.getString(mContext,"user_token",""));
        map.put("time", StringUtils.getStrTime2(StringUtils.getSystemTime()));

        Map<String,String> mData=new HashMap<String, String>();
        mData.put("sign_c", MD5Utils.encode(MapUtils.getMapStr(map)+ Constants.SIGN_SECRET_KEY));
        mData.put("send_u_e", AESUtils.encrypt(MapUtils.getMapStr(map)));
        mData.put("token",SharedPreferencesUtils.getString(mContext,"token",""));
        HttpService.getRetrofit()
                .create(DataService.class)
                .MyQRCode(mData)
                .enqueue(new Callback<BaseJson<QRBean>>() {
                    @Override
                    public void onResponse(Call<BaseJson<QRBean>> call, Response<BaseJson<QRBean>> response) {
                        // Continues only for a non-null body whose code equals Constants.SUCCESS;
                        // otherwise nothing is stored or downloaded.
                        if(response.body() != null && !response.body().equals("") && response.body().getCode() == Constants.SUCCESS){
                            url = response.body().getData().getUrl();
                            // The previous URL is read before being overwritten so a changed URL
                            // can be detected below.
                            String oldUrl = SharedPreferencesUtils.getString(mContext,"qrImage","");
                            SharedPreferencesUtils.saveString(mContext,"qrImage",url);
                            if(!url.equals("")){
                                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+Constants.File);
                                if (!appDir.exists()) {
                                    // mkdir creates only the last directory level, not any missing
                                    // parents.
                                    appDir.mkdir();
                                }
                                fileName = appDir +File.separator+"qr.tmp";

                                // There are two cases. With no file, a download starts. With an
                                // existing file, its path is recorded, and if the URL differs from
                                // the stored one the image is downloaded again to replace it.
                                if(new File(fileName).exists()){
                                    SharedPreferencesUtils.saveString(mContext,"qr_image",fileName);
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
                    public void onFailure(Call<BaseJson<QRBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * Copies the response body into fileName in 1024-byte chunks, then records the path under
     * "qr_image". The path is recorded only when the copy succeeded.
     */
    public static void upLoadImage(final String imageUrl, final Context mContext){
        HttpService.getRetrofit()
                .create(DataService.class)
                .downloadPicFromNet(imageUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit calls onResponse for HTTP error codes too, and the counter
                        // resets before the null-body check, so an error reply also ends the retry
                        // run.
                        failures = 0;
                        if (response.body() == null) {
                            return;
                        }
                        // Chunks of up to 1024 bytes are copied until read returns -1; an empty
                        // body produces an empty file and still records the path.
                        InputStream is = response.body().byteStream(); //获取输入流
                        int len = 0;
                        byte[] buf = new byte[1024];
                        OutputStream os = null;
                        try {
                            os = new FileOutputStream(fileName); // 输出流
                            while ((len = is.read(buf)) != -1) {
                                os.write(buf, 0, len);
                            }
                            os.close();
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The partial file is deleted on error; the finally block still closes
                            // both streams before returning.
                            new File(fileName).delete();
                            return;
                        } finally {
                            try {
                                if (os != null) {
                                    os.close();
                                }
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        SharedPreferencesUtils.saveString(mContext,"qr_image",fileName);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Trace: the first and second failures raise the counter to 1 and 2 and
                        // each retries; the third reaches 3, which resets it to 0 and stops.
                        if (++failures < 3) {
                            // Retries use the static url from the last httpQRImage response, not
                            // the imageUrl argument.
                            upLoadImage(url,mContext);
                        } else {
                            failures = 0;
                        }
                    }
                });
    }
}
