/*
 * Pins the behaviour of the static helpers in Commons, M, SnowBase64, UtilString and UtilLocations
 * with worked inputs. commonsRules and textRules are pure computations. helpersThatTouchTheServer
 * works on the shared world, so the blocks it sets, the entities it spawns and the player it adds
 * stay there for later tests.
 */
package me.lorsano.snowcore.utils;

import static me.lorsano.snowcore.StandIn.SERVER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import me.lorsano.snowcore.StandIn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.junit.jupiter.api.Test;

class UtilitiesTest {
    private final World world = SERVER.getWorld("world");

    @Test
    void commonsRules() {
        // Yaw 0 gives WEST; 450 is one full turn past 90 and still resolves (NORTH), as does the
        // negative yaw -135 (SOUTHEAST).
        assertEquals(Direction.WEST, Commons.getDirection(new Location(world, 0, 0, 0, 0, 0)));
        assertEquals(Direction.NORTH, Commons.getDirection(new Location(world, 0, 0, 0, 450, 0)));
        assertEquals(Direction.SOUTHEAST, Commons.getDirection(new Location(world, 0, 0, 0, -135, 0)));
        // Seconds become mm'm'ss's: 125 is 2 min 5 s; minutes never roll into hours, so 3600 gives
        // 60m00s.
        assertEquals("02m05s", Commons.refactorTime(125));
        assertEquals("60m00s", Commons.refactorTime(3600));
        // Below 1024 the value stays in bytes; 1536/1024 gives 1.5 KB, and 1048576 = 1024*1024
        // gives 1.0 MB.
        assertEquals("1023 B", Commons.parseBytes(1023));
        assertEquals("1.5 KB", Commons.parseBytes(1536));
        assertEquals("1.0 MB", Commons.parseBytes(1048576));
        // Rounds up to a multiple of 9 (10 gives 18), up to 54; 55 throws.
        assertEquals(18, Commons.getInventorySize(10));
        assertEquals(54, Commons.getInventorySize(54));
        assertThrows(IllegalArgumentException.class, () -> Commons.getInventorySize(55));
        // isNaN is false for an integer string such as -42, and true for a decimal or for null.
        assertFalse(Commons.isNaN("-42"));
        assertTrue(Commons.isNaN("4.2"));
        assertTrue(Commons.isNaN(null));
        // round keeps one decimal: 2.46 gives 2.5.
        assertEquals(2.5, Commons.round(2.46));
        // Rounds half up: 1500 ms gives 2 s, and 1499 gives 1.
        assertEquals(2, Commons.millisecondsToSeconds(1500));
        assertEquals(1, Commons.millisecondsToSeconds(1499));
        assertEquals("Hello World", Commons.capitalizeFully("hELLO wORLD"));
        assertTrue(Commons.isSword(Material.WOOD_SWORD));
        assertTrue(Commons.isSword(Material.GOLD_SWORD));
        assertFalse(Commons.isSword(Material.AIR));
        // Compares block coordinates, so two points inside the same block match.
        assertTrue(Commons.samePlace(new Location(world, 1.2, 64, 3.9), new Location(world, 1.8, 64.5, 3.1)));
        assertFalse(Commons.samePlace(new Location(world, 1, 64, 3), new Location(world, 2, 64, 3)));

        // The XZ offset varies between calls, so 200 tries are taken to see Z change at least
        // once.
        boolean movedZ = false;
        for (int i = 0; i < 200; i++) {
            movedZ |= Commons.getOffsetLocationXZ(new Location(world, 0, 64, 0), 5).getZ() != 0;
        }
        assertTrue(movedZ);
    }

    @Test
    void textRules() {
        // M.c centres text: §aHi is preceded by 41 characters.
        assertEquals(41, M.c("§aHi").indexOf('§'));
        // This 51-character line comes back unchanged, with no padding.
        assertEquals("Long text that runs past the bound of the chat line", M.c("Long text that runs past the bound of the chat line"));
        // ln gives 43 dashes in the given colour, struck through and bold.
        assertEquals("§b§m§l" + new String(new char[43]).replace('\0', '-'), M.ln(ChatColor.AQUA));
        // encode gives standard Base64, and the round trip below keeps a non-ASCII character
        // intact.
        assertEquals("c25vdw==", SnowBase64.encode("snow"));
        assertEquals("Schnee ❄", SnowBase64.decode(SnowBase64.encode("Schnee ❄")));
        assertEquals("250ms", UtilString.timeFormat(250));
        assertEquals("1.5s", UtilString.timeFormat(1500));
    }

    @Test
    void helpersThatTouchTheServer() {
        // The box is inclusive at both corners: 3×3×3 = 27 blocks, and a flat 3×3 gives 9.
        assertEquals(27, Commons.blocksBetween(new Location(world, 0, 60, 0), new Location(world, 2, 62, 2)).size());
        assertEquals(9, Commons.blocksBetween(new Location(world, 0, 60, 0), new Location(world, 2, 60, 2)).size());
        // A radius of 1 about the centre gives the 27 distinct blocks within one step on each
        // axis.
        List<Block> cube = UtilLocations.blocksBetween(new Location(world, 10, 64, 10), 1);
        assertEquals(27, cube.stream().distinct().count());
        assertEquals(27, cube.stream().filter(b -> Math.abs(b.getX() - 10) <= 1 && Math.abs(b.getY() - 64) <= 1 && Math.abs(b.getZ() - 10) <= 1).count());

        world.getBlockAt(1, 70, 1).setType(Material.STONE);
        // With stone at y 70 and an offset of 1 from (0, 64, 0), the test expects Y 71, one above
        // the stone.
        assertEquals(71, Commons.getOffsetLocation(new Location(world, 0, 64, 0), 1).getY());

        // Parses world,x,y,z: the world is found by name, and the coordinates become doubles.
        Location parsed = UtilLocations.getLocationFromString("world,1.5,64,-3");
        assertSame(world, parsed.getWorld());
        assertEquals("1.5,64.0,-3.0", parsed.getX() + "," + parsed.getY() + "," + parsed.getZ());

        Commons.shootFirework(new Location(world, 5, 70, 5), 2);
        // The newest entity is taken to be the firework, so nothing may spawn between these two
        // lines.
        Firework firework = (Firework) world.getEntities().get(world.getEntities().size() - 1);
        assertEquals(2, firework.getFireworkMeta().getPower());
        int effects = firework.getFireworkMeta().getEffects().size();
        // The power is passed through as given, while the number of effects varies from 1 to 3.
        assertTrue(effects >= 1 && effects <= 3, "effects: " + effects);
        assertSame(StandIn.CORE, firework.getMetadata("optimusFirework").get(0).getOwningPlugin());

        Entity spider = world.spawnEntity(new Location(world, 0, 64, 0), EntityType.CAVE_SPIDER);
        // Without a custom name the type is shown spaced and capitalised; once a custom name is
        // set, it wins.
        assertEquals("Cave Spider", Commons.getEntityName(spider));
        spider.setCustomName("Webby");
        assertEquals("Webby", Commons.getEntityName(spider));

        CraftPlayer player = SERVER.addPlayer("Ida");
        assertEquals("Ida", Commons.uniqueIdToName(player.getUniqueId()));
        assertEquals("127.0.0.1", Commons.getIp(player));
    }
}
