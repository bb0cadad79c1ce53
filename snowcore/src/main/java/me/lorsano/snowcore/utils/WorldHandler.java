/*
 * Manages map templates kept under plugins/Dodgeball/maps and the worlds copied from them.
 * createDirectory prepares the template folder and getMaps lists its entries. copyWorldToMain
 * copies one template into the server's world container under a new name and loads it.
 * deleteAllExtraWorlds unloads and removes every world-container folder whose name starts with a
 * template name. getMaps needs the template folder to exist, since listFiles gives null otherwise.
 */
package me.lorsano.snowcore.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class WorldHandler {

    private static final String name = "maps";
    private static final String path = "plugins/Dodgeball/"+name;

    /**
     * mkdirs also creates plugins/Dodgeball when it is missing.
     */
    public static void createDirectory() {
        File dir = new File(path);
        try {
            // mkdirs returns false when the folder is already there, which is the case logged
            // below.
            if(dir.mkdirs()) {
                System.out.println("Directory " + name + " in " + path + " was created" );
            } else {
                System.out.println("Directory " + name + " in " + path+ " already exists" );
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively mirrors source into target, skipping any entry named uid.dat or session.lock at
     * any depth, creating directories as needed and overwriting existing files. An IOException is
     * caught inside the call for that entry, so only that branch stops and its siblings are still
     * copied.
     */
    private static void copyFileStructure(File source, File target){
        try {
            Set<String> ignore = new HashSet<>(Arrays.asList("uid.dat", "session.lock"));
            if (!ignore.contains(source.getName())) {
                if(source.isDirectory()) {
                    if(!target.exists())
                        if (!target.mkdirs())
                            throw new IOException("Couldn't create world directory!");
                    for (String child : source.list())
                        copyFileStructure(new File(source, child), new File(target, child));
                } else
                    Files.copy( source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Passing false unloads without saving, and the result is false when the server refuses to
     * unload.
     */
    public static boolean unloadWorld(World world){
        return Bukkit.getServer().unloadWorld(world, false);
    }

    public static void copyWorldToMain(String mapName, String newWorldName){
        // The copy lands in the world container, so createWorld can load it as a world named
        // newWorldName.
        WorldHandler.copyFileStructure(new File(path, mapName), new File(Bukkit.getWorldContainer(), newWorldName));
        WorldCreator worldCreator = new WorldCreator(newWorldName);
        worldCreator.createWorld();
    }

    public static List<String> getMaps(){
        File[] files = new File(path).listFiles();
        return Arrays.stream(files).map(File::getName).collect(Collectors.toList());
    }

    // Unloads the world named after the folder, then removes the folder from disk.
    public static void deleteDirectory(File file){
        try {
            // Unloading first, without saving, stops the server writing chunks back into the
            // folder being deleted.
            Bukkit.unloadWorld(file.getName(), false);
            // Reverse path order deletes children before their parent, because a directory must be
            // empty before it can be deleted.
            Files.walk(file.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAllExtraWorlds(){
        File[] filesInMainDirectory = Bukkit.getWorldContainer().listFiles();
        List<String> inMainDirectory = Arrays.stream(filesInMainDirectory).map(File::getName).collect(Collectors.toList());
        int index = 0;
        // index keeps file at the same index as folderName.
        for(String folderName: inMainDirectory){
            File file = filesInMainDirectory[index];
            index++;
            // The match is by prefix, so a map named arena also removes folders such as arena2 or
            // arena_copy.
            for(String map : getMaps()){
                if(folderName.startsWith(map))
                    deleteDirectory(file);
            }
        }
    }

    /**
     * Only loaded worlds are checked, ignoring case, so a world folder that is on disk but not
     * loaded gives false.
     */
    public static boolean isWorld(String world){return Bukkit.getServer().getWorlds().stream().map(World::getName).anyMatch(name -> name.equalsIgnoreCase(world));}


}
