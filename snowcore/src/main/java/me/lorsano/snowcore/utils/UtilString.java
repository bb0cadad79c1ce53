/*
 * Turns a millisecond count into a short duration string.
 */
package me.lorsano.snowcore.utils;

public class UtilString {

    /**
     * Milliseconds as a short readable duration: 250 gives "250ms", 1500 gives "1.5s".
     */
    public static String timeFormat(int milliseconds) {
        // 999 gives "999ms"; from 1000 up the value is shown in seconds, rounded by Commons.round.
        return milliseconds < 1000 ? milliseconds + "ms" : Commons.round(milliseconds / 1000.0) + "s";
    }
}
