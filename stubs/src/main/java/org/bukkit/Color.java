// Stand-in for Bukkit's Color: an RGB value made by fromBGR, the one factory SnowCore calls.
package org.bukkit;

public final class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No 0 to 255 check here; Bukkit's Color throws for a part out of range.
     */
    public static Color fromBGR(int blue, int green, int red) {
        return new Color(red, green, blue);
    }
}
