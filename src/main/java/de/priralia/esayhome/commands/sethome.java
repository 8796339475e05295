/*
 * Writes a player's current position into homes.yml under a UUID key. With no arguments the entry
 * is for the caller; with one name argument it is for another online player, but it uses the
 * caller's own position. The file is loaded fresh, changed and saved on each call, so each save
 * writes back everything that was read plus the new entry. The stored fields world, x, y, z, yaw
 * and pitch are the ones the home command reads back. Other argument counts or missing permissions
 * return false, so Bukkit shows the usage text.
 */
package de.priralia.esayhome.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class sethome implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage("[System] >> Dafür musst du ein Spieler seien!");
            return true;
        }
        Player p = (Player) sender;
        //set own home
        if (args.length == 0 && p.hasPermission("esayhome.sethome")) {

            File file = new File("plugins//EsayHome//homes.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            // Setting a dotted key such as the UUID plus ".x" creates a nested section for that
            // player and replaces any earlier home they had.
            cfg.set(p.getUniqueId() + ".x", p.getLocation().getX());
            cfg.set(p.getUniqueId() + ".y", p.getLocation().getY());
            cfg.set(p.getUniqueId() + ".z", p.getLocation().getZ());
            cfg.set(p.getUniqueId() + ".yaw", p.getLocation().getYaw());
            cfg.set(p.getUniqueId() + ".pitch", p.getLocation().getPitch());
            cfg.set(p.getUniqueId() + ".world", p.getWorld().getName());
            // This key sits at the top level, not under the UUID, so it only holds the name from
            // the most recent call.
            cfg.set("Name:", p.getName());
            try {
                // If saving fails, the file stays as it was on disk, and only the message tells
                // the player.
                cfg.save(file);
                p.sendMessage("§4[Home] §7>> §eDu hast dein Home gesetzt!");
            } catch (IOException e1) {
                p.sendMessage("§4[Home] §7>> §eDein Home konnte nicht gesetzt werden!");
            }
            return true;
        }
        //set player home
        if (args.length == 1 && p.hasPermission("esayhome.sethome.others")) {
            try {
                // getPlayer returns null for a name that is not online. The exception from the
                // next UUID access then reaches the outer catch, which reports the player as
                // offline.
                Player t = Bukkit.getPlayer(args[0]);
                File file = new File("plugins//EsayHome//homes.yml");
                YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                // The target's entry gets the caller's location and world, not the target's.
                cfg.set(t.getUniqueId() + ".x", p.getLocation().getX());
                cfg.set(t.getUniqueId() + ".y", p.getLocation().getY());
                cfg.set(t.getUniqueId() + ".z", p.getLocation().getZ());
                cfg.set(t.getUniqueId() + ".yaw", p.getLocation().getYaw());
                cfg.set(t.getUniqueId() + ".pitch", p.getLocation().getPitch());
                cfg.set(t.getUniqueId() + ".world", p.getWorld().getName());
                cfg.set("Name:", t.getName());
                try {
                    cfg.save(file);
                    p.sendMessage("§4[Home] §7>> §eDu hast das home von " + args[0] + " §egesetzt!");
                } catch (IOException e1) {
                    p.sendMessage("§4[Home] §7>> §eDein Home konnte nicht gesetzt werden!");
                }
            } catch (Exception e) {
                p.sendMessage("§4[Home] §7>> §eDieser Spieler ist nicht Online!");
            }
            return true;
        }
        return false;
    }
}
