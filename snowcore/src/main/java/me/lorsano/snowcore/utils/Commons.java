/*
 * Static helpers for a Bukkit plugin: random codes, byte and memory readouts, player IPs, block
 * regions, time strings, random fireworks, surface checks, random nearby locations, inventory
 * sizing, names and facing direction. Each method stands alone and needs no call order. The only
 * shared state is RANDOM, which generateCaptcha draws from; the other random helpers create their
 * own Random. Firework tagging needs Core.getInstance() to return the running plugin.
 */
package me.lorsano.snowcore.utils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.lorsano.snowcore.Core;
import com.cryptomorin.xseries.XMaterial;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.metadata.FixedMetadataValue;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Commons {
	// Each character is drawn on its own from the 62-character alphabet, so repeats can occur; a
	// length of zero or less returns an empty string.
	public static String generateCaptcha(int length) {
		String chars = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
		StringBuilder builder = new StringBuilder();
		char[] charArray = chars.toCharArray();
		for (int i = 0; i < length; i++) {
			builder.append(charArray[RANDOM.nextInt(charArray.length)]);
		}
		return builder.toString();
	}

	public static String parseBytes(long bytes) {
		if (bytes < 1024) return bytes + " B";
		// exp is the whole number of 1024 powers in bytes and picks the prefix letter, e.g. 1536
		// gives exp 1, so 'K' and "1.5 KB"; the decimal separator follows the default locale.
		int exp = (int) (Math.log(bytes) / Math.log(1024));
		char pre = ("KMGTPE").charAt(exp-1);
		return String.format("%.1f %sB", bytes / Math.pow(1024, exp), pre);
	}

	public static long getTotalMemory(){
		return Runtime.getRuntime().totalMemory();
	}

	public static long getFreeMemory(){
		return Runtime.getRuntime().freeMemory();
	}

	public static long getUsedMemory(){
		return getTotalMemory() - getFreeMemory();
	}

	// Uses integer arithmetic, so the free share is truncated before subtracting, e.g. 333 free of
	// 1000 gives 33, so 67.
	public static long getUsedMemoryPercentage(){
		return 100 - ((getFreeMemory() * 100) / getTotalMemory());
	}

	// Shared generator, used here only by generateCaptcha.
	public static final Random RANDOM = new Random();
	public static final String Equals_Separator = "§l§m========================================";
	public static final String Dash_Separator = "§m-----------------------------------------------------";

	public static String uniqueIdToName(UUID uuid) {
		return Bukkit.getOfflinePlayer(uuid).getName();
	}

	public static String getIp(InetSocketAddress address) {
		return getIp(address.getAddress());
	}

	public static String getIp(InetAddress address) {
		return address.getHostAddress();
	}

	public static String getIp(Player player) {
		return getIp(player.getAddress());
	}

	// Returns true whenever s does not parse as an int, including null, decimals, blank text and
	// values outside int range.
	public static boolean isNaN(String s) {
		try {
			Integer.parseInt(s);
			return false;
		} catch (NumberFormatException ignored) {}
		return true;
	}

	// Bounds come from the block coordinates of both corners and are inclusive at both ends, so
	// corners that share a coordinate on an axis give one layer. Blocks are read from l1's world.
	public static List<Block> blocksBetween(Location l1, Location l2) {
		List<Block> blocks = new ArrayList<>();
		int tx = l1.getBlockX() < l2.getBlockX() ? l2.getBlockX() : l1.getBlockX();
		int bx = l1.getBlockX() > l2.getBlockX() ? l2.getBlockX() : l1.getBlockX();

			int ty = l1.getBlockY() < l2.getBlockY() ? l2.getBlockY() : l1.getBlockY();
			int by = l1.getBlockY() > l2.getBlockY() ? l2.getBlockY() : l1.getBlockY();

				int tz = l1.getBlockZ() < l2.getBlockZ() ? l2.getBlockZ() : l1.getBlockZ();
				int bz = l1.getBlockZ() > l2.getBlockZ() ? l2.getBlockZ() : l1.getBlockZ();

				for (int x = bx; x <= tx; x++)
					for (int y = by; y <= ty; y++)
						for (int z = bz; z <= tz; z++)
							blocks.add(l1.getWorld().getBlockAt(x, y, z));
		return blocks;
	}

	// Steps through the raw double coordinates one unit at a time from the lower corner, so its
	// fractional part decides which blocks are hit, e.g. x 0.5 to 2.2 visits 0.5 and 1.5, giving
	// blocks 0 and 1. Only y above 0 is kept, and blocks come from world rather than the
	// locations' worlds.
	public static List<Block> blocksBetweenV2(World world, Location loc1, Location loc2){
		List<Block> blocks = new ArrayList<>();
		double topBlockX = Math.max(loc1.getX(), loc2.getX());
		double bottomBlockX = Math.min(loc1.getX(), loc2.getX());

		double topBlockY = Math.max(loc1.getY(), loc2.getY());
		double bottomBlockY = Math.min(loc1.getY(), loc2.getY());

		double topBlockZ = Math.max(loc1.getZ(), loc2.getZ());
		double bottomBlockZ = Math.min(loc1.getZ(), loc2.getZ());

		for(double x = bottomBlockX; x <= topBlockX; x++)
			for(double z = bottomBlockZ; z <= topBlockZ; z++)
				for(double y = bottomBlockY; y <= topBlockY; y++)
					if(y > 0) {
						Block block = world.getBlockAt((int) x, (int) y, (int) z);
						blocks.add(block);
					}
		return blocks;
	}

	// Rounds to one decimal place, e.g. 2.345 becomes 23.45, then 23, then 2.3.
	public static double round(double value) {
		return Math.round(value * 10) / 10D;
	}

	// A zero denominator gives Infinity or NaN under double rules instead of throwing.
	public static double percentage( double numerator, double denominator) {
		return 100 * (numerator / denominator);
	}

	// Adding 0.5 before the cast rounds half up for non-negative input, e.g. 1500 gives 2 and 1499
	// gives 1.
	public static int millisecondsToSeconds(long milliseconds){
		return (int) ((milliseconds/1000.0) + 0.5);
	}

	// Wooden and golden swords are resolved through XMaterial for the running server version; the
	// other swords are compared with Material directly.
	public static boolean isSword(Material type) {
		return type == XMaterial.WOODEN_SWORD.parseMaterial() || type == Material.STONE_SWORD || type == XMaterial.GOLDEN_SWORD.parseMaterial() || type == Material.IRON_SWORD || type == Material.DIAMOND_SWORD;
	}


	// Formats as two-digit minutes and seconds with no hour part, e.g. 125 gives "02m05s" and 3600
	// gives "60m00s".
	public static String refactorTime(int seconds) {
		int minutes = seconds / 60;

		seconds -= minutes * 60;

		String result = "";

		if (minutes < 10)
			result += "0" + minutes + "m";
		else if (minutes >= 10)
			result += minutes + "m";

		if (seconds < 10 && seconds >= 0)
			result += "0" + seconds + "s";
		else if (seconds >= 10)
			result += seconds + "s";
		return result;
	}

	// Spawns the firework with power set to height and adds one to three effects. Each effect gets
	// one to three random colours, a random type, and random flicker and trail. The edited meta is
	// applied only by setFireworkMeta at the end.
	public static void shootFirework(Location loc, int height) {
		Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
		FireworkMeta fireworkMeta = firework.getFireworkMeta();
		fireworkMeta.setPower(height);
		int effectAmount = new Random().nextInt(3) + 1;
		for (int i = 0; i < effectAmount; i++) {
			FireworkEffect.Builder builder = FireworkEffect.builder();
			int colorAmount = new Random().nextInt(3) + 1;
			for (int j = 0; j < colorAmount; j++)
				builder.withColor(Color.fromBGR(new Random().nextInt(256), new Random().nextInt(256), new Random().nextInt(256)));
			builder.with(FireworkEffect.Type.values()[new Random().nextInt(FireworkEffect.Type.values().length)]);
			builder.flicker(new Random().nextInt(2) != 0);
			builder.trail(new Random().nextInt(2) != 0);
			fireworkMeta.addEffect(builder.build());
		}
		// The "optimusFirework" key lets other code recognise fireworks spawned here; the value is
		// null.
		firework.setMetadata("optimusFirework", new FixedMetadataValue(Core.getInstance(),null));
		firework.setFireworkMeta(fireworkMeta);
	}


	// True only when every block in the column from y up to below 257 is AIR; the scan does not
	// stop at the first solid block.
	public static boolean isSurface(Location loc) {
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		World world = loc.getWorld();
		boolean surface = true;
		double checkY = y;
		while (checkY < 257) {
			if (new Location(world, x, checkY, z).getBlock().getType() != Material.AIR) {
				surface = false;
			}
			checkY++;
		}
		return surface;
	}

	// An empty argument list makes nextInt(0) throw IllegalArgumentException.
	@SafeVarargs
	public static <T> T random(T... types) {
		return types[new Random().nextInt(types.length)];
	}

	// x and z are absolute values from 1 to radius, not offsets from loc; only loc's world is
	// used. y climbs from 0 until isSurface holds. A radius of zero or less makes nextInt throw.
	public static Location getOffsetLocation(Location loc, int radius) {
		Location result = loc.getWorld().getSpawnLocation();
		boolean safe = false;
		int x = new Random().nextInt(radius) + 1;
		int y = 0;
		int z = new Random().nextInt(radius) + 1;
		while (!safe) {
			result = new Location(loc.getWorld(), x, y, z);
			if (isSurface(result))
				safe = true;
			else
				y++;
		}
		return result;
	}

	// The offset is drawn from -range up to range-1, e.g. range 3 gives -3 to 2. The same offset
	// goes to X, Z or both, and X is forced when neither is chosen. A range of zero leaves the
	// list empty, so nextInt throws.
	public static Location getOffsetLocationXZ(Location loc, int range) {
		Random random = new Random();
		List<String> numbers = new ArrayList<>();
		for (int i = -range; i < range; i++)
			numbers.add(String.valueOf(i));
		int offset = Integer.parseInt(numbers.get(random.nextInt(numbers.size())));
		boolean offsetX = random.nextInt(2) == 1;
		boolean offsetZ = random.nextInt(2) == 1;
		if (!(offsetX || offsetZ)) offsetX = true;
		return loc.clone().add(offsetX ? offset : 0, 0, offsetZ ? offset : 0);
	}

	// Rounds up to the next multiple of 9, the row width, e.g. 10 gives 18; zero or negative gives
	// 9, and more than 54 throws.
	public static int getInventorySize(int amount) {
		if (amount <= 9) return 9;
		else if (amount > 9 && amount <= 18) return 18;
		else if (amount > 18 && amount <= 27) return 27;
		else if (amount > 27 && amount <= 36) return 36;
		else if (amount > 36 && amount <= 45) return 45;
		else if (amount > 45 && amount <= 54) return 54;
		else throw new IllegalArgumentException("the size of the inventory would be too big to display in the Minecraft client");
	}

	// Color.decode reads "#" or "0x"-prefixed hex, and uppercasing keeps "0X" accepted; bad text
	// throws NumberFormatException.
	public static java.awt.Color hexToRGB(String hex) {
		return java.awt.Color.decode(hex.toUpperCase());
	}

	// Lowercases every word and capitalises its first letter, e.g. "hELLO wORLD" gives "Hello
	// World".
	public static String capitalizeFully(String text) {
		return WordUtils.capitalize(WordUtils.capitalizeFully(text));
	}

	// Compares world names and block coordinates, so two points inside the same block match.
	public static boolean samePlace(Location loc1, Location loc2){
		return loc1.getWorld().getName().equals(loc2.getWorld().getName())
				&& loc1.getBlockX() == loc2.getBlockX()
				&& loc1.getBlockY() == loc2.getBlockY()
				&& loc1.getBlockZ() == loc2.getBlockZ();
	}

	// A custom name wins; otherwise the type name is spaced and capitalised, e.g. CAVE_SPIDER
	// gives "Cave Spider".
	public static String getEntityName(Entity entity){
		if(entity.getCustomName() != null) return entity.getCustomName();
		String name = entity.getType().name();
		name = name.replace("_", " ");
		return WordUtils.capitalizeFully(name);
	}
	// Shifts yaw by -90, normalises it to [0,360) and maps 45-degree sectors centred on multiples
	// of 45. For example, yaw 90 gives 0, so NORTH, and yaw 0 gives -90, then 270, so WEST. The
	// final else catches NaN.
	public static Direction getDirection(Location location) {
		double rotation = (location.getYaw() - 90) % 360;
		if (rotation < 0) {
			rotation += 360.0;
		}
		if ((0 <= rotation) && (rotation < 22.5)) {
			return Direction.NORTH;
		} else if ((22.5 <= rotation) && (rotation < 67.5)) {
			return Direction.NORTHEAST;
		} else if ((67.5 <= rotation) && (rotation < 112.5)) {
			return Direction.EAST;
		} else if ((112.5 <= rotation) && (rotation < 157.5)) {
			return Direction.SOUTHEAST;
		} else if ((157.5 <= rotation) && (rotation < 202.5)) {
			return Direction.SOUTH;
		} else if ((202.5 <= rotation) && (rotation < 247.5)) {
			return Direction.SOUTHWEST;
		} else if ((247.5 <= rotation) && (rotation < 292.5)) {
			return Direction.WEST;
		} else if ((292.5 <= rotation) && (rotation < 337.5)) {
			return Direction.NORTHWEST;
		} else if ((337.5 <= rotation) && (rotation < 360.0)) {
			return Direction.NORTH;
		} else {
			return Direction.NORTH;
		}
	}
}
