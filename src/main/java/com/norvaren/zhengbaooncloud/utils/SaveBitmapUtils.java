/*
 * Writes a bitmap to a folder under external storage, registers the written file with MediaStore
 * and asks the media scanner to scan it, showing a toast for the MediaStore result.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapUtils {

    // 保存图片
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        //首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), Constants.File1);
        // mkdir creates only this one folder; if it fails, the write below fails and its exception
        // is only printed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".tmp";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This step runs even when the write failed; a missing file makes insertImage throw
        // FileNotFoundException, which shows the failure toast, and the scan broadcast is sent
        // either way.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            ToastUtils.show(context, "保存成功");
        } catch (FileNotFoundException e) {
            ToastUtils.show(context, "保存失败");
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                file.getPath()))));
    }
}
