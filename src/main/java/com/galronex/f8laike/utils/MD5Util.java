/*
 * Computes the MD5 digest of a string as 32 lower-case hex characters, turning the checked
 * exceptions into IllegalStateException.
 */
package com.galronex.f8laike.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests for request signing.
 */
public class MD5Util {

    /** Lower-case hex MD5 of the text encoded with the charset (platform default if null). */
    public static String MD5Encode(String text, String charset) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(charset == null || charset.isEmpty() ? text.getBytes() : text.getBytes(charset));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first; masking with 0xF drops the sign
                // extension, so byte -1 (0xFF) prints "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException("MD5 signing failed", e);
        }
    }
}
