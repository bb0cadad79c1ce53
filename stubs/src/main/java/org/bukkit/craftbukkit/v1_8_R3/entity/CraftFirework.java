// Stand-in for a firework entity. Like the server's, getFireworkMeta gives a copy, and a change
// takes hold once setFireworkMeta writes it back.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftFirework extends CraftEntity implements Firework {
    private FireworkMeta meta = new Meta(0, new ArrayList<>());

    public CraftFirework(Location location) {
        super(location, EntityType.FIREWORK);
    }

    @Override
    public FireworkMeta getFireworkMeta() {
        return new Meta(meta.getPower(), meta.getEffects());
    }

    @Override
    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = new Meta(meta.getPower(), meta.getEffects());
    }

    private static class Meta implements FireworkMeta {
        private int power;
        private final List<FireworkEffect> effects;

        Meta(int power, List<FireworkEffect> effects) {
            this.power = power;
            this.effects = new ArrayList<>(effects);
        }

        @Override
        public int getPower() {
            return power;
        }

        @Override
        public void setPower(int power) {
            // Any power is kept here, while Bukkit throws for a power below zero or above 127.
            this.power = power;
        }

        @Override
        public List<FireworkEffect> getEffects() {
            return new ArrayList<>(effects);
        }

        @Override
        public void addEffect(FireworkEffect effect) {
            effects.add(effect);
        }
    }
}
