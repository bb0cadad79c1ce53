// Stand-in for Bukkit's ChatColor: the colours SnowCore names and the two helpers it and XSeries call.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    AQUA('b'), BOLD('l'), STRIKETHROUGH('m');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code letter's case, so &A gives §A; Bukkit lower-cases it to §a.
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00a7$1");
    }
}
