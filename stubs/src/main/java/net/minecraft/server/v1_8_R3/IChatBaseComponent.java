// Stand-in for the Minecraft server's chat component, with its JSON reader ChatSerializer.a.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {
    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            // Keeps only the top-level text; the server's reader builds the whole component.
            return new ChatComponentText(String.valueOf(((Map<?, ?>) new Yaml().load(json)).get("text")));
        }
    }
}
