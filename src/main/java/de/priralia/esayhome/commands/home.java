/*
 * Teleports a player to a home position stored in homes.yml under a player's UUID. With no
 * arguments it uses the caller's own home; with one name argument it uses another online player's
 * home. Each of these two paths needs its own permission. The file is reloaded from disk on every
 * call, so entries written by the sethome command are seen at once. Both paths read world, x, y,
 * z, yaw and pitch the same way, then teleport, play a sound and send a message.
 */
package de.priralia.esayhome.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class home implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players have a position and a UUID, so console senders get a message, and true is
        // returned so that no usage text is shown.
        if (!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage("[Home] >> Dafür musst du ein Spieler seien!");
            return true;
        }
        Player p = (Player) sender;
        //tp home
        if (args.length == 0 && p.hasPermission("esayhome.home")) {
            File file = new File("plugins//EsayHome//homes.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            // Keys are the UUID string followed by a field name, such as the UUID plus ".x".
            // getDouble gives 0 for a missing field, so only the world string shows whether a home
            // exists.
            String w = cfg.getString(p.getUniqueId() + ".world");
            double x = cfg.getDouble(p.getUniqueId() + ".x");
            double y = cfg.getDouble(p.getUniqueId() + ".y");
            double z = cfg.getDouble(p.getUniqueId() + ".z");
            double yaw = cfg.getDouble(p.getUniqueId() + ".yaw");
            double pitch = cfg.getDouble(p.getUniqueId() + ".pitch");
            if (w == null) {
                p.sendMessage("§4[Home] §7>> §eDu hast kein Home gesetzt!");
                return true;
            }

            Location loc = new Location(Bukkit.getWorld(w), x, y, z);
            // Yaw and pitch are read back as doubles, so they are narrowed to float to fit
            // Location.
            loc.setYaw((float) yaw);
            loc.setPitch((float) pitch);

            p.teleport(loc);
            p.playSound(p.getLocation(), Sound.BAT_DEATH, 1.0f, 0f);
            p.sendMessage("§4[Home] §7>> §eDu wurdest zu deinem Home telepotiert!");
            return true;
        }
        //tp others home
        if (args.length == 1 && p.hasPermission("esayhome.home.others")) {
            // getPlayer finds only online players and returns null otherwise. The exception that
            // follows inside the try, like any other failure while reading or teleporting, lands
            // in the catch and is reported as a missing home.
            Player t = Bukkit.getPlayer(args[0]);
            try {
                File file = new File("plugins//EsayHome//homes.yml");
                YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

                String w = cfg.getString(t.getUniqueId() + ".world");
                double x = cfg.getDouble(t.getUniqueId() + ".x");
                double y = cfg.getDouble(t.getUniqueId() + ".y");
                double z = cfg.getDouble(t.getUniqueId() + ".z");
                double yaw = cfg.getDouble(t.getUniqueId() + ".yaw");
                double pitch = cfg.getDouble(t.getUniqueId() + ".pitch");

                Location loc = new Location(Bukkit.getWorld(w), x, y, z);
                loc.setYaw((float) yaw);
                loc.setPitch((float) pitch);

                p.teleport(loc);
                p.playSound(p.getLocation(), Sound.BAT_DEATH, 1.0f, 0f);
                p.sendMessage("§4[Home] §7>> §eDu wurdest zu " + t.getName() + "s Home teleportiert!");
            } catch (Exception e) {
                p.sendMessage("§4[Home] §7>> §eDieser Spieler hat kein Home gesetzt!");
            }
            return true;
        }
        // Returning false lets Bukkit show the command's usage message, which covers wrong
        // argument counts and missing permissions.
        return false;
    }
}
