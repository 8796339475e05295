// Stand-in for the Minecraft server and Bukkit's Bukkit class: runs the plug-in on typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final Map<String, OnlinePlayer> players = new HashMap<>();
    private static final ConsoleCommandSender console = message -> System.out.println(message);

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Bukkit::runLine);
    }

    public static void load() throws ReflectiveOperationException {
        Map<String, Object> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) plugin.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public static boolean runLine(String line) {
        String[] words = line.split(" ");
        int at = words[0].equals("console") ? 1 : 7;
        CommandSender sender = console;
        if (at == 7) {
            // Players are never removed, so anyone named once counts as online for the rest of the
            // run.
            OnlinePlayer player = players.computeIfAbsent(words[0].toLowerCase(), key -> new OnlinePlayer(words[0]));
            player.location = new Location(getWorld(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            player.location.setYaw(Float.parseFloat(words[5]));
            player.location.setPitch(Float.parseFloat(words[6]));
            sender = player;
        }
        String label = words[at].substring(1);
        return commands.get(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Matches the whole name only, ignoring case; Bukkit's getPlayer also accepts a unique name
     * prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /**
     * Any name yields a world, whereas Bukkit returns null for a world that is not loaded.
     */
    public static World getWorld(String name) {
        return name::toString; // throws on a null name
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    private static final class OnlinePlayer implements Player {

        private final String name;
        private Location location;

        OnlinePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Grants every permission, unlike a real server.
         */
        public boolean hasPermission(String permission) {
            return true;
        }

        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        }

        public Location getLocation() {
            return location;
        }

        public World getWorld() {
            return location.getWorld();
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        public boolean teleport(Location to) {
            location = to;
            sendMessage("teleport " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " "
                    + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
            return true;
        }

        public void playSound(Location at, Sound sound, float volume, float pitch) {
            sendMessage("sound " + sound);
        }
    }
}
