/*
 * Chat text helpers. c left-pads a line by its uncoloured length, ln builds a bold strikethrough
 * dash line in a colour, and cln returns a fixed coloured separator.
 */
package me.lorsano.snowcore.utils;

import org.bukkit.ChatColor;

@SuppressWarnings("ALL")
public class M {
    public static String c(String string) {
        String space = "";
        // A string with 10 visible characters gets 33 spaces; 43 or more get none.
        for (int i = 0; i <= 42.30769230769231 - ChatColor.stripColor(string).length(); i++) space += " ";
        return space + string;
    }
    
    public static String ln(ChatColor color) {
        String line = "";
        for (int i = 0; i < 42.30769230769231; i++) line += "-";
        return color + "" + ChatColor.STRIKETHROUGH + ChatColor.BOLD + line;
    }
    
    public static String cln(ChatColor color) {
        return color + " §l§m-------------------------------------------§r";
    }
}
