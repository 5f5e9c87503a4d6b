// Stand-in for the Minecraft 1.7.10 (v1_7_R4) JSON chat serializer.
package net.minecraft.server.v1_7_R4;

import net.md_5.bungee.chat.ComponentSerializer;

public class ChatSerializer {
    public static IChatBaseComponent a(String json) {
        return new IChatBaseComponent(ComponentSerializer.parse(json));
    }
}
