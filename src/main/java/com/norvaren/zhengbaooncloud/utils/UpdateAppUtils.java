/*
 * Compares the app's version against one supplied by the server, shows an update dialog, and
 * downloads the new APK with the system DownloadManager. When the download completes, it hands the
 * file to the package installer if it is signed like the running app. upDateApp leads to
 * showSettingDialog, whose buttons call DownApkLoad. That method stores the enqueued download id
 * and the single live DownloadReceiver in static fields, which DownloadReceiver.onReceive then
 * reads to find the file, verify it with isSignedLikeInstalledApp and launch the install intent.
 * uriToFile turns the download URI into a File for the signature check and for FileProvider.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.GlideRoundTransform;

import java.io.File;
import java.util.Arrays;

public class UpdateAppUtils {

    /**
     * Id of the most recently enqueued download. Each DownApkLoad call overwrites it, and the
     * receiver compares broadcasts against it and asks the DownloadManager for this id's file.
     */
    public static long downloadId;
    /**
     * At most one receiver is kept registered: DownApkLoad unregisters the previous one before
     * registering a new one, and onReceive clears this field when it unregisters itself.
     */
    private static DownloadReceiver downloadReceiver;
    public static String[] needPermissions = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Any difference in the version name text shows the dialog, whether the server's name is newer
     * or older. With equal names, only status 1 produces the already-latest toast; any other
     * status stays silent.
     */
    public static void upDateApp(Activity context, String versionName, String upgradeCont, String updateUrl, int status, String ForcedUpdate) {
        //获取当前app版本号
        String newversionname = getVersionName(context);
        // 版本号不相同判断是否更新
        if (!versionName.equals(newversionname)) {
            showSettingDialog(context, upgradeCont, updateUrl, ForcedUpdate);
        } else {
            //status为1时提示已是最新版本
            if (status == 1) {
                ToastUtils.show(context, context.getResources().getString(R.string.latest_version));
            }
        }
    }

    private static void showSettingDialog(Activity context, String upgradeCont, String updateUrl, String forcedUpdate) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_dialog_update, null);//获取自定义布局
        TextView mContent = v.findViewById(R.id.dialog_content);
        TextView mCancel = v.findViewById(R.id.cancel);
        TextView mSure = v.findViewById(R.id.sure);
        ImageView iv = v.findViewById(R.id.iv_update);
        String s = "本次更新：" + "\n";
        mContent.setText(s + upgradeCont);
        Glide.with(context).load(R.drawable.gengxin).placeholder(R.drawable.gengxin)
                .transform(new GlideRoundTransform(context, DensityUtils.dp2px(context, 2)))
                .into(iv);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        Window window = dialog.getWindow();
        // 居中显示
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(v);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置宽度
        wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(false);//点击空白地方，弹出框不会消失
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);//点击空白地方，弹出框不会消失
        //判断是否强制更新，强制更新无法取消
        if (forcedUpdate.equals("2")) {
            mCancel.setVisibility(View.GONE);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        mSure.setOnClickListener(new DownloadClickListener(context, updateUrl, dialog));
        mCancel.setOnClickListener(new CancelClickListener(dialog));
    }

    /**
     * 下载安装
     */
    public static void DownApkLoad(Activity context, String mUrl) {
        // An empty URL queues nothing and leaves any existing receiver and download id untouched.
        if (mUrl.equals("")) {
            return;
        }
        Uri uri = Uri.parse(mUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 设置下载时或下载完成时，通知栏是否显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Saved in the app's own external files directory for downloads, named with the app name
        // plus an .apk suffix.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, context.getString(R.string.app_name) + ".apk");//设置路径
        request.setTitle(context.getString(R.string.app_name));//设置标题
        request.setDescription("下载中");//设置描述
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
        // 获取下载管理器
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // 将下载请求加入下载队列
        downloadId = downloadManager.enqueue(request);
        // Replacing the receiver after each enqueue keeps a single registration on the application
        // context, which outlives the activity, so the completion broadcast is still received
        // after the activity finishes.
        if (downloadReceiver != null) {
            context.getApplicationContext().unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        context.getApplicationContext().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the current receiver seeing its own download id unregisters itself. The install
            // steps below use the stored downloadId rather than the id carried by the intent.
            if (downloadReceiver == this && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) {
                downloadReceiver = null;
                context.getApplicationContext().unregisterReceiver(this);
            }
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The DownloadManager returns null here when that download did not finish
            // successfully, in which case nothing is installed.
            Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadId);
            Log.d("DownloadManager", "apk存储路径 : " + downloadFileUri);
            // 检查下载文件
            if (downloadFileUri != null) {
                File apkFile = uriToFile(downloadFileUri, context);
                // An APK whose package name or signatures differ from the running app is logged
                // and never offered for install.
                if (!isSignedLikeInstalledApp(context, apkFile)) {
                    Log.w("DownloadManager", "apk签名与当前应用不一致 : " + downloadFileUri);
                    return;
                }
                // From Android N on, a file URI handed to another app's activity throws, so the
                // APK is shared through FileProvider with a temporary read grant. The authority
                // must match a provider declared in the app manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(context, "com.norvaren.zhengbaooncloud.fileprovider", apkFile);
                    intent2.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent2);
                } else {
                    intent2.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                    context.startActivity(intent2);
                }
            }
        }
    }

    /**
     * Returns true only when the file exists, parses as an APK, carries at least one signature,
     * has this app's package name, and has a signature array equal to the installed app's, element
     * by element in the same order. Any failed lookup gives false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Resolves a file URI by decoding its path and a content URI by reading its DATA column. Any
     * other scheme, or a content URI with no rows, gives null.
     */
    public static File uriToFile(Uri fileUrl, Context context) {
        String filePath = null;
        if ("file".equals(fileUrl.getScheme())) {
            filePath = fileUrl.getEncodedPath();
            if (filePath != null) {
                filePath = Uri.decode(filePath);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                // Looks the path up in the external image media table. When rows match, the last
                // row's stored path replaces the decoded one, and its row id is only printed.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{filePath}, null);
                int index = 0;
                int dataIdx = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    filePath = cur.getString(dataIdx);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (filePath != null) {
                return new File(filePath);
            }
        } else if ("content".equals(fileUrl.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(fileUrl, proj, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
            return filePath != null ? new File(filePath) : null;
        }
        return null;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Any exception is printed and null is returned. versionName and versionCode are filled
     * whatever flags are passed.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
