// Stand-in for the Bukkit API's World: it keeps the particles spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<String> particles = new ArrayList<>();

    public void spawnParticle(Particle particle, double x, double y, double z, int count,
                              double offsetX, double offsetY, double offsetZ, double extra) {
        particles.add(count + " " + particle + " at " + x + " " + y + " " + z
                + " offset " + offsetX + " " + offsetY + " " + offsetZ + " speed " + extra);
    }
}
