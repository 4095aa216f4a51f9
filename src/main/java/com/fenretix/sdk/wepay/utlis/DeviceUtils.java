/*
 * Computes MD5 digests to check the installed APK file against accepted hashes and to derive a hex
 * device identifier. apkVerifyWithMD5 streams the package file through the digest; on a miss it
 * shows a toast and ends the process two seconds later. getUniqueId hashes device strings through
 * toMD5.
 */
package com.fenretix.sdk.wepay.utlis;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.net.StringUtils3;

public class DeviceUtils {


    public static void apkVerifyWithMD5(final Context mContext, HashMap<String,String> MD5pool){
        String locationMD5 = mContext.getPackageCodePath();
        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(new File(locationMD5));
            while ((len = in.read(buffer, 0, 1024)) > 0) {
                digest.update(buffer, 0, len);
            }
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zeros, so a digest starting with byte 0x0a gives 31
            // characters, unlike toMD5's padded form. MD5pool keys must match this unpadded text,
            // and only the keys are checked.
            String mdPsw = bigInt.toString(16);
            if(!MD5pool.containsKey(mdPsw)) {
                ToastUtil.INSTANCE.showToast(mContext,"您使用的apk已被篡改,就下载官方安最新装包,2s后退出app");
                TimerTask timerTask=new TimerTask(){

                    @Override
                    public void run() {
                        System.exit(0);
                    }};
                    Timer timer=new Timer();
                    // System.exit runs on the Timer thread after 2000 ms so the toast can show,
                    // and this method returns at once. On any I/O or digest exception the trace is
                    // printed and the app keeps running.
                    timer.schedule(timerTask,(long)2000);

            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //md5值为128位（16个字节、32个字符），通过MessageDigest类来获取
    public static String getUniqueId(Context mContext) {
        // ANDROID_ID and Build.SERIAL are joined before hashing; if MD5 is unavailable, the raw
        // joined string is returned instead of hex.
        String device_id = StringUtils3.newBuilder(Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID)).append(Build.SERIAL).toString();
        try {
            return toMD5(device_id);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return device_id;
        }
    }



    /**
     * Returns 32 lowercase hex characters, two per digest byte; the text is encoded with the
     * platform default charset.
     */
    public static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            //循环每个字符 将计算结果转化为正整数;
            int digestInt = digest[i] & 0xff;
            //将10进制转化为较短的16进制
            String hexString = Integer.toHexString(digestInt);
            //转化结果如果是个位数会出现bug，，比如"f"应该补位"0f"
            if (hexString.length() < 2) {
                //补0
                sb.append(0);
            }
            //将循环结果添加到缓冲区
            sb.append(hexString);
        }
        //返回整个结果
        return sb.toString();
    }

}
