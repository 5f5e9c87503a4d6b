package com.sydavex.bountiful.compatibility;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * This class goes through the server API instead of the server internals, so every later version
 * extends it.
 */
public class v1_8_R1 implements Compatibility {
    @Override
    public int getPing(Player player) {
        return player.getPing();
    }

    @Override
    public void addEntityGlow(Entity entity) {
        entity.setGlowing(true);
    }

    @Override
    public void removeEntityGlow(Entity entity) {
        entity.setGlowing(false);
    }

    @Override
    public void sendTablist(Player player, String header, String footer) {
        player.setPlayerListHeaderFooter(header, footer);
    }

    @Override
    public void sendTitle(Player player, int fadein, int stay, int fadeout, String title, String subtitle) {
        player.sendTitle(title, subtitle, fadein, stay, fadeout);
    }

    @Override
    public void sendActionBar(Player player, String message) {
        // The legacy colour codes become one component per formatting run
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }

    @Override
    public void sendParticles(World world, String effect, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float data, int amount) {
        // Particle.valueOf throws IllegalArgumentException for a name the server does not know
        world.spawnParticle(Particle.valueOf(effect), x, y, z, amount, offsetX, offsetY, offsetZ, data);
    }
}
