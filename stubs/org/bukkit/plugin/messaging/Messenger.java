// Stand-in for the Bukkit API's Messenger: the outgoing plugin channels of each plug-in.
package org.bukkit.plugin.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Channel names are stored unchecked, unlike Bukkit, which rejects invalid channel names.
 */
public class Messenger {
    private final Map<JavaPlugin, Set<String>> outgoing = new HashMap<>();

    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
        outgoing.computeIfAbsent(plugin, p -> new HashSet<>()).add(channel);
    }

    public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
        return outgoing.getOrDefault(plugin, Collections.emptySet()).contains(channel);
    }
}
