/*
 * Returns the MD5 digest of a string's UTF-8 bytes as lowercase hex, 32 characters long, or an
 * empty string when the digest or encoding is unavailable.
 */
package com.valbevik.xdy.agency.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String getMD5(String info) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(info.getBytes("UTF-8"));
            byte[] encryption = md5.digest();

            StringBuilder strBuf = new StringBuilder();
            for (byte anEncryption : encryption) {
                // Masking to 0 to 255 stops negative bytes from sign-extending, so byte -1 becomes
                // 255 and prints as ff.
                int i = anEncryption & 0xff;
                // A single hex digit gets a leading zero, so 10 becomes 0a and every byte adds two
                // characters.
                if (Integer.toHexString(i).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(i));
                } else {
                    strBuf.append(Integer.toHexString(i));
                }
            }
            return strBuf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

}
