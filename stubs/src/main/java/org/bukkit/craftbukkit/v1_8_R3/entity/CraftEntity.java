// Stand-in for an entity in a world: where it is, its type, custom name and metadata.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;

public class CraftEntity implements Entity {
    private final Location location;
    private final EntityType type;
    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private String customName;

    public CraftEntity(Location location, EntityType type) {
        this.location = location.clone();
        this.type = type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        // Each call appends, even from the same plugin, while Bukkit keeps one value per plugin
        // and key and replaces the old one.
        metadata.computeIfAbsent(metadataKey, key -> new ArrayList<>()).add(newMetadataValue);
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        return metadata.getOrDefault(metadataKey, Collections.emptyList());
    }
}
