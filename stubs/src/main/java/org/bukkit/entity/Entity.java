// Stand-in for Bukkit's Entity: only the members SnowCore and XSeries call, and the metadata it sets.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.metadata.MetadataValue;

public interface Entity {
    Location getLocation();

    UUID getUniqueId();

    EntityType getType();

    String getCustomName();

    void setCustomName(String name);

    void setMetadata(String metadataKey, MetadataValue newMetadataValue);

    List<MetadataValue> getMetadata(String metadataKey);
}
