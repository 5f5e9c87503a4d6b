// Stand-in for the Bukkit API's Particle: a few of the real particle names.
package org.bukkit;

public enum Particle {
    CLOUD, FLAME, HEART
}
