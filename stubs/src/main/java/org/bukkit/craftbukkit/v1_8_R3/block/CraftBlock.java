// Stand-in for a block of a world: air until setType changes it.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class CraftBlock implements Block {
    private final int x;
    private final int y;
    private final int z;
    /**
     * The type lives only in this object, starting as AIR; CraftBlock reads and writes its world's
     * chunk instead.
     */
    private Material type = Material.AIR;

    public CraftBlock(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }
}
