// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit's Player, not an Entity here.
 */
public interface Player extends CommandSender {

    String getName();

    boolean hasPermission(String name);

    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
