// Stand-in for Bukkit's FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta {
    int getPower();

    void setPower(int power);

    List<FireworkEffect> getEffects();

    void addEffect(FireworkEffect effect);
}
