/*
 * Walks WorldHandler through a map's life in a fixed order: make the Dodgeball maps folder, list a
 * map, copy it in as a loaded world, unload it, then delete the copies. Each step relies on the
 * files or worlds left by the one before, so the @Order values must stay, and no test passes when
 * run alone. The files are real and sit under the server's world container, the working folder.
 */
package me.lorsano.snowcore.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import me.lorsano.snowcore.StandIn;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldHandlerTest {
    /**
     * Where createDirectory is expected to put the Dodgeball plugin folder.
     */
    private static final File DODGEBALL = new File(StandIn.SERVER.getWorldContainer(), "plugins/Dodgeball");
    private static final File ARENA = new File(DODGEBALL, "maps/arena");

    @Test
    @Order(1)
    void createDirectoryMakesMissingParents() {
        // Starts with the folder gone, so createDirectory has to make the missing parents too.
        if (DODGEBALL.exists()) {
            WorldHandler.deleteDirectory(DODGEBALL);
        }
        WorldHandler.createDirectory();
        assertTrue(new File(DODGEBALL, "maps").isDirectory());
    }

    @Test
    @Order(2)
    void getMapsListsTheMapFolders() throws IOException {
        // A minimal map: a region file plus level.dat, uid.dat and session.lock, the last two of
        // which the copy must leave out.
        for (String file : new String[] {"region/r.0.0.mca", "level.dat", "uid.dat", "session.lock"}) {
            new File(ARENA, file).getParentFile().mkdirs();
            Files.write(new File(ARENA, file).toPath(), file.getBytes());
        }
        assertEquals(Collections.singletonList("arena"), WorldHandler.getMaps());
    }

    @Test
    @Order(3)
    void copyWorldToMainLoadsACopyWithoutLockAndUid() {
        WorldHandler.copyWorldToMain("arena", "arena_1");
        // Copies land in the working folder, beside world, under the new name.
        assertTrue(new File("arena_1/region/r.0.0.mca").isFile());
        assertTrue(new File("arena_1/level.dat").isFile());
        assertFalse(new File("arena_1/uid.dat").exists());
        assertFalse(new File("arena_1/session.lock").exists());
        // isWorld ignores case.
        assertTrue(WorldHandler.isWorld("ARENA_1"));
    }

    @Test
    @Order(4)
    void unloadWorldUnloadsIt() {
        assertTrue(WorldHandler.unloadWorld(Bukkit.getWorld("arena_1")));
        assertFalse(WorldHandler.isWorld("arena_1"));
    }

    @Test
    @Order(5)
    void deleteAllExtraWorldsRemovesOnlyCopiesOfMaps() {
        // arena_2 is still loaded when the delete runs, so deleteAllExtraWorlds has to unload it
        // as well.
        WorldHandler.copyWorldToMain("arena", "arena_2");
        WorldHandler.deleteAllExtraWorlds();
        assertFalse(new File("arena_1").exists());
        assertFalse(new File("arena_2").exists());
        assertFalse(WorldHandler.isWorld("arena_2"));
        // Only copies of maps go; the main world and its folder stay.
        assertNotNull(Bukkit.getWorld("world"));
        assertTrue(new File("world").isDirectory());
    }
}
