/*
 * Reads telephony details from the system TelephonyManager, reached through the context given to
 * the constructor. It offers the line number, a carrier name picked by subscriber ID prefix, a
 * multi-line dump of device and SIM fields, and the device ID. getNativePhoneNumber and
 * getProvidersName use the manager cached at construction, while getPhoneInfo and getDeviceId
 * fetch a fresh one from the stored context on every call. Each getProvidersName call also
 * overwrites the IMSI field.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/*
    *   用于获取手机号码，运营商名称的工具类
    * */
public class PhoneUtils {
    //上下文对象
    private Context ctx;

    //电话的管理类
    private TelephonyManager telephonemanager;
    //用于唯一标识
    private String IMSI;

    /*
            *   构造函数
            * */
    public PhoneUtils(Context ctx) {
        this.ctx = ctx;
        // Cached so the first two getters skip the service lookup; the later methods look it up
        // again themselves.
        telephonemanager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /*
            * 获取手机号码的方法
            * */
    public String getNativePhoneNumber() {
        // Returned exactly as the service gives it, with no check, so callers must cope with null
        // or empty values.
        String NativePhoneNumber = telephonemanager.getLine1Number();
        return NativePhoneNumber;
    }

    /*
            * 获取电话运营商
            * */
    public String getProvidersName() {
        String ProvidersName = null;
        try {
            IMSI = telephonemanager.getSubscriberId();
            System.out.print("IMSI\u662f\uff1a" + IMSI);
            // Prefixes are tested in order with startsWith, so the first match decides the name.
            // Any prefix outside the four listed leaves the result null. If the subscriber ID is
            // null, startsWith throws, the catch prints the trace, and null is returned as well.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                ProvidersName = "\u4e2d\u56fd\u79fb\u52a8";
            } else if (IMSI.startsWith("46001")) {
                ProvidersName = "\u4e2d\u56fd\u8054\u901a";
            } else if (IMSI.startsWith("46003")) {
                ProvidersName = "\u4e2d\u56fd\u7535\u4fe1";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ProvidersName;
    }

    public String getPhoneInfo() {
        TelephonyManager tm = (TelephonyManager) this.ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // Every part starts with a newline, so the result begins with one and holds fifteen
        // label-value lines. Int fields such as network type and SIM state appear as their raw
        // numbers.
        String s0 = "\nDeviceID(IMEI)" + tm.getDeviceId();
        String s1 = "\nDeviceSoftwareVersion:" + tm.getDeviceSoftwareVersion();
        String s2 = "\ngetLine1Number:" + tm.getLine1Number();
        String s3 = "\nNetworkCountryIso:" + tm.getNetworkCountryIso();
        String s4 = "\nNetworkOperator:" + tm.getNetworkOperator();
        String s5 = "\nNetworkOperatorName:" + tm.getNetworkOperatorName();
        String s6 = "\nNetworkType:" + tm.getNetworkType();
        String s7 = "\nPhoneType:" + tm.getPhoneType();
        String s8 = "\nSimCountryIso:" + tm.getSimCountryIso();
        String s9 = "\nSimOperator:" + tm.getSimOperator();
        String s10 = "\nSimOperatorName:" + tm.getSimOperatorName();
        String s11 = "\nSimSerialNumber:" + tm.getSimSerialNumber();
        String s12 = "\ngetSimState:" + tm.getSimState();
        String s13 = "\nSubscriberId:" + tm.getSubscriberId();
        String s14 = "\nVoiceMailNumber:" + tm.getVoiceMailNumber();
        return s0 + s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10 + s11 + s12 + s13 + s14;
    }

    public String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) this.ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
