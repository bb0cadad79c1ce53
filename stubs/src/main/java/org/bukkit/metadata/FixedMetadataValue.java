// Stand-in for Bukkit's FixedMetadataValue: a value that a plugin sets on an entity.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    /**
     * Unlike Bukkit's, nothing here reads this value back.
     */
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.owningPlugin = owningPlugin;
        this.value = value;
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin;
    }
}
