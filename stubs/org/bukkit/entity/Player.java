// Stand-in for the Bukkit API's Player: it keeps what the server showed or sent it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This stub is a class with public fields recording what it was sent, whereas Bukkit's Player is
 * an interface.
 */
public class Player extends Entity implements OfflinePlayer {
    private final String name;
    public int ping;
    public String listHeader, listFooter, title, subtitle;
    public int[] titleTimes;
    public BaseComponent[] actionBar;
    public final List<String> messages = new ArrayList<>();
    public final List<BaseComponent[]> chat = new ArrayList<>();
    public final Map<String, List<byte[]>> pluginMessages = new HashMap<>();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPing() {
        return ping;
    }

    public void setPlayerListHeaderFooter(String header, String footer) {
        listHeader = header;
        listFooter = footer;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        this.title = title;
        this.subtitle = subtitle;
        titleTimes = new int[] {fadeIn, stay, fadeOut};
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /** Refuses a channel that the source did not register as outgoing, as a server does. */
    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        // This stub throws IllegalArgumentException, whereas Bukkit throws
        // ChannelNotRegisteredException; it also checks no message size.
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel " + channel + " is not registered");
        }
        pluginMessages.computeIfAbsent(channel, c -> new ArrayList<>()).add(message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(BaseComponent... components) {
            sendMessage(ChatMessageType.CHAT, components);
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            if (position == ChatMessageType.ACTION_BAR) {
                actionBar = components;
            } else {
                chat.add(components);
            }
        }
    }
}
