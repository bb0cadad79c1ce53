package me.lorsano.snowcore.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class UtilLocations {

    /**
     * @return blocks in the cube of the given radius around pos
     */
    public static List<Block> blocksBetween(Location pos, int radius) {

        // The corners sit radius blocks either side of pos. The loops include both bounds, so
        // the cube spans 2*radius+1 blocks per axis. For example, radius 2 around block 10 covers 8
        // to 12, and radius 0 returns pos's block.
        Location pos2 = pos.clone().add(radius, radius, radius);
        Location pos3 = pos.clone().subtract(radius, radius, radius);

        if (!pos2.getWorld().equals(pos3.getWorld())) {
            return new ArrayList<>();
        }

        List<Block> blocks = new ArrayList<>();

        int topX = (pos2.getBlockX() > pos3.getBlockX() ? pos2.getBlockX() : pos3.getBlockX());
        int botX = (pos2.getBlockX() < pos3.getBlockX() ? pos2.getBlockX() : pos3.getBlockX());

        int topY = (pos2.getBlockY() > pos3.getBlockY() ? pos2.getBlockY() : pos3.getBlockY());
        int botY = (pos2.getBlockY() < pos3.getBlockY() ? pos2.getBlockY() : pos3.getBlockY());

        int topZ = (pos2.getBlockZ() > pos3.getBlockZ() ? pos2.getBlockZ() : pos3.getBlockZ());
        int botZ = (pos2.getBlockZ() < pos3.getBlockZ() ? pos2.getBlockZ() : pos3.getBlockZ());

        for (int x = botX; x <= topX; x++) {
            for (int y = botY; y <= topY; y++) {
                for (int z = botZ; z <= topZ; z++) {
                    blocks.add(new Location(pos2.getWorld(), x, y, z).getBlock());
                }
            }
        }

        return blocks;
    }


    /**
     * Expects "world,x,y,z". Extra fields are ignored and fewer fields throw
     * ArrayIndexOutOfBoundsException. An unknown world name leaves the location's world null.
     */
    public static Location getLocationFromString(String string){
        String[] data = string.split(",");

        World world = Bukkit.getWorld(data[0]);

        double x = Double.parseDouble(data[1]);
        double y = Double.parseDouble(data[2]);
        double z = Double.parseDouble(data[3]);

        return new Location(world, x, y, z);
    }
}
