/*
 * Two static fields shared by the whole plugin; useOldMethods stays false until something sets it.
 */
package me.lorsano.snowcore.title;

/**
 * The server's NMS package version, and whether it is old enough (1.7.x, v1_8_R1) to need the old
 * title methods. Core sets both on enable.
 */
public class TitleAPI {
    public static String nmsver;
    public static boolean useOldMethods = false;
}
