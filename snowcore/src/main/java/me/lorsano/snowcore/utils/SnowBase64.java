/*
 * Converts strings to and from standard Base64, using the platform default charset both ways.
 */
package me.lorsano.snowcore.utils;

import java.util.Base64;

public class SnowBase64 {


    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes());
    }

    public static String decode(String encoded) {

        return new String(Base64.getDecoder().decode(encoded));
    }
}
