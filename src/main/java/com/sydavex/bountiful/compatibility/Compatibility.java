package com.sydavex.bountiful.compatibility;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * @title Compatibility
 * @description This class allows interactions between different Minecraft versions
 */
public interface Compatibility {
    /**
     * Get player ping
     * @param player assigned player
     * @return player ping
     */
    int getPing(Player player);

    /**
     * Add glowing effect to the entity
     * @param entity assigned entity
     */
    void addEntityGlow(Entity entity);

    /**
     * Remove glowing effect from the entity
     * @param entity assigned entity
     */
    void removeEntityGlow(Entity entity);

    /**
     * Set tablist header and footers
     * @param player target
     * @param header tablist header
     * @param footer tablist footer
     */
    void sendTablist(Player player, String header, String footer);

    /**
     * Send title
     * @param player target
     * @param fadeIn time appearing
     * @param stay time on screen
     * @param fadeOut time disappearing
     * @param title assigned title
     * @param subtitle assigned subtitle
     */
    void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle);

    /**
     * Sends action bar message
     * @param player target
     * @param message assigned message
     */
    void sendActionBar(Player player, String message);

    /**
     * Sends particles
     * @param world target
     * @param effect assigned effect
     * @param x the x-coordinate of the particle(s) to send
     * @param y the y-coordinate of the particle(s) to send
     * @param z the z-coordinate of the particle(s) to send
     * @param offsetX the offset of the particle(s) along the x-axis
     *                   (behavior varies depending on the particle effect)
     * @param offsetY the offset of the particle(s) along the y-axis
     *                   (behavior varies depending on the particle effect)
     * @param offsetZ the offset of the particle(s) along the z-axis
     *                   (behavior varies depending on the particle effect)
     * @param data data to use for the particle(s)
     * @param amount the amount of particle(s) to send
     */
    void sendParticles(World world, String effect, float x, float y, float z,
                       float offsetX, float offsetY, float offsetZ, float data, int amount);
}
