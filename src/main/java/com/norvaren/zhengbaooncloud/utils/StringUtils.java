package com.norvaren.zhengbaooncloud.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Time strings, text checks and the image-to-Base64 step of uploads.
 */
public class StringUtils {

    /**
     * 当前时间，毫秒
     */
    public static String getSystemTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Milliseconds to "yyyyMMddHHmmssSSS": the request "time" and the upload file names.
     */
    public static String getStrTime2(String time) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(Long.valueOf(time)));
    }

    /**
     * Seconds since 1970 to "yyyy-MM-dd HH:mm".
     */
    public static String getStrTime4(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.valueOf(time) * 1000L));
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getSystemTime1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String getSystemTime2() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to seconds since 1970, as text; "" if the text is not such a time.
     */
    public static String data(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return String.valueOf(date.getTime() / 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期 "yyyy-MM-dd"
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 六位数字验证码
     */
    public static int getNumCode() {
        return 100000 + new Random().nextInt(900000);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && Pattern.matches("^1[3-9]\\d{9}$", phoneNumber);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * JPEG (quality 100) in Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
