// Stand-in for Bukkit's Sound on a 1.8 server: a few of its names, which XSound maps to.
package org.bukkit;

public enum Sound {
    CLICK, LEVEL_UP, NOTE_PLING, ORB_PICKUP
}
