// Stand-in for the Bukkit API's Entity: it keeps whether it glows.
package org.bukkit.entity;

public class Entity {
    private boolean glowing;

    public void setGlowing(boolean flag) {
        glowing = flag;
    }

    public boolean isGlowing() {
        return glowing;
    }
}
