// Stand-in for Bukkit's Material on a 1.8 server: only the names SnowCore needs (no 1.12+ names, so
// XSeries takes its 1.8 paths).
package org.bukkit;

public enum Material {
    AIR, STONE, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
