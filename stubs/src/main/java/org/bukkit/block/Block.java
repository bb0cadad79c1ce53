// Stand-in for Bukkit's Block: its type and where it stands.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    void setType(Material type);

    int getX();

    int getY();

    int getZ();
}
