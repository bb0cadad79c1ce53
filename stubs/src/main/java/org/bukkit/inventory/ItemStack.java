// Stand-in for Bukkit's ItemStack: XMaterial's method signatures name it; nothing SnowCore calls uses it.
package org.bukkit.inventory;

public class ItemStack {
}
