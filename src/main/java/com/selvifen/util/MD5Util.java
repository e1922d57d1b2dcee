package com.selvifen.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*MD5工具类*/
public class MD5Util {

    /** 环信密码：用户名的 MD5（32 位小写十六进制） */
    public static String encryptionPassword(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
