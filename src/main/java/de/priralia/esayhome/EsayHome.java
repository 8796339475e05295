/*
 * Registers the home and sethome executors on the commands of the same names when the plugin is
 * enabled.
 */
package de.priralia.esayhome;

import org.bukkit.plugin.java.JavaPlugin;

import de.priralia.esayhome.commands.home;
import de.priralia.esayhome.commands.sethome;

public class EsayHome extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("home").setExecutor(new home());
        getCommand("sethome").setExecutor(new sethome());
    }
}
